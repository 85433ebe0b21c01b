/*
 * Appends the tapped entry of the add-car province grid to the activity's plate text and mirrors
 * it into the input field. The activity's plate string, not the field, holds the text, and the
 * field is rewritten from it on every tap.
 */
package app.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.view.ui.my.AddCarActivity;

import app.util.StringUtils;
import recycleradapter.CommonListAdapter;

public class AddCarProvinceItemListener implements CommonListAdapter.OnItemClickListener {
    public final AddCarActivity activity;

    public AddCarProvinceItemListener(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes cityList, so the grid's item order must match that list's order.
        activity.plate = activity.plate + activity.cityList.get(position);
        activity.etContent.setText(activity.plate);
        if(StringUtils.isNotEmpty(String.valueOf(activity.plate.length()))){
            // Moves the caret past the last character so the field shows the end of the plate
            // after each tap.
            activity.etContent.setSelection(activity.plate.length());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Returns false, so long presses are not consumed here.
        return false;
    }
}
