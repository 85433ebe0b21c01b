/*
 * Applies a page of news items to the news screen's adapter. Code 200 records the page total and
 * closes whichever indicator is active. It then appends rows for a load-more or replaces them for
 * a refresh. Any other code hides the loader and shows the server message.
 */
package app.ui.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;

import com.sybetix.miaoxu.model.NewsListInfo;
import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class NewsListCallback extends BaseCallback<NewsListInfo> {
    public final NewsInfoActivity activity;

    public NewsListCallback(NewsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<NewsListInfo> call, Response<NewsListInfo> response) {
        if (response.body().getCode() == 200) {
            NewsInfoActivity.hideLoading(activity);
            // When data is missing, the indicator is still closed and the empty view is still
            // decided. The old rows are not cleared, though, and the page total is not updated.
            if(response.body().getData() != null){
                NewsInfoActivity.setTotalPages(activity, response.body().getTotal_page());
                if (NewsInfoActivity.isLoadingMore(activity)) {
                    activity.swip.finishLoadMore();
                } else {
                    activity.adapter.getData().clear();
                    activity.swip.finishRefresh();
                }
                activity.dataList = response.body().getData();
                activity.adapter.addData(activity.dataList);
                // An empty later page leaves the earlier rows in view instead of showing the empty
                // view.
                if (activity.adapter.getData().size() == 0) {
                    EmptyViewHelper.showEmptyView(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            }else{
                if (NewsInfoActivity.isLoadingMore(activity)) {
                    activity.swip.finishLoadMore();
                } else {
                    activity.swip.finishRefresh();
                }
                if (activity.adapter.getData().size() == 0) {
                    EmptyViewHelper.showEmptyView(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            NewsInfoActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleResponse(Response<NewsListInfo> response) {
    }

    @Override
    public void handleFailure(Call<NewsListInfo> call, Throwable t) {
        if (t instanceof IOException) {
            NewsInfoActivity.hideLoading(activity);
            // A failed load-more steps page back, so pulling up again retries the same page. A
            // failed refresh leaves page at 1.
            if (activity.loadingMore) {
                activity.page--;
            }
            activity.showToast("检查网络连接");
        }
    }
}
