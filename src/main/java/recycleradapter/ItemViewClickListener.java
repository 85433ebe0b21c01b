/*
 * Created once per row holder and kept as the row is rebound. It asks the holder for its position
 * at tap time, so the position matches the current data rather than the data when the row was
 * created.
 */
package recycleradapter;

import android.view.View;

import recyclerholder.CommonViewHolder;

/**
 * Forwards a tap or long press on a row to the adapter's item listener, with the row's current
 * position.
 */
public class ItemViewClickListener implements View.OnClickListener, View.OnLongClickListener {

    public final CommonListAdapter adapter;
    public final CommonViewHolder holder;

    public ItemViewClickListener(CommonListAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            // While a layout update is pending, this can be RecyclerView.NO_POSITION (-1), which
            // is passed on as is.
            adapter.onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.onItemClickListener != null) {
            return adapter.onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
        }
        return false;
    }
}
