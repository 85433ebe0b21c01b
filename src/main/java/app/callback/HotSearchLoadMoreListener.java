package app.callback;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

import Ka.l_2;
import Ta.b_2;

/**
 * Load-more hook for the hot-search screen; the paging task runs after 2000 ms.
 */
public class HotSearchLoadMoreListener implements b_2{
    public final HotSearchActivity activity;
    public HotSearchLoadMoreListener(HotSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(l_2 loadMoreController) {
        activity.mHandler.postDelayed(new HotSearchLoadMoreTask(this), 2000);
    }
}
