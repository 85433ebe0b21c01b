/*
 * Shows each charge-type choice's title in one text view and marks it selected when its info says
 * so, so the choice list can be redrawn as the selection changes.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.RechargeInfo;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

/**
 * Charge-type choices of an appointment order (fixed amount, fixed energy, until full); the chosen
 * one is shown selected.
 */
public class ChargeTypeAdapter extends CommonListAdapter<RechargeInfo> {

    public ChargeTypeAdapter(Context context, int layoutId, List<RechargeInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, RechargeInfo info, int position) {
        // Selected is set on every bind, true or false, because a recycled row keeps the state of
        // the item it showed before.
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(info.getTitle());
        tvType.setSelected(info.isSelected());
    }
}
