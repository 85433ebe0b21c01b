package adapter;

import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.IntegralHistoryInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

/**
 * Points history rows: what the points were for, when, and how many.
 */
public class IntegralHistoryAdapter extends QuickItemAdapter<IntegralHistoryInfo.DataBeanX.DataBean, QuickViewHolder> {

    /**
     * Binds each points-history record's name, creation time and points amount into three text
     * views, with no formatting.
     */
    public IntegralHistoryAdapter(int layoutResId, List<IntegralHistoryInfo.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, IntegralHistoryInfo.DataBeanX.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvIntegral = helper.getView(R.id.tv_num);
        // The coupon name stands for what the points were spent or earned on.
        tvName.setText(item.getCoupon_name());
        // The timestamp is shown exactly as the server sends it.
        tvTime.setText(item.getCreated_at());
        tvIntegral.setText(item.getIntegral());
    }
}
