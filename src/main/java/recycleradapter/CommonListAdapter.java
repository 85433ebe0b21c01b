/*
 * Inflates one layout per row, wraps it in a CommonViewHolder, and passes the item at each
 * position in datas to the subclass's convert; the item count is the list's size. Each row gets
 * one ItemViewClickListener when it is created. That listener reads the adapter's item listener at
 * click time, so setOnItemClickListener takes effect even for rows that already exist.
 */
package recycleradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import recyclerholder.CommonViewHolder;

/**
 * RecyclerView adapter with one item layout: subclasses bind each item in convert.
 */
public abstract class CommonListAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    public Context context;
    public int layoutId;
    /**
     * The caller's list itself, not a copy: changes to it show after notifyDataSetChanged.
     */
    public List<T> datas;
    /**
     * Stays null until set. Taps are then ignored and long presses return false.
     */
    public OnItemClickListener onItemClickListener;

    public CommonListAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it, since RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(itemView);
        // Runs once per inflated row, before its first convert.
        onViewHolderCreated(holder, itemView);
        // One listener serves both tap and long press for the life of this holder, across every
        // rebind.
        ItemViewClickListener clickListener = new ItemViewClickListener(this, holder);
        itemView.setOnClickListener(clickListener);
        itemView.setOnLongClickListener(clickListener);
        return holder;
    }

    public void onViewHolderCreated(CommonViewHolder holder, View itemView) {
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // position indexes datas directly, so the list must not shrink without the adapter being
        // notified.
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void convert(CommonViewHolder holder, T t, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
