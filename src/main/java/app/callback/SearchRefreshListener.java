/*
 * Listens for load-more, not refresh, on the search screen. It posts a SearchLoadMoreTask, given
 * the layout, to the activity's mHandler to run 2000 ms later.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchRefreshListener implements OnLoadMoreListener {
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout mLoadMoreController) {
        activity.mHandler.postDelayed(new SearchLoadMoreTask(this,mLoadMoreController),2000);

    }
}
