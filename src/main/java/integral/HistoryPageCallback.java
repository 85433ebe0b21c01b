/*
 * Handles the server's reply to one page of the points history for IntegralHistoryActivity,
 * sharing that activity's fields. The activity's loading flag says whether a load-more or a
 * refresh made the request: a load-more keeps the rows already shown, while a refresh clears them
 * first. The page count and rows both come from a nested data object. Code 2001 opens the login
 * screen, clears the logged-in flag and calls finishAll on the app; any other code only shows the
 * message. A failed load-more steps the page number back so that the same page is asked for again.
 */
package integral;

import com.sybetix.miaoxu.model.IntegralHistoryInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.IntegralHistoryActivity;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to one page of the points history: a refresh replaces the rows, a load-more appends
 * them.
 */
public class HistoryPageCallback extends BaseCallback<IntegralHistoryInfo> {
    public final IntegralHistoryActivity activity;

    public HistoryPageCallback(IntegralHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<IntegralHistoryInfo> call, Response<IntegralHistoryInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            // A true flag means a load-more made this request, so the rows already shown are kept.
            if (activity.loading) {
                activity.swip.finishLoadMore();
            } else {
                activity.historyList.clear();
                activity.swip.finishRefresh();
            }
            // The flag is cleared on every 200 reply, so the next reply is handled as a refresh
            // unless the activity sets it again.
            activity.loading = false;
            IntegralHistoryInfo.DataBeanX data = response.body().getData();
            if (data != null) {
                // The page count is taken even when the row list is null, which then adds no rows.
                activity.totalPages = data.getTotal_page();
                if (data.getData() != null) {
                    activity.historyList.addAll(data.getData());
                }
            }
            // A refresh that returns no rows leaves the list empty, so the empty view is shown
            // instead of a redraw.
            if (activity.historyList.isEmpty()) {
                EmptyViewHelper.showEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001) {
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            // finishAll runs after the login screen is launched.
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<IntegralHistoryInfo> call, Throwable t) {
        activity.dismissLoading();
        // Only a load-more steps the page back; for example, a failed request for page 2 leaves
        // page 1, so the next pull asks for page 2 again, as the lost-page case in CouponTest
        // checks.
        if (activity.loading) {
            activity.page--;
        }
        activity.loading = false;
        activity.swip.finishRefresh();
        activity.swip.finishLoadMore();
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<IntegralHistoryInfo> response) {
    }
}
