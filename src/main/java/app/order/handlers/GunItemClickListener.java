/*
 * Handles taps on the gun grid built by ChargeInfoCallback. It keeps at most one gun selected and
 * stores that gun's port index on the activity.
 */
package app.order.handlers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.model.Chargeinfo;

import recycleradapter.CommonListAdapter;

public class GunItemClickListener implements CommonListAdapter.OnItemClickListener {
    public final ChargeInfoCallback owner;


    public GunItemClickListener(ChargeInfoCallback chargeInfoCallback) {
        this.owner = chargeInfoCallback;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int layoutPos) {
        // Only status 12 is selectable, and tapping a gun that is already selected does nothing.
        // Status 0 shows a toast; any other status is ignored.
        if (owner.activity.gunList.get(layoutPos).getChargePortStatus() == 12) {
            if (!owner.activity.gunList.get(layoutPos).isSelected()) {
                // All flags are cleared before the tapped one is set, so exactly one gun stays
                // selected.
                for (Chargeinfo.DataBean.GunlistBean item : owner.activity.gunList) item.setSelected(false);
                owner.activity.gunList.get(layoutPos).setSelected(true);
                owner.activity.gunAdapter.notifyDataSetChanged();
                owner.activity.selectedGun = owner.activity.gunList.get(layoutPos).getChargePortIndex();
            }
        }else if (owner.activity.gunList.get(layoutPos).getChargePortStatus() == 0) {
            owner.activity.showToast("请插枪再退出重新扫码");
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        return false;
    }
}
