/*
 * Compares the server's version string with the installed version name. On code 200 it stores the
 * update notes and apk URL on the activity. It then either starts the storage permission step or
 * reports that the app is current. Other codes and failures do nothing.
 */
package app.ui.callback;

import app.api.BaseCallback;

import app.util.AppUtils;

import com.sybetix.miaoxu.model.VersionInfo;
import com.sybetix.miaoxu.view.ui.my.SetActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SetVersionCallback extends BaseCallback<VersionInfo> {
    public final SetActivity activity;

    public SetVersionCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<VersionInfo> call, Response<VersionInfo> response) {
        if (response.body().getCode() == 200) {
            String newVersionCode = response.body().getData().getVersion();
            String currentVersionName = AppUtils.getAppVersionName(activity.getApplicationContext());
            activity.updateLogs = response.body().getData().getContent();
            SetActivity.setApkUrl(activity, response.body().getData().getUrl());
            // Any difference counts, not only a newer server version: server "1.0" against
            // installed "1.1" still leads to the permission step.
            if (!newVersionCode.equals(currentVersionName)) {
                SetActivity.requestStoragePermissionTask(activity);
            } else {
                activity.showToast("当前已是最新版本");
            }
        }
    }

    @Override
    public void handleFailure(Call<VersionInfo> call, Throwable t) {

    }

    @Override
    public void handleResponse(Response<VersionInfo> response) {

    }
}
