/*
 * Handles taps on rows of the circle adapter that HotSiteCallback builds, opening
 * HotSearchActivity for the tapped circle entry.
 */
package app.callback;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

import recycleradapter.CommonListAdapter;

public class HotSiteBusinessItemListener implements CommonListAdapter.OnItemClickListener{
    public final HotSiteCallback owner;

    public HotSiteBusinessItemListener(HotSiteCallback hotSiteCallback){
        this.owner = hotSiteCallback;
    }
    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // The position indexes activity.circleList, the list that adapter was built over. The
        // extras carry the id as a string, the name as title, and Type "circle".
        Intent intent = new Intent(owner.activity.getApplicationContext(), HotSearchActivity.class);
        intent.putExtra("id", String.valueOf(owner.activity.circleList.get(position).getId()));
        intent.putExtra("title", owner.activity.circleList.get(position).getName());
        intent.putExtra("Type", "circle");
        owner.activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed, so they fall through to default
        // handling.
        return false;
    }
}
