/*
 * Shows the customer-service screen. onCreate binds the views, sets up the top bar and requests
 * the about information, which ServiceCentreAboutCallback handles. The online row opens
 * WebViewActivity with a support page that includes the user id. The phone row places a call only
 * when both the call and extra-location-command permissions are held, and otherwise shows an
 * explanation dialog. The static helpers forward to the private call and permission methods so
 * code outside the class can trigger them.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.AboutInfo;
import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import app.ui.callback.ServiceCentreAboutCallback;
import app.ui.callback.ServiceCentrePermissionListener;
import app.ui.callback.ServiceCentreTask;

import agreement.MessageDialog;

import permission.PermissionHelper;

public class ServiceCentreActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.top_bar)
    public Topbar topbar;
    @BindView(R.id.rlCenter)
    public RelativeLayout rlCenetr;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.rlTel)
    public RelativeLayout rlTel;

    /**
     * Replaced each time the phone row is tapped without the permissions.
     */
    public MessageDialog permissionDialog;

    // 数据
    public AboutInfo.DataBean aboutInfo;

    /**
     * Calls callService directly, without the permission check that the click path makes.
     */
    public static void invokeCallService(ServiceCentreActivity activity) {
        activity.callService();
    }

    public static void invokeRequestCallPermissions(ServiceCentreActivity activity) {
        activity.requestCallPermissions();
    }

    /**
     * Called when an about request ends; it only hides the loading dialog, so no new request
     * starts.
     */
    public static void hideLoading(ServiceCentreActivity activity) {
        activity.dismissLoading();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_centre);
        // Binding must happen before initTopbarAndLoad uses topbar.
        ButterKnife.bind(this);
        // 状态栏透明
        StatusBarUtils.setTransparentStatusBar(this);
        initTopbarAndLoad();
    }

    private void initTopbarAndLoad() {
        // 头部
        topbar.setTitle("客服中心")
                .setLeftVisible(true)
                .hideRightView()
                .setOnTopbarClickListener(this);
        // The loading dialog is shown before the about request is queued.
        showLoading();
        // 开始请求数据
        NetworkUtils.createApi("https://api.charging-service.example/").getAboutUs().enqueue(new ServiceCentreAboutCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @OnClick({R.id.rlCenter, R.id.rlTel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 在线客服.
            case R.id.rlCenter:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                // The user id is read from ConfigPrefs at click time and added to the query;
                // WebViewActivity receives the extras web_url and title.
                intent.putExtra("web_url", "https://kefu.charging-service.example/php/app.php?widget-mobile&uid="+ConfigPrefs.getLoginUserId(getApplicationContext()));
                intent.putExtra("title","客服中心");
                startActivity(intent);
                break;
            //电话客服
            case R.id.rlTel:
                // Both permissions must be granted; if either is missing, the dialog is shown
                // instead of a call.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) == PackageManager.PERMISSION_GRANTED){
                    callService();
                }else{
                    showCallPermissionDialog();
                }
                break;
        }
    }

    /**
     * 调用客服
     */
    private void callService() {
            // The number is read from tvTel when the call is made; if isPhoneNumber rejects it,
            // nothing happens and no message is shown.
            if (StringUtils.isPhoneNumber(tvTel.getText().toString())) {
                Uri uri = Uri.parse("tel:" + tvTel.getText().toString());
                // ACTION_CALL starts the call without going through the dialer, so it needs
                // CALL_PHONE to be granted.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(uri);
                startActivity(intent);
            }

    }

    private void showCallPermissionDialog(){
        // The title and message strings are shown to the user; what confirming does is decided by
        // ServiceCentreTask, which gets this activity.
        permissionDialog = new ServiceCentreTask(this,
                this,
                "为了您能正常使用示例充电app,需要以下权限",
                "拨打电话权限");
        permissionDialog.show();
    }

    private void requestCallPermissions(){
        // Asks for the same two permissions the phone-row click checks, with automatic settings
        // off and a rationale that gives the settings path.
        PermissionHelper.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .permission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .callback(new ServiceCentrePermissionListener(this))
                .build()
                .setAutoSettings(false)
                .setRationale(new StringBuilder()
                        .append("请前往设置->应用->【")
                        .append(PermissionHelper.getAppName(getApplicationContext()))
                        .append("】->")
                        .append("权限中打开相关权限，否则功能无法正常运行！")
                        .toString())
                .build()
                .request();
    }
}
