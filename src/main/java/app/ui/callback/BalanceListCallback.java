/*
 * Applies a page of balance records from the server to the activity's list. Code 200 stores the
 * rows and the page total, then appends them for a load-more or replaces the old rows for a
 * refresh. Code 2001 logs the user out.
 */
package app.ui.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.BanbanleInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class BalanceListCallback extends BaseCallback<BanbanleInfo> {
    public final BalanceaActivty activity;

    public BalanceListCallback(BalanceaActivty activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<BanbanleInfo> call, Response<BanbanleInfo> response) {
        if (response.body().getCode() == 200) {
            activity.dataList = response.body().getData();
            activity.pageCount = response.body().getTotal_page();

            // BalanceLoadMoreListener sets this flag to true, so a true value here means this page
            // is added after the rows already shown.
            if (BalanceaActivty.isRefreshing(activity)) {
                activity.swip.finishLoadMore();
            } else {
                activity.adapter.getData().clear();
                activity.swip.finishRefresh();
            }
            activity.adapter.addData(activity.dataList);
            // This check runs after the merge, so an empty later page does not bring up the empty
            // view while earlier rows remain.
            if (activity.adapter.getData().size() == 0) {
                EmptyViewHelper.showBalanceEmptyView(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else if(response.body().getCode() == 2001){
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            BalanceaActivty.getAppForView(activity).finishAll();
        }else{
            // 请求失败
            response.body().getMsg();
        }
    }

    @Override
    public void handleResponse(Response<BanbanleInfo> response) {
    }

    @Override
    public void handleFailure(Call<BanbanleInfo> call, Throwable t) {
        if (t instanceof IOException) {
            BalanceaActivty.refreshLayout(activity);
            // This undoes the load-more increment. For example, a failed page 3 sets page back to
            // 2, so the next load-more asks for page 3 again.
            if (activity.refreshing) {
                activity.page--;
            }
        }
    }
}
