/*
 * Maps view types to delegates in a SparseArrayCompat keyed by insertion index. getItemViewType
 * scans in key order and returns the first match's key. getItemViewDelegate and convert repeat
 * that scan, so each call costs one pass over the delegates.
 */
package delegate;

import android.support.v4.util.SparseArrayCompat;

import adapter.ViewHolder;

/**
 * Keeps the delegates of adapter.MultiTypeAdapter; a delegate's view type is the order in which
 * it was added, from 0.
 */
public class ItemViewDelegateManager<T> {

    public SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current size: the first delegate gets 0, the second 1, and so on. Keys
        // stay 0 to n-1 as long as entries are only added through this method.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    /**
     * The first delegate that takes the item decides its type.
     */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts is an error, not a fallback type.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(T item, int position) {
        return delegates.get(getItemViewType(item, position));
    }

    public void convert(ViewHolder holder, T item, int position) {
        getItemViewDelegate(item, position).convert(holder, item, position);
    }
}
