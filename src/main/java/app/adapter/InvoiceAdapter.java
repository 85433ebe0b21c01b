/*
 * Shows orders as rows, one per InvocieListInfo.DataBean, with the order number, creation time and
 * total fee. After the base class binds a row, onBindViewHolder runs AutoUtils.auto on the row
 * view. Each bind also attaches an InvoiceClickListener carrying that row's item, so a tap hands
 * the data bean itself, not a position, to the registered InvoiceActionListener.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.InvocieListInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class InvoiceAdapter extends QuickItemAdapter<InvocieListInfo.DataBean, QuickViewHolder> {
    public InvoiceActionListener listener;

    public InvoiceAdapter(int layoutResId, @Nullable List<InvocieListInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, final int positions) {
        // The base binding runs first, then AutoUtils.auto adjusts the row view's sizes.
        super.onBindViewHolder(holder, positions);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    public void convert(QuickViewHolder helper, InvocieListInfo.DataBean item) {
        TextView txtCoil = helper.getView(R.id.tv_coil);
        TextView txtTime = helper.getView(R.id.tv_create_time);
        LinearLayout li = helper.getView(R.id.order_item_layout);
        // The listener captures the item bound now, so a tap reports the data shown at this bind.
        li.setOnClickListener(new InvoiceClickListener(this, item));
        TextView txtPrice = helper.getView(R.id.tv_pay_money);

        txtCoil.setText("订单号：" + item.getCo_id());
        // An empty time or fee clears the recycled row's old text.
        if (StringUtils.isNotEmpty(item.getCreate_time())){
            txtTime.setText("下单时间：" + item.getCreate_time());

        } else {
            txtTime.setText("");
        }
        if (StringUtils.isNotEmpty(item.getCharge_total_fee())){
            txtPrice.setText("\u00A5 " + item.getCharge_total_fee());
        } else {
            txtPrice.setText("");
        }
    }

    /**
     * Replaces any previously set listener.
     */
    public void setListener(InvoiceActionListener listener){
        this.listener = listener;
    }
    public interface InvoiceActionListener{
        void onInvoiceClick(final InvocieListInfo.DataBean item);
    }
}
