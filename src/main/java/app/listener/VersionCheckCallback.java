/*
 * Checks the server's version info against the installed version name and starts the update flow
 * when they differ. A code 200 reply first stores the content list and the download URL on the
 * activity.
 */
package app.listener;

import app.api.BaseCallback;
import app.util.AppUtils;

import com.sybetix.miaoxu.model.VersionInfo;
import com.sybetix.miaoxu.view.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Response;

public class VersionCheckCallback extends BaseCallback<VersionInfo> {
    public final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<VersionInfo> response) {
    }

    @Override
    public void handleSuccess(Call<VersionInfo> call, Response<VersionInfo> response) {
        // Any other code leaves the activity's fields untouched.
        if (response.body().getCode() == 200) {
            String serverVersion = response.body().getData().getVersion();
            String appVersion = AppUtils.getAppVersionName(activity.getApplicationContext());
            activity.itemNames = response.body().getData().getContent();
            MainActivity.setApkDownloadUrl(activity, response.body().getData().getUrl());
            // The versions are compared for plain string equality, so any difference starts the
            // storage permission request, whether the server version is higher or lower.
            if (!serverVersion.equals(appVersion)) {
                MainActivity.callRequestStoragePermission(activity);
            }
        }
    }

    @Override
    public void handleFailure(Call<VersionInfo> call, Throwable t) {
    }
}
