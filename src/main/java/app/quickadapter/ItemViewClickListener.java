/*
 * Connects a row tap to the adapter's item listener, turning the holder's adapter position into an
 * index into the data list.
 */
package app.quickadapter;

import android.view.View;

/**
 * Forwards a tap on a row to the adapter's item listener, with the row's data position.
 */
public class ItemViewClickListener implements View.OnClickListener {

    public final QuickViewHolder holder;

    public ItemViewClickListener(QuickViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read from the holder at tap time.
        QuickItemAdapter adapter = holder.adapter;
        // With no listener set the tap is ignored. With one header row, adapter position 1 becomes
        // data index 0.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(adapter, v,
                    holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
        }
    }
}
