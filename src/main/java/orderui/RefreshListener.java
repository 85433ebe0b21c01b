/*
 * Restarts the charging-order list on a pull: it clears the fragment's loading flag, sets its page
 * counter to 1, and asks the fragment to load that page.
 */
package orderui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

/**
 * Pull-to-refresh of the charging orders: reloads from page 1, replacing the rows.
 */
public class RefreshListener implements OnRefreshListener {
    public final OrderChargingFragment fragment;

    public RefreshListener(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loading = false;
        fragment.pageNumber = 1;
        OrderChargingFragment.loadOrdersFor(fragment, fragment.pageNumber);
    }
}
