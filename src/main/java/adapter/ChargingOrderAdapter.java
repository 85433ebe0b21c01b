/*
 * Fills each order row from its data bean and turns the numeric order state into a short label.
 * The charge button is registered as a child view, so taps on it reach the adapter's item-child
 * listener with the row's position.
 */
package adapter;

import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.OrderListInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

/**
 * Rows of the orders that are booked or charging now: number, place, charging time and state,
 * with a charge button (R.id.tv_charge) reported as an item-child click.
 */
public class ChargingOrderAdapter extends QuickItemAdapter<OrderListInfo.DataBean, QuickViewHolder> {

    public ChargingOrderAdapter(int layoutResId, List<OrderListInfo.DataBean> data, String orderType) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, OrderListInfo.DataBean item) {
        TextView tvNumber = helper.getView(R.id.tv_order_number);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        TextView tvState = helper.getView(R.id.tv_order_state);
        tvNumber.setText("订单编号:" + item.getCo_id());
        tvLocation.setText("充电地点：" + item.getAddr());
        tvDuration.setText("充电时长：" + item.getCharge_time());
        // String.valueOf lets the switch work on the state whatever type the getter returns. For
        // example, 11 gives the booked label and 31 the charging label. Any other value clears the
        // text, so a recycled row does not keep the label of its earlier order.
        switch (String.valueOf(item.getOrder_state())) {
            case "10":
            case "11":
                tvState.setText("已预约");
                break;
            case "30":
            case "31":
                tvState.setText("充电中");
                break;
            default:
                tvState.setText("");
                break;
        }
        // Registered on every bind so each row's button reports its own position.
        helper.addOnClickListener(R.id.tv_charge);
    }
}
