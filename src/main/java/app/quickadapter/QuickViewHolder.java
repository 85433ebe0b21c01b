/*
 * Row holder that keeps a back-reference to its adapter and offers chained helpers. Each helper
 * looks up a child by id, changes it and returns the holder, so calls such as setVisible(a,
 * true).addOnClickListener(b) can be strung together on one line.
 */
package app.quickadapter;

import android.view.View;

import recyclerholder.CommonViewHolder;

/**
 * Row holder of QuickItemAdapter: finds the row's child views by id once and keeps them.
 */
public class QuickViewHolder extends CommonViewHolder {

    /**
     * Set by the adapter that created this holder; child clicks are reported to it.
     */
    public QuickItemAdapter adapter;

    public QuickViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the row's root view, the one the holder was built with.
     */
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
        // A new listener object is built on each call and holds this holder. Setting it replaces
        // any click listener the view had before.
        getView(viewId).setOnClickListener(new ChildViewClickListener(this));
        return this;
    }
}
