/*
 * Lists selectable top-up amounts, each row showing the amount with a 元 suffix. Selection is read
 * from each item's own flag, so the chosen amount is kept in the data items and not in the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.ChargeAmoutInfo;
import com.zhy.autolayout.utils.AutoUtils;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

public class ChargeAmountAdapter extends CommonListAdapter<ChargeAmoutInfo.DataBean.ListBean> {

    public ChargeAmountSelectListener selectListener;

    public ChargeAmountAdapter(Context context, int layoutId, List<ChargeAmoutInfo.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(CommonViewHolder holder, View content) {
        super.onViewHolderCreated(holder, content);
        // Scales the inflated row once, when its holder is created.
        AutoUtils.auto(content);
    }

    @Override
    public void convert(CommonViewHolder holder, ChargeAmoutInfo.DataBean.ListBean dataBean, final int position) {
        TextView tv_amount = (TextView) holder.getView(R.id.tx_desc);
        // Example: an amount of 50 shows as "50元".
        tv_amount.setText(dataBean.getAmount() + "元");
        // Sets the view's selected state from the item on every bind, so a recycled row does not
        // keep the selection of the row it showed before.
        tv_amount.setSelected(dataBean.isSelected());
    }


    public interface ChargeAmountSelectListener {
        void onSelect(int position);
    }

    // 设置监听
    public void setSelectListener(ChargeAmountSelectListener listener) {
        this.selectListener = listener;
    }

}
