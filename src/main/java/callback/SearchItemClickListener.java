/*
 * Turns taps in the station list adapter into actions on the search screen. Each callback reads
 * the tapped station from activity.dataList by its adapter position, so positions must index that
 * same list.
 */
package callback;

import android.content.Intent;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import app.adapter.HomeStationAdapter;
import app.util.StringUtils;

/**
 * Taps on a search result: the row opens the station, its button starts navigation there.
 */
public class SearchItemClickListener implements HomeStationAdapter.HomeStationActionListener {
    /**
     * The screen whose dataList the positions index and whose context starts the next screen.
     */
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(activity, PowerDetailsActivity.class);
        // The details screen receives the station's id under the extra key station_id.
        intent.putExtra("station_id", activity.dataList.get(pos).getId());
        activity.startActivity(intent);
    }

    @Override
    public void onButtonClick(int pos) {
        // Navigation starts only when both coordinates are present.
        if (StringUtils.isNotEmpty(activity.dataList.get(pos).getLongitude_g()) && StringUtils.isNotEmpty(activity.dataList.get(pos).getLatitude_g())) {
            SearchActivity.startNavigation(activity, activity.dataList.get(pos).getLongitude_g(), activity.dataList.get(pos).getLatitude_g(), activity.dataList.get(pos).getAddr());
        }
    }
}
