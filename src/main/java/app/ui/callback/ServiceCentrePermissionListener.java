/*
 * Permission result on the service-centre screen. A grant goes on to invokeCallService; a denial
 * only shows a toast, so the call step is never reached without the grant.
 */
package app.ui.callback;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;

import permission.PermissionCallback;

public class ServiceCentrePermissionListener implements PermissionCallback {
    public final ServiceCentreActivity activity;

    public ServiceCentrePermissionListener(ServiceCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ServiceCentreActivity.invokeCallService(activity);
    }

    @Override
    public void onDenied(String[] p1, String[] p2, String[] p3) {
        Toast.makeText(activity.getApplicationContext(), "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
    }
}
