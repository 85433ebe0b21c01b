/*
 * Retrofit callback for the paged station search on HotSearchActivity, filling resultList, total
 * and resultAdapter from each page. On code 200 a load-more response is appended and a refresh
 * response replaces the list. Code 2001 logs the user out to LoginActivity. An IOException undoes
 * the page step of a failed load-more, so the next pull asks for the same page.
 */
package app.callback;

import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class HotSearchCallback extends BaseCallback<HomeSiteListInfo> {

    public final HotSearchActivity activity;

    public HotSearchCallback(HotSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleResponse(Response<HomeSiteListInfo> response) {

    }

    @Override
    public void handleSuccess(Call<HomeSiteListInfo> call, Response<HomeSiteListInfo> response) {
        if (response.body().getCode() == 200){
            HotSearchActivity.finishLoadMore(activity);
            if (response.body().getData() != null && !response.body().getData().equals("")){
                activity.resultList = response.body().getData();
                activity.total = response.body().getTotal_page();
                // isLoading tells append from replace: HotSearchLoadMoreTask sets it to true and
                // SearchDelayedLoad sets it to false before requesting.
                if (HotSearchActivity.isLoading(activity)){
                    activity.swip.finishLoadMore();
                }else {
                    activity.resultAdapter.getData().clear();
                    activity.swip.finishRefresh();
                }

                activity.resultAdapter.addData(activity.resultList);
                // When the merged list is empty, the adapter's empty view is shown instead of a
                // plain redraw.
                if ( activity.resultAdapter.getData().size() == 0){
                    EmptyViewHelper.showEmpty(activity.resultAdapter);
                }else {
                    activity.resultAdapter.notifyDataSetChanged();

                }
            }else {
                activity.showToast(response.body().getMsg());
            }

        }else if (response.body().getCode() == 2001){
            // Code 2001: stop refreshing, clear the logged-in flag, open LoginActivity, then call
            // finishAll on the app instance.
            HotSearchActivity.stopRefreshing(activity);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.launchActivity(LoginActivity.class);
            HotSearchActivity.getAppInstance(activity).finishAll();
        }else {
            activity.showToast(response.body().getMsg());
        }

    }

    @Override
    public void handleFailure(Call<HomeSiteListInfo> call, Throwable t) {
        // Other throwables are not handled here. Example: a load-more that moved page from 3 to 4
        // and failed with IOException leaves page at 3 again.
        if(t instanceof IOException){
            HotSearchActivity.dismissRefresh(activity);
            if (HotSearchActivity.isLoading(activity)) {
                activity.page--;
            }
            activity.showToast("检查网络连接");
        }
    }

}
