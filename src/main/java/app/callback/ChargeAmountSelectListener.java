/*
 * Keeps a single selected amount in PayActivity's charge list. Tapping an unselected item clears
 * every item's flag, marks the tapped item, refreshes the list, and copies its amount into
 * selectedAmount and the amount field. Long presses are not consumed.
 */
package app.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.model.ChargeAmoutInfo;

import recycleradapter.CommonListAdapter;

public class ChargeAmountSelectListener implements CommonListAdapter.OnItemClickListener {

    public final ChargeAmountCallback owner;

    public ChargeAmountSelectListener(ChargeAmountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Tapping the item that is already selected does nothing, so the amount field is not
        // overwritten.
        if(!owner.activity.chargeList.get(position).isSelected()){
            for(ChargeAmoutInfo.DataBean.ListBean bean:owner.activity.chargeList){
                bean.setSelected(false);
            }
            owner.activity.chargeList.get(position).setSelected(true);
            owner.activity.chargeAdapter.notifyDataSetChanged();
            owner.activity.selectedAmount = owner.activity.chargeList.get(position).getAmount();
            owner.activity.etMoney.setText(owner.activity.selectedAmount);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
