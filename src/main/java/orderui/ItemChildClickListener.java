/*
 * Opens the charge confirmation for the order whose row button was tapped.
 */
package orderui;

import android.view.View;

import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

import app.quickadapter.QuickItemAdapter;

/**
 * A tap on the button inside a charging order row asks whether to start charging that order.
 */
public class ItemChildClickListener implements QuickItemAdapter.OnItemChildClickListener {
    public final OrderChargingFragment fragment;

    public ItemChildClickListener(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(QuickItemAdapter adapter, View view, int position) {
        // position indexes fragment.orderList directly, so this relies on the adapter showing that
        // list in the same order.
        OrderChargingFragment.showChargeDialogFor(fragment, fragment.orderList.get(position));
    }
}
