/*
 * getLayoutId supplies the layout resource, isForViewType tests an item at a position, and convert
 * fills a ViewHolder for it.
 */
package delegate;

import adapter.ViewHolder;

/**
 * One item layout of adapter.MultiTypeAdapter: which items it takes and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
