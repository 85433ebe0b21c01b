/*
 * Backs a ListView-style BaseAdapter with a list of items and a manager of item delegates. For
 * each position, the manager supplies the view type and the delegate. getView then inflates that
 * delegate's layout into a new ViewHolder, or reuses the holder tagged on a recycled view, and
 * binds through convert, which subclasses may override. Delegates should be added before the
 * adapter is attached, because the view type count comes from how many are registered.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import delegate.ItemViewDelegate;
import delegate.ItemViewDelegateManager;

/**
 * 多类型布局
 */

public class MultiTypeAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;
    public ItemViewDelegateManager delegates;

    public MultiTypeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        delegates = new ItemViewDelegateManager<>();
    }

    public MultiTypeAdapter addItemDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegates.addDelegate(itemViewDelegate);
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates, both type methods fall back to BaseAdapter's single type: type 0 out
        // of a count of 1.
        if (hasDelegates()) {
            return delegates.getItemViewType(items.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.getItemViewDelegate(items.get(position), position);
        int layoutId = delegate.getLayoutId();

        ViewHolder viewHolder;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(context, itemView, parent, position);
            viewHolder.layoutId = layoutId;
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        } else {
            // A recycled view comes back only for the same view type, so its tagged holder already
            // wraps the matching layout.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.setPosition(position);
        }
        convert(viewHolder, getItem(position), position);

        return viewHolder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        if (hasDelegates()) {
            return delegates.getDelegateCount();
        }
        return super.getViewTypeCount();
    }

    public void convert(ViewHolder holder, T bean, int position) {
        delegates.convert(holder, bean, position);
    }

    /**
     * Hook that runs once per inflated row, before its first bind; it does nothing by default.
     */
    public void onViewHolderCreated(ViewHolder holder, View convertView) {
    }

    private boolean hasDelegates() {
        return delegates.getDelegateCount() > 0;
    }
}
