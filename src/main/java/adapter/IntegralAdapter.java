/*
 * Binds each exchangeable coupon's fields into five text views of the row layout, adding fixed
 * text around the server's numbers.
 */
package adapter;

import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.IntegralInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

/**
 * Coupons that can be exchanged for points: name, amount, threshold, validity and points price.
 */
public class IntegralAdapter extends QuickItemAdapter<IntegralInfo.DataBeanX.DataBean, QuickViewHolder> {

    public IntegralAdapter(int layoutResId, List<IntegralInfo.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, IntegralInfo.DataBeanX.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAmount = helper.getView(R.id.tv_coupon_amount);
        TextView tvRule = helper.getView(R.id.tv_rule);
        TextView tvDays = helper.getView(R.id.tv_days);
        TextView tvIntegral = helper.getView(R.id.tv_num);
        tvName.setText(item.getCoupon_name());
        tvAmount.setText(item.getCoupon_amount());
        // The threshold is wrapped in fixed text without checks. A limit of 50 shows as "满50元可用",
        // and a missing value shows as "null".
        tvRule.setText("满" + item.getCoupon_limit() + "元可用");
        // A useable_day of 30 shows as "有效期30天".
        tvDays.setText("有效期" + item.getUseable_day() + "天");
        // The points price is followed by the points unit, for example "200积分".
        tvIntegral.setText(item.getConsume_integral() + "积分");
    }
}
