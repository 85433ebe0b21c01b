/*
 * Moves the search screen to its next page when run. It raises the page counter in the activity
 * and requests that page through the activity's static helper.
 */
package app.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sybetix.miaoxu.view.ui.home.SearchActivity;

/**
 * Delayed load-more task of the search screen: asks for the next page, to be appended.
 */
public class SearchLoadMoreTask implements Runnable {
    public final SearchRefreshListener listener;
    public final RefreshLayout refreshLayout;

    public SearchLoadMoreTask(SearchRefreshListener listener, RefreshLayout refreshLayout) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        SearchActivity activity = listener.activity;
        // The flag is raised before the request so it is already set when the reply arrives.
        activity.loadingMore = true;
        // The counter is raised before the request, so a screen on page 1 asks for page 2, and the
        // next run asks for page 3.
        activity.page = activity.page + 1;
        SearchActivity.requestPage(activity, activity.page);
        // Load-more is ended once the request is issued; the reply appends the rows.
        refreshLayout.finishLoadMore();
    }
}
