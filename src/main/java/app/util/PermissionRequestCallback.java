package app.util;

import com.sybetix.miaoxu.util.PermissionUtils;

public class PermissionRequestCallback implements PermissionUtils.RequestListener.Callback {
    public final PermissionUtils utils;

    public PermissionRequestCallback(PermissionUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            PermissionUtils.handleGranted(utils);
        } else {
            PermissionUtils.handleDenied(utils);
        }
    }
}
