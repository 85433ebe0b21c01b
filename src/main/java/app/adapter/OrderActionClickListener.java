package app.adapter;

import android.view.View;

import app.quickadapter.QuickViewHolder;

/**
 * Action click that passes the current adapter position to the listener's onButtonClick.
 */
public class OrderActionClickListener implements View.OnClickListener {

    public final HomeStationAdapter adapter;
    public final QuickViewHolder holder;

    public OrderActionClickListener(HomeStationAdapter adapter, QuickViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows later insertions and removals.
        adapter.listener.onButtonClick(holder.getAdapterPosition());
    }
}
