/*
 * Row actions for the car-list adapter, installed by BindCarListCallback on every load. Rows are
 * looked up by position in the activity's current filteredCarList.
 */
package app.ui.callback;

import android.content.Intent;

import com.sybetix.miaoxu.view.ui.my.BindCarActivity;
import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;

import app.adapter.MyCarAdapter;

public class BindCarItemListener  implements MyCarAdapter.MyCarActionListener  {

    public final BindCarListCallback owner;

    public BindCarItemListener(BindCarListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // Only rows with status 1 open the detail screen, and taps on other rows do nothing. The
        // row object is passed as the "info" extra.
        if (owner.activity.filteredCarList.get(position).getStatus() == 1) {
            Intent intent = new Intent(owner.activity.getApplicationContext(), CertifiedCarActivity.class);
            intent.putExtra("info", owner.activity.filteredCarList.get(position));
            owner.activity.startActivity(intent);
        }
    }

    @Override
    public void onDelete(int item) {
        // Passes the car's id and plate number to the delete dialog. The position must still be
        // valid in filteredCarList.
        BindCarActivity.showDeleteDialogFor(owner.activity,owner.activity.filteredCarList.get(item).getId(),owner.activity.filteredCarList.get(item).getPlate_number());
    }
}
