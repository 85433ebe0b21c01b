/*
 * Binds charging orders to rows showing order number, duration, location, cost and a coloured
 * state label. Row taps go to an OnOrderClickListener through an OrderItemClickListener created on
 * each bind. Every text field is set on each bind, with "--" for empty values, so recycled rows do
 * not keep text from an earlier order. The order state code, compared as a string, decides the
 * label, its colour and whether the duration line is visible.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.OrderListInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class OrderListAdapter extends QuickItemAdapter<OrderListInfo.DataBean, QuickViewHolder> {

    public String statusText = "";

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListInfo.DataBean> data, String statusText) {
        super(layoutResId, data);
        this.statusText = statusText;
    }

    public interface OnOrderClickListener {
        void onOrderClick(OrderListInfo.DataBean bean);
    }

    /**
     * Read when a row is tapped through OrderItemClickListener; assign it with
     * setOnOrderClickListener before rows can be clicked.
     */
    public OnOrderClickListener listener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(QuickViewHolder helper, final OrderListInfo.DataBean item) {

        TextView mOrderNumber = helper.getView(R.id.tv_order_number);
        TextView mDurationText = helper.getView(R.id.tv_duration);
        TextView mStatusText = helper.getView(R.id.tv_order_state);
        TextView mCostText = helper.getView(R.id.tv_order_price);
        TextView mLocationText = helper.getView(R.id.tv_location);
        LinearLayout mItemView = helper.getView(R.id.ll_order_item_click);

        // A new listener on each bind captures the current item, so a recycled row reports the
        // order it now displays.
        mItemView.setOnClickListener(new OrderItemClickListener(this,item));

        mOrderNumber.setText("订单编号:" + item.getCo_id());

        // An empty charge time shows "--" after the duration label instead of leaving the previous
        // row's value.
        if (StringUtils.isNotEmpty(item.getCharge_time())) {
            mDurationText.setText("充电时长：" + item.getCharge_time());
        } else {
            mDurationText.setText("充电时长：" + "--");
        }

        // Empty address or fee shows "--" instead of leaving old text.
        if (StringUtils.isNotEmpty(item.getAddr())) {
            mLocationText.setText("充电地点：" + item.getAddr());
        } else {
            mLocationText.setText("充电地点：" + "--");
        }

        // The fee is shown as given with "元" appended, so "12.5" becomes "消费金额：12.5元".
        if (StringUtils.isNotEmpty(item.getCharge_total_fee())) {
            mCostText.setText("消费金额：" + item.getCharge_total_fee() + "元");
        } else {
            mCostText.setText("消费金额：" + "--");
        }

        // A null state and unlisted codes show an empty label, the default colour and the
        // duration.
        switch (String.valueOf(item.getOrder_state())) {
            // Codes are grouped: 10–11, 12–14, 30–31, 32–34 and 41–42 each share a label, while
            // 38, 39 and 40 each have their own.
            case "10":
            case "11":
                mStatusText.setText("已预约");
                mDurationText.setVisibility(View.VISIBLE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
            case "12":
            case "13":
            case "14":
                mStatusText.setText("取消预约");
                mDurationText.setVisibility(View.VISIBLE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
            case "30":
            case "31":
                mStatusText.setText("充电中");
                // Only the charging states 30 and 31 hide the duration line. Every other branch
                // makes it visible again, which undoes the hide when a recycled row is rebound to
                // another order.
                mDurationText.setVisibility(View.GONE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
            case "32":
            case "33":
            case "34":
                mStatusText.setText("异常");
                mDurationText.setVisibility(View.VISIBLE);
                // The 32–34 group is the only branch that uses the syscolor colour.
                mStatusText.setTextColor(context.getResources().getColor(R.color.syscolor));
                break;
            case "40":
                mStatusText.setText("未支付");
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                mDurationText.setVisibility(View.VISIBLE);
                break;
            case "41":
            case "42":
                mStatusText.setText("已支付");
                mDurationText.setVisibility(View.VISIBLE);
                // Paid orders use the hint text colour rather than the price colour used by most
                // other states.
                mStatusText.setTextColor(context.getResources().getColor(R.color.hinttxt_col));
                break;
            case "38":
                mStatusText.setText("待处理");
                mDurationText.setVisibility(View.VISIBLE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
            case "39":
                mStatusText.setText("系统处理中");
                mDurationText.setVisibility(View.VISIBLE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
            default:
                mStatusText.setText("");
                mDurationText.setVisibility(View.VISIBLE);
                mStatusText.setTextColor(context.getResources().getColor(R.color.pricetext_col));
                break;
        }

    }

}
