/*
 * Routes taps on the home banner, reading the entry at the tapped index from the fragment's
 * bannerList. Type 1 banners open WebViewActivity with the banner's url and title. Every other
 * type opens PowerDetailsActivity for the banner's station id. In both cases a logged-out user is
 * sent to LoginActivity instead.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.util.ConfigPrefs;

import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.stx.xhb.xbanner.XBanner;

public class HomeBannerClickListener implements XBanner.OnItemClickListener {

    public final HomeDataCallback owner;

    public HomeBannerClickListener(HomeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(XBanner b, Object p, View v, int i) {
        // Index i must line up with bannerList, which the image loader also reads by position.
        if (owner.fragment.bannerList.get(i).getType() == 1) {
            if (!ConfigPrefs.isLoggedIn(owner.fragment.getActivity())) {
                owner.fragment.launchActivity(LoginActivity.class);
            } else {
                Intent intent = new Intent(owner.fragment.getActivity(), WebViewActivity.class);
                // WebViewActivity receives the page address under web_url and the heading under
                // title.
                intent.putExtra("web_url", owner.fragment.bannerList.get(i).getUrl());
                intent.putExtra("title", owner.fragment.bannerList.get(i).getTitle());
                owner.fragment.startActivity(intent);
            }
        } else {
            if (!ConfigPrefs.isLoggedIn(owner.fragment.getActivity())) {
                owner.fragment.launchActivity(LoginActivity.class);
            } else {
                Intent intent = new Intent(owner.fragment.getActivity(), PowerDetailsActivity.class);
                intent.putExtra("station_id", owner.fragment.bannerList.get(i).getStation_id());
                owner.fragment.startActivity(intent);
            }
        }
    }
}
