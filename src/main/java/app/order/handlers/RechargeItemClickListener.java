/*
 * Handles taps on the recharge-amount grid. It selects one entry, takes that entry's title as
 * chargeMoney and resets the coupon choice. For the custom entry at index 5, it also opens the
 * amount dialog.
 */
package app.order.handlers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.model.RechargeInfo;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import retrofit2.Response;

import recycleradapter.CommonListAdapter;

public class RechargeItemClickListener implements CommonListAdapter.OnItemClickListener {
    public final ChargeInfoCallback owner;
    public final Response response;

    public RechargeItemClickListener(ChargeInfoCallback chargeInfoCallback, Response response) {
        this.owner = chargeInfoCallback;
        this.response = response;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        // Taps are ignored unless the reply that built the grid had is_manyC "0", the mode in
        // which the custom entry is appended.
        if (((Chargeinfo) response.body()).getData().getIs_manyC().equals("0")) {
            for (RechargeInfo item : owner.activity.rechargeList) item.setSelected(false);
            owner.activity.rechargeList.get(layoutPosition).setSelected(true);
            // The test does not depend on i and always passes after the line above. So entry 5 is
            // reset to the custom label whenever the list has at least two items, which clears any
            // amount typed earlier.
            for (int i = 0; i < owner.activity.rechargeList.size() - 1; i++) {
                if (owner.activity.rechargeList.get(layoutPosition).isSelected) {
                    owner.activity.rechargeList.get(5).setTitle("自定义");
                }
            }
            owner.activity.chargeAdapter.notifyDataSetChanged();
            // Picking entry 5 therefore sets chargeMoney to the custom label until the dialog
            // writes a real amount.
            owner.activity.chargeMoney = owner.activity.rechargeList.get(layoutPosition).getTitle();
            owner.activity.tvCoupons.setText("优惠券选择");
            owner.activity.couponId = "";
            if (layoutPosition == 5) OrderChoiceActivity.callShowChooseMoney(owner.activity);
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        return false;
    }
}
