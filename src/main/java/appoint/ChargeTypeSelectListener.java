/*
 * Single-choice handler for the charge-type grid. It clears every type's flag, marks the tapped
 * one and redraws the grid, then sets the activity's mode, unit label and limit field to match.
 */
package appoint;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.model.RechargeInfo;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;

import recycleradapter.CommonListAdapter;

/**
 * Picks the charge mode from the type grid. The grid lists 定时, 定额, 定量 and 自动充满; they are
 * sent as modes "3" (minutes), "1" (yuan), "2" (kWh) and "4" (until full, no limit).
 */
public class ChargeTypeSelectListener implements CommonListAdapter.OnItemClickListener {
    /**
     * MODES and UNITS are indexed by grid position, so they must keep the same length and order as
     * activity.chargeTypes. A position past 3 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] MODES = {"3", "1", "2", "4"};
    public static final String[] UNITS = {"分钟", "元", "kWh", ""};

    public final AppationOrderChoiceActivity activity;

    public ChargeTypeSelectListener(AppationOrderChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Clearing every flag first keeps exactly one type selected.
        for (RechargeInfo type : activity.chargeTypes) {
            type.setSelected(false);
        }
        activity.chargeTypes.get(position).setSelected(true);
        activity.chargeTypeAdapter.notifyDataSetChanged();
        // Example: position 1 sets mode "1" and unit 元; position 3 sets mode "4" and an empty
        // unit, and the limit field is hidden.
        activity.chargeMode = MODES[position];
        activity.tvUnit.setText(UNITS[position]);
        // A new mode starts with an empty limit.
        activity.et_count.setText("");
        // GONE also frees the field's layout space. Any other mode shows the field again.
        activity.et_count.setVisibility("4".equals(activity.chargeMode) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false, so long presses are not consumed here.
        return false;
    }
}
