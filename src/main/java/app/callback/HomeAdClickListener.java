/*
 * Click handler for the home ad strip. It reads the tapped ad from the fragment's adList, reached
 * through the owning HomeDataCallback. It then opens a web page for type 1, or the station details
 * screen for any other type, passing the URL and title or the station id as extras.
 */
package app.callback;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import recycleradapter.CommonListAdapter;

/**
 * 首页广告点击
 */
public class HomeAdClickListener implements CommonListAdapter.OnItemClickListener {

    public final HomeDataCallback owner;

    public HomeAdClickListener(HomeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the fragment's current adList, the same list the ad adapter was
        // built from in HomeDataCallback.
        if (owner.fragment.adList.get(position).getType() == 1) {
            Intent toWebPage = new Intent(owner.fragment.getActivity(), WebViewActivity.class);
            toWebPage.putExtra("web_url", owner.fragment.adList.get(position).getUrl());
            toWebPage.putExtra("title", owner.fragment.adList.get(position).getTitle());
            owner.fragment.startActivity(toWebPage);
        } else {
            Intent toPowerDetails = new Intent(owner.fragment.getActivity(), PowerDetailsActivity.class);
            toPowerDetails.putExtra("station_id", owner.fragment.adList.get(position).getStation_id());
            owner.fragment.startActivity(toPowerDetails);
        }
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
