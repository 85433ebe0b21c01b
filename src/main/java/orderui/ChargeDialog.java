/*
 * Confirmation dialog for a booked order. On confirm, it asks OrderChargingFragment to check the
 * order's charging pile by the order's co_id.
 */
package orderui;

import android.content.Context;

import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

import dialog.BaseDialog;

/**
 * Asks whether to start charging a booked order; confirming checks the order's pile.
 */
public class ChargeDialog extends BaseDialog {
    public final OrderChargingFragment fragment;
    public final OrderListInfo.DataBean order;

    public ChargeDialog(OrderChargingFragment fragment, Context context, String message, OrderListInfo.DataBean order) {
        super(context, message);
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onConfirm(String text) {
        // The text handed in by BaseDialog is ignored; only the order captured at construction is
        // used.
        OrderChargingFragment.requestPileChargeFor(fragment, order.getCo_id());
    }
}
