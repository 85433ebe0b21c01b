/*
 * Connects a row's child view to the adapter's item-child listener, turning the holder's adapter
 * position into an index into the data list.
 */
package app.quickadapter;

import android.view.View;

/**
 * Forwards a tap on a row's child view to the adapter's item-child listener, with the row's data
 * position.
 */
public class ChildViewClickListener implements View.OnClickListener {

    public final QuickViewHolder holder;

    public ChildViewClickListener(QuickViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read from the holder at tap time.
        QuickItemAdapter adapter = holder.adapter;
        // A tap with no listener set does nothing. With one header row, adapter position 3 is
        // reported as data index 2.
        if (adapter.onItemChildClickListener != null) {
            adapter.onItemChildClickListener.onItemChildClick(adapter, v,
                    holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
        }
    }
}
