/*
 * Answers the hot-search list's load-more gesture by posting a new HotSearchLoadMoreTask to the
 * activity's mHandler, which runs it 2000 ms later.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class HotSearchLoadMoreListener implements OnLoadMoreListener {
    public final HotSearchActivity activity;
    public HotSearchLoadMoreListener(HotSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new HotSearchLoadMoreTask(this), 2000);
    }
}
