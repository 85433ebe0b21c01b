/*
 * Applies the refund screen's balance-and-list reply to the activity's public fields and views.
 * Code 200 fills the balance labels, stores the page count that ApplyRefundLoadMoreListener
 * compares against, and appends or replaces adapter rows according to loadingMore. Code 2001
 * clears the logged-in flag, opens login and calls finishAll on the app object. A failure closes
 * whichever pull gesture is pending and shows a toast.
 */
package app.ui.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.BackChargeInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyRefundBackChargeCallback extends BaseCallback<BackChargeInfo> {
    public final ApplyRefundActivity activity;

    public ApplyRefundBackChargeCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleResponse(Response<BackChargeInfo> response) {
    }

    @Override
    public void handleSuccess(Call<BackChargeInfo> call, Response<BackChargeInfo> response) {
        if (response.body().getCode() == 200) {
            ApplyRefundActivity.hideLoading(activity);
            activity.balance = response.body().getXmoney();
            activity.tvBalce.setText(response.body().getXmoney() + "元");
            activity.tvUserBanale.setText("可退余额" + response.body().getXmoney() + "元");
            activity.refundList = response.body().getList();
            activity.pageCount = response.body().getTotal_page();
            // A load-more keeps the existing rows and adds this page after them, while a refresh
            // clears them first so page 1 replaces the list.
            if (activity.loadingMore) activity.swip.finishLoadMore();
            else {
                activity.adapter.getData().clear();
                activity.swip.finishRefresh();
            }
            activity.adapter.addData(activity.refundList);
            // This is checked after addData, so the no-record view shows only when the whole list
            // is empty, not just this page.
            if (activity.adapter.getData().size() == 0) {
                EmptyViewHelper.showNoRecordView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001){
            ApplyRefundActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            ApplyRefundActivity.getApp(activity).finishAll();
        }
    }

    @Override
    public void handleFailure(Call<BackChargeInfo> call, Throwable throwable) {
        if (activity.loadingMore) activity.swip.finishLoadMore();
        else activity.swip.finishRefresh();
        // Undoes the listener's increment: if page 3 fails, page goes back to 2 and the next pull
        // asks for page 3 again.
        if (activity.loadingMore) activity.page--;
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
