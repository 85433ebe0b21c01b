/*
 * Handles taps on the home keyword tags. It reads the keyword at the tapped position from the
 * fragment's tagList, through the owning HomeDataCallback, and passes it to SearchActivity as the
 * "content" extra.
 */
package app.callback;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import recycleradapter.CommonListAdapter;

/**
 * 首页关键词标签点击
 */
public class HomeKeywordClickListener implements CommonListAdapter.OnItemClickListener {

    public final HomeDataCallback owner;

    public HomeKeywordClickListener(HomeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Keywords that fail isNotEmpty are ignored, so tapping an empty tag opens nothing.
        if (StringUtils.isNotEmpty(owner.fragment.tagList.get(position))) {
            Intent toSearchActivity = new Intent(owner.fragment.getActivity(), SearchActivity.class);
            toSearchActivity.putExtra("content", owner.fragment.tagList.get(position));
            owner.fragment.startActivity(toSearchActivity);
        }
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses to other handlers.
        return false;
    }
}
