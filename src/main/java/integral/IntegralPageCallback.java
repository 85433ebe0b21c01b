/*
 * Handles the server's reply to one page of the points-exchange list for IntegralActivity, writing
 * into that activity's fields. The activity's loading flag tells a load-more from a refresh: a
 * load-more appends the page's rows, while a refresh clears integralList first. The page count and
 * rows come from a nested data object. Code 2001 sends the user to log in, clears the logged-in
 * flag and calls finishAll on the app. Any other code stops both indicators, resets the flag and
 * shows the message. A failed load-more steps the page number back.
 */
package integral;

import com.sybetix.miaoxu.model.IntegralInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to one page of the points-exchange list: a refresh replaces the rows, a load-more appends
 * them.
 */
public class IntegralPageCallback extends BaseCallback<IntegralInfo> {
    public final IntegralActivity activity;

    public IntegralPageCallback(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<IntegralInfo> call, Response<IntegralInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            // With the flag set, this reply answers a load-more and is appended to the rows
            // already shown.
            if (activity.loading) {
                activity.swip.finishLoadMore();
            } else {
                activity.integralList.clear();
                activity.swip.finishRefresh();
            }
            // The flag is reset once the reply is sorted, so a later reply counts as a refresh
            // unless the activity sets the flag again.
            activity.loading = false;
            IntegralInfo.DataBeanX data = response.body().getData();
            if (data != null) {
                // totalPages is updated even when the page has no rows.
                activity.totalPages = data.getTotal_page();
                if (data.getData() != null) {
                    activity.integralList.addAll(data.getData());
                }
            }
            // An empty list after the merge, for example from a refresh with no rows, shows the
            // empty view.
            if (activity.integralList.isEmpty()) {
                EmptyViewHelper.showEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001) {
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.app.finishAll();
        } else {
            // Unlike a 2001 reply, a refused reply stops both indicators and clears the flag
            // before the message is shown.
            activity.swip.finishRefresh();
            activity.swip.finishLoadMore();
            activity.loading = false;
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<IntegralInfo> call, Throwable t) {
        activity.dismissLoading();
        // Only a failed load-more lowers the page number by one, so the same page is asked for on
        // the next load-more; a failed refresh leaves it unchanged.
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
    public void handleResponse(Response<IntegralInfo> response) {
    }
}
