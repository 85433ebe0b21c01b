/*
 * Resets the search screen's paging state, then asks for page 1 again through
 * SearchActivity.requestPage.
 */
package callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sybetix.miaoxu.view.ui.home.SearchActivity;

/**
 * Pull-to-refresh of the search screen: searches the keyword again from page 1.
 */
public class SearchPullRefreshListener implements OnRefreshListener {
    public final SearchActivity activity;

    public SearchPullRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging state is reset before requestPage runs, so the page passed is the freshly reset
        // 1.
        activity.loadingMore = false;
        activity.page = 1;
        SearchActivity.requestPage(activity, activity.page);
    }
}
