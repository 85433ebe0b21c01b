/*
 * Resets the news list to its first page on pull-down and requests that page.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsRefreshListener implements OnRefreshListener {
    public final NewsInfoActivity activity;

    public NewsRefreshListener(NewsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout controller) {
        NewsInfoActivity.setPage(activity, 1);
        // Clearing the load-more flag makes NewsListCallback replace the rows and close the
        // refresh indicator rather than the load-more one.
        NewsInfoActivity.setLoadingMore(activity, false);
        NewsInfoActivity.loadPageFor(activity, NewsInfoActivity.getPage(activity));
    }
}
