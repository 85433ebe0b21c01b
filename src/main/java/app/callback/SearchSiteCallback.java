/*
 * Retrofit callback for the paged site search on SearchActivity, filling searchResults, totalPage
 * and the adapter from each page. A load-more response is appended and a refresh response replaces
 * the list. The tips view is shown while no rows exist. Code 2001 logs the user out, and an
 * IOException undoes the page step of a failed load-more.
 */
package app.callback;

import android.view.View;

import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class SearchSiteCallback extends BaseCallback<HomeSiteListInfo> {

    public final SearchActivity activity;

    public SearchSiteCallback(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<HomeSiteListInfo> response) {

    }

    @Override
    public void handleSuccess(Call<HomeSiteListInfo> call, Response<HomeSiteListInfo> response) {
        if (response.body().getCode() == 200){
            SearchActivity.finishLoadMore(activity);
            if (response.body().getData() != null && !response.body().getData().equals("")){
                activity.searchResults = response.body().getData();
                activity.totalPage = response.body().getTotal_page();
                // The loadingMore field picks the mode: when true the new page is appended,
                // otherwise earlier rows are cleared and the refresh spinner closes.
                if (activity.loadingMore){
                    activity.swip.finishLoadMore();
                }else {
                    activity.adapter.getData().clear();
                    activity.swip.finishRefresh();
                }

                activity.adapter.addData(activity.searchResults);
                // tips is visible only while the adapter holds no rows; it is shown together with
                // the empty view below.
                activity.tips.setVisibility(activity.adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                if ( activity.adapter.getData().size() == 0){
                    EmptyViewHelper.showEmpty(activity.adapter);
                }else {
                    activity.adapter.notifyDataSetChanged();

                }
            }else {
                activity.showToast(response.body().getMsg());
            }

        }else if (response.body().getCode() == 2001){
            // Code 2001 is treated as a lost login: stop refreshing, clear the logged-in flag,
            // open LoginActivity and call finishAll on the app instance.
            SearchActivity.stopRefreshing(activity);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.launchActivity(LoginActivity.class);
            SearchActivity.getAppInstance(activity).finishAll();
        }else {
            activity.showToast(response.body().getMsg());
        }

    }

    @Override
    public void handleFailure(Call<HomeSiteListInfo> call, Throwable t) {
        // Only IOException is handled. Example: a load-more that moved page from 2 to 3 and failed
        // leaves page at 2, so the next pull requests page 3 again.
        if(t instanceof IOException){
            SearchActivity.dismissRefresh(activity);
            if (activity.loadingMore) {
                activity.page--;
            }
            activity.showToast("检查网络连接");
        }
    }

}
