/*
 * Forwards the outcome of a permission request to the helper it was built with: a grant goes to
 * PermissionHelper.handleGranted and a refusal to handleDenied, each given that same helper.
 */
package app.util;

import permission.PermissionHelper;

public class PermissionRequestCallback implements PermissionHelper.RequestListener.Callback {
    public final PermissionHelper helper;

    public PermissionRequestCallback(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            PermissionHelper.handleGranted(helper);
        } else {
            PermissionHelper.handleDenied(helper);
        }
    }
}
