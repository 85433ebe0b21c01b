package app.util;

import permission.PermissionHelper;

public class PermissionRequestCallback implements PermissionHelper.RequestListener.Callback {
    public final PermissionHelper utils;

    public PermissionRequestCallback(PermissionHelper utils) {
        this.utils = utils;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            PermissionHelper.handleGranted(utils);
        } else {
            PermissionHelper.handleDenied(utils);
        }
    }
}
