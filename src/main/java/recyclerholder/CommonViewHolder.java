/*
 * Caches child views in a SparseArray keyed by view id. The first getView for an id runs
 * findViewById and stores the result, and later calls return the stored view.
 */
package recyclerholder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of recycleradapter.CommonListAdapter: finds the row's child views by id once and
 * keeps them.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong target type fails where the caller assigns it.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so that id is searched again on every call and the caller gets
        // null each time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }
}
