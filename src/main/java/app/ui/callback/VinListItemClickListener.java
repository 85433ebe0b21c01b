/*
 * Reacts to taps on VIN list rows, reaching the activity through the VinListCallback that created
 * it.
 */
package app.ui.callback;

import app.adapter.VinListAdapter;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

public class VinListItemClickListener implements VinListAdapter.VinActionListener{
    public final VinListCallback callback;

    public VinListItemClickListener(VinListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position) {
        callback.activity.launchActivity(UserRecoderActivity.class);
    }

    @Override
    public void onDelete(int position) {
        // The position indexes activity.vinList, the list the adapter was built from, to fetch the
        // id and the VIN for the unbind dialog.
        VinListSActiity.callShowUnbindDialog(callback.activity,callback.activity.vinList.get(position).getId(),callback.activity.vinList.get(position).getVin());
    }
}
