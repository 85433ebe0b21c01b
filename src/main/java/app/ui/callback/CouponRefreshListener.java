/*
 * A pull-to-refresh does not reload at once. It posts a CouponDelayRunnable on the fragment's
 * handler, which runs it 2000 ms later to reload page 1.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponRefreshListener implements OnRefreshListener {
    public final CouponListFragment fragment;

    public CouponRefreshListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout controller) {
        fragment.handler.postDelayed(new CouponDelayRunnable(this), 2000);
    }
}
