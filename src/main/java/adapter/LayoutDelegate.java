/*
 * Adapts a SingleLayoutAdapter into an item delegate. It reports one fixed layout id and hands
 * each bind back to that adapter's convert.
 */
package adapter;

import delegate.ItemViewDelegate;

/**
 * item布局代理
 */

public class LayoutDelegate implements ItemViewDelegate{

    public final SingleLayoutAdapter delegate;
    public final int layoutId;

    public LayoutDelegate(SingleLayoutAdapter delegate, int layoutId) {
        this.delegate = delegate;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(ViewHolder holder, Object bean, int position) {
        delegate.convert(holder, bean, position);
    }

    /**
     * Claims every item and position, so it is the only type a single-layout adapter needs.
     */
    @Override
    public boolean isForViewType(Object bean, int position) {
        return true;
    }
}
