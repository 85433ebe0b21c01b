/*
 * Binds refund records: a fixed 退款成功 title, the description, the amount, the time and an icon
 * chosen from the change type.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.RefundRecordListInfo;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

import java.util.List;

/***
 * 退款记录Adapter
 */

public class RefundRecordAdapter extends QuickItemAdapter<RefundRecordListInfo.ListBean, QuickViewHolder>{


    public RefundRecordAdapter(int layoutResId, @Nullable List<RefundRecordListInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, RefundRecordListInfo.ListBean item) {

        TextView tx_name = (TextView) helper.getView(R.id.tx_name);
        TextView tx_desc = (TextView) helper.getView(R.id.tx_desc);
        TextView tx_money = (TextView) helper.getView(R.id.tx_money);
        TextView tx_time = (TextView) helper.getView(R.id.tv_time);
        ImageView tx_type = (ImageView) helper.getView(R.id.img);

        tx_name.setText("退款成功");
        tx_desc.setText(item.getDesc());
        // Appending "" turns the amount into a string, so setText uses the text overload and does
        // not treat a number as a resource id.
        tx_money.setText(item.getChange_money()+"");
        tx_time.setText(item.getCreated_at());

        // Change type "9" picks icon_wx_photo and any other value picks icon_zfb_photo; the type
        // must not be null.
        if (item.getChange_type().equals("9")){
            tx_type.setImageResource(R.drawable.icon_wx_photo);
        }else {
            tx_type.setImageResource(R.drawable.icon_zfb_photo);
        }


    }
}
