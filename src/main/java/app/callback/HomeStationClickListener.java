/*
 * Reacts to taps in the home station list, reading the station at the tapped position from the
 * fragment's siteList. Tapping the item opens PowerDetailsActivity for that station. Tapping its
 * button starts navigation to the station's coordinates and address.
 */
package app.callback;

import android.content.Intent;

import app.adapter.StationAdapter;
import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

public class HomeStationClickListener implements StationAdapter.StationActionListener {

    public final HomeSiteListCallback owner;

    public HomeStationClickListener(HomeSiteListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // When opening_at is null, the tap is ignored and no detail screen opens.
        if(owner.fragment.siteList.get(position).getOpening_at() != null) {
            Intent intent = new Intent(owner.fragment.getActivity(), PowerDetailsActivity.class);
            intent.putExtra("station_id", owner.fragment.siteList.get(position).getId());
            owner.fragment.startActivity(intent);
        }
    }

    @Override
    public void onButtonClick(int position) {
        // Navigation starts only when both longitude and latitude are non-empty; the longitude is
        // passed before the latitude.
        if (StringUtils.isNotEmpty(owner.fragment.siteList.get(position).getLongitude_g()) && StringUtils.isNotEmpty(owner.fragment.siteList.get(position).getLatitude_g()))
            HomeFragment.startNavigation(owner.fragment, owner.fragment.siteList.get(position).getLongitude_g(), owner.fragment.siteList.get(position).getLatitude_g(), owner.fragment.siteList.get(position).getAddr());
    }
}
