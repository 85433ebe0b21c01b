/*
 * Applies refund history pages to the refund history screen. Code 200 stores the list and the page
 * total, then appends or replaces rows depending on the activity's loadingMore flag. It shows the
 * empty view when no rows are left. Code 2001 opens login, clears the login flag and finishes all
 * screens.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import agreement.EmptyViewHelper;

import com.sybetix.miaoxu.model.RefundRecordListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundHistoryActivity;

import retrofit2.Call;
import retrofit2.Response;

public class RefundHistoryCallback extends BaseCallback<RefundRecordListInfo> {

    public final ApplyRefundHistoryActivity activity;

    public RefundHistoryCallback(ApplyRefundHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final Call<RefundRecordListInfo> call, final Response<RefundRecordListInfo> response) {
        if (response.body().getCode() == 200) {
            ApplyRefundHistoryActivity.hideLoading(activity);
            activity.historyList = response.body().getList();
            activity.pageCount = response.body().getTotal_page();
            // A true value keeps the rows already shown and closes only the load-more indicator.
            if (activity.loadingMore) {
                activity.swip.finishLoadMore();
            } else {
                activity.adapter.getData().clear();
                activity.swip.finishRefresh();
            }
            // historyList is overwritten with each page, while the adapter keeps the rows built up
            // so far.
            activity.adapter.addData(activity.historyList);
            if (activity.adapter.getData().size() == 0) {
                EmptyViewHelper.showEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001) {
            ApplyRefundHistoryActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            ApplyRefundHistoryActivity.getApp(activity).finishAll();
        }
    }

    @Override
    public void handleResponse(Response<RefundRecordListInfo> response) {
    }

    @Override
    public void handleFailure(Call<RefundRecordListInfo> call, Throwable t) {
        // Any failure, not only a network error, closes the active indicator. A failed load-more
        // also steps page back so the same page can be asked for again.
        if (activity.loadingMore) {
            activity.swip.finishLoadMore();
            activity.page--;
        } else {
            activity.swip.finishRefresh();
        }
    }
}
