/*
 * Applies one page of records to UserRecoderActivity. Code 200 stores the rows and totalPages,
 * which UserRecorderLoadMoreTask checks, then appends or replaces adapter rows according to the
 * activity's loading flag. Code 2001 shows the message, clears the logged-in flag, opens login and
 * calls finishAll on the app object. Other codes show the message.
 */
package app.ui.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.UserRecoderInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UserRecorderCallback extends BaseCallback<UserRecoderInfo> {
    public final UserRecoderActivity activity;

    public UserRecorderCallback(UserRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<UserRecoderInfo> call, Response<UserRecoderInfo> response) {
        if (response.body().getCode() == 200) {
            UserRecoderActivity.hideLoading(activity);
            activity.records = response.body().getData();
            activity.totalPages = response.body().getTotal_page();
            // When loading more, the existing rows stay and this page is added; on refresh they
            // are cleared, so page 1 replaces the list.
            if (UserRecoderActivity.isLoading(activity)) activity.swip.finishLoadMore();
            else {
                activity.adapter.getData().clear();
                activity.swip.finishRefresh();
            }
            activity.adapter.addData(activity.records);
            // Checked after addData, so the empty view only appears when the combined list has no
            // rows.
            if (activity.adapter.getData().size() == 0) {
                EmptyViewHelper.showEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001){
            UserRecoderActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            UserRecoderActivity.getApp(activity).finishAll();
        } else {
            UserRecoderActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<UserRecoderInfo> call, Throwable throwable) {
        if (throwable instanceof IOException) {
            UserRecoderActivity.hideLoading(activity);
            // This branch reads the loadingMore field directly. A failed load-more lowers
            // pageIndex, for example from 3 back to 2, so the next pull retries page 3.
            if (activity.loadingMore) {
                activity.pageIndex--;
            }
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<UserRecoderInfo> response) {

    }
}
