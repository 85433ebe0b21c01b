/*
 * Routes taps on hot-search result rows. The row's button starts navigation toward the station's
 * stored coordinates and address. A tap on the row itself opens PowerDetailsActivity for that
 * station.
 */
package app.callback;

import android.content.Intent;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import app.adapter.HomeStationAdapter;
import app.util.StringUtils;

/**
 * Adapter action listener for the hot-search result list; both callbacks index the adapter's own
 * rows by the clicked position, which hold every page loaded so far.
 */
public class HotSearchItemListener implements HomeStationAdapter.HomeStationActionListener{
    public final HotSearchActivity activity;
    public HotSearchItemListener(HotSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int position) {
        // Navigation runs only when both the longitude and latitude strings are non-empty. A row
        // missing either does nothing on the button tap.
        if (StringUtils.isNotEmpty(activity.resultAdapter.getData().get(position).getLongitude_g()) && StringUtils.isNotEmpty(activity.resultAdapter.getData().get(position).getLatitude_g())){
            HotSearchActivity.navigateTo(activity,activity.resultAdapter.getData().get(position).getLongitude_g(),activity.resultAdapter.getData().get(position).getLatitude_g(),activity.resultAdapter.getData().get(position).getAddr());
        }
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(activity.getApplicationContext(), PowerDetailsActivity.class);
        // PowerDetailsActivity receives the row's id under the extra key station_id.
        intent.putExtra("station_id", activity.resultAdapter.getData().get(position).getId());
        activity.startActivity(intent);

    }
}
