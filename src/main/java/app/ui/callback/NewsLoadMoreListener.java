/*
 * Moves the news list forward one page when the user pulls up, loading that page or stopping at
 * the last one.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsLoadMoreListener implements OnLoadMoreListener {
    public final NewsInfoActivity activity;

    public NewsLoadMoreListener(NewsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout controller) {
        NewsInfoActivity.setLoadingMore(activity, true);
        NewsInfoActivity.nextPage(activity);
        // With 2 total pages, once page reaches 3 only the indicator is closed and no request is
        // made.
        if (NewsInfoActivity.getPage(activity) > NewsInfoActivity.getTotalPages(activity)) {
            controller.finishLoadMore();
        } else {
            NewsInfoActivity.loadPageFor(activity, NewsInfoActivity.getPage(activity));
        }
    }
}
