package app.callback;

import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import Ka.l_2;
import Ta.b_2;

/**
 * Load-more hook for the search screen; the actual page fetch runs later on the activity's
 * handler.
 */
public class SearchRefreshListener implements b_2{
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(l_2 mLoadMoreController) {
        // Waits 2000 ms before running the load-more task, which receives the controller.
        activity.mHandler.postDelayed(new SearchLoadMoreTask(this,mLoadMoreController),2000);

    }
}
