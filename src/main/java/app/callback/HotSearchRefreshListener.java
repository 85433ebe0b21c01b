/*
 * Answers pull-to-refresh on the hot-search list by posting a SearchDelayedLoad to the activity's
 * mHandler. That task reloads page one after 2000 ms.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HotSearchRefreshListener implements OnRefreshListener {
    public final HotSearchActivity activity;
    public HotSearchRefreshListener(HotSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        //这里刷新更新一遍网络数据，如果需要可执行刷新
        activity.mHandler.postDelayed(new SearchDelayedLoad(this), 2000);
    }
}
