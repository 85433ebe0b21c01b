/*
 * Binds every row to one layout: the constructor registers a LayoutDelegate that claims all items
 * and routes binding to the subclass's convert.
 */
package adapter;

import android.content.Context;

import java.util.List;

/**
 * 单布局
 */
public abstract class SingleLayoutAdapter<T> extends MultiTypeAdapter<T> {

    public SingleLayoutAdapter(Context context, int layoutId, List<T> list) {
        super(context, list);
        addItemDelegate(new LayoutDelegate(this, layoutId));
    }

    @Override
    public abstract void convert(ViewHolder holder, T t, int position);
}
