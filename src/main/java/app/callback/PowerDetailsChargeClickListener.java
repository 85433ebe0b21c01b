/*
 * Starts navigation from the station details screen when the loaded station has both a latitude
 * and a longitude; otherwise the click does nothing.
 */
package app.callback;

import android.view.View;

import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

public class PowerDetailsChargeClickListener implements View.OnClickListener {

    public final PowerDetailsActivity activity;

    public PowerDetailsChargeClickListener(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // stationInfo must already be loaded when the button is clicked.
        if (StringUtils.isNotEmpty(activity.stationInfo.getLatitude_g()) && StringUtils.isNotEmpty(activity.stationInfo.getLongitude_g()))
            activity.callStartNavigation();
    }
}
