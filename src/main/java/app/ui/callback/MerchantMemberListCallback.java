/*
 * Applies one page of the merchant member list to MerchantMemberActivity. Code 200 stores the
 * members and the page count, then appends or replaces adapter rows according to the loading flag
 * that MerchantMemberLoadMoreTask sets. Code 2001 shows the message, clears the logged-in flag,
 * opens login and calls finishAll on the app object. Other codes show the message.
 */
package app.ui.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.ViplistInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

import retrofit2.Call;
import retrofit2.Response;

public class MerchantMemberListCallback extends BaseCallback<ViplistInfo> {
    public final MerchantMemberActivity activity;

    public MerchantMemberListCallback(MerchantMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<ViplistInfo> call, Response<ViplistInfo> response) {
        if (response.body().getCode() == 200) {
            MerchantMemberActivity.hideLoading(activity);
            activity.members = response.body().getData();
            activity.pageCount = response.body().getTotal_page();
            // A load-more keeps the existing rows and adds this page, while a refresh clears them
            // so the new page replaces the list.
            if (MerchantMemberActivity.isLoading(activity)) activity.swip.finishLoadMore();
            else {
                activity.adapter.getData().clear();
                activity.swip.finishRefresh();
            }
            activity.adapter.addData(activity.members);
            // Tested after addData, so the empty view shows only when no rows remain at all.
            if (activity.adapter.getData().size() == 0) {
                EmptyViewHelper.showEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001){
            MerchantMemberActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            MerchantMemberActivity.getApp(activity).finishAll();
        } else {
            MerchantMemberActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<ViplistInfo> call, Throwable throwable) {
        MerchantMemberActivity.hideLoading(activity);
        if (MerchantMemberActivity.isLoading(activity)) activity.swip.finishLoadMore();
        else activity.swip.finishRefresh();
        // Reverts the task's increment: a failed page 4 sets page back to 3, so the next pull
        // retries page 4.
        if (MerchantMemberActivity.isLoading(activity)) activity.page--;
        // String.valueOf turns a null message into the text "null" instead of failing.
        activity.showToast(String.valueOf(throwable.getMessage()));
    }

    @Override
    public void handleResponse(Response<ViplistInfo> response) {
    }

}
