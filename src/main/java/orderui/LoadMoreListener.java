/*
 * Drives load-more on the charging orders. It uses the pageNumber, totalPages and loading fields
 * shared with OrderChargingFragment and OrderListCallback.
 */
package orderui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

/**
 * Load-more of the charging orders: asks for the next page, or ends paging after the last one.
 */
public class LoadMoreListener implements OnLoadMoreListener {
    public final OrderChargingFragment fragment;

    public LoadMoreListener(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, pageNumber 4 with totalPages 4 switches the footer to no-more-data without
        // sending a request.
        if (fragment.pageNumber >= fragment.totalPages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Set before the request so OrderListCallback appends the rows and finishes load-more
        // instead of clearing the list.
        fragment.loading = true;
        fragment.pageNumber++;
        OrderChargingFragment.loadOrdersFor(fragment, fragment.pageNumber);
    }
}
