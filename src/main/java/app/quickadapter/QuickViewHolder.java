package app.quickadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of QuickItemAdapter: finds the row's child views by id once and keeps them.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();
    /**
     * Set by the adapter that created this holder; child clicks are reported to it.
     */
    public QuickItemAdapter adapter;

    public QuickViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong target type fails where the caller assigns it.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    public QuickViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Makes the child view report its taps to the adapter's item-child listener.
     */
    public QuickViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new ChildViewClickListener(this));
        return this;
    }
}
