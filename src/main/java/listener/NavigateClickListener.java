/*
 * Closes the station sheet and starts navigation to the station the fragment currently holds.
 */
package listener;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.sybetix.miaoxu.view.ui.maps.MapsFragment;

/**
 * The navigate row of the station sheet: closes the sheet and starts navigation to the station.
 */
public class NavigateClickListener implements View.OnClickListener {
    public final MapsFragment fragment;
    public final BottomSheetDialog dialog;

    public NavigateClickListener(MapsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Reads stationLng, stationLat and stationData from the fragment, so these must already
        // describe the tapped station. Longitude is passed before latitude, and both are passed as
        // strings.
        MapsFragment.startNavigation(fragment, String.valueOf(fragment.stationLng), String.valueOf(fragment.stationLat),
                fragment.stationData.getStation_name());
    }
}
