/*
 * Connects one station row's holder to its adapter so a tap reports the row's current position
 * instead of the position it had when bound.
 */
package app.adapter;

import android.view.View;

import app.quickadapter.QuickViewHolder;

/**
 * Row click that reads the adapter position at click time and forwards it to the listener of the
 * adapter.
 */
public class HomeStationRowClickListener implements View.OnClickListener {

    /**
     * The adapter's listener is read at click time, so a listener set after binding still receives
     * the tap.
     */
    public final HomeStationAdapter adapter;
    public final QuickViewHolder holder;

    public HomeStationRowClickListener(HomeStationAdapter adapter, QuickViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can return NO_POSITION while the data is changing; listener must not
        // be null.
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
