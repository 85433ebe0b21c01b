/*
 * Binds one top-up record per row: an icon chosen from the payment way, the description, the
 * payment time and the fee text.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.BackChargeInfo;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

import java.util.List;

public class BackChargeAdapter extends QuickItemAdapter<BackChargeInfo.ListBean, QuickViewHolder> {
    public BackChargeAdapter(int layoutResId, @Nullable List<BackChargeInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, BackChargeInfo.ListBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView tv_content = (TextView) helper.getView(R.id.tx_desc);
        TextView tv_cost = (TextView) helper.getView(R.id.tx_money);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        //判断充值方式
        if (item.getPay_way().equals("1")) {
            img.setImageResource(R.drawable.icon_wx_photo);
        } else {
            img.setImageResource(R.drawable.icon_zfb_photo);
        }
        //充值内容
        tv_content.setText(item.getDesc());
        //充值时间
        tv_time.setText(item.getPayment_time());

        //充值金额
        tv_cost.setText(item.getRefund_fee());

    }
}
