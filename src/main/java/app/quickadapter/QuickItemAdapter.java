/*
 * A small RecyclerView adapter that puts all header views into one shared vertical layout, which
 * becomes row 0, and puts the data items after it. Every position is offset by the header count
 * when data is read and when clicks are reported. Holders remember their adapter so that the click
 * listeners can find the registered callbacks.
 */
package app.quickadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter with one item layout and optional header views above the items; subclasses
 * bind each item in convert.
 */
public abstract class QuickItemAdapter<T, VH extends QuickViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The view type of the header row. Every data row uses view type 0, so this value only has to
     * differ from 0.
     */
    public static final int HEADER_VIEW = 0x00000111;

    /**
     * Taken from the RecyclerView when the first row is created; null before that.
     */
    public Context context;
    /**
     * The layout inflated for every data row.
     */
    public int layoutResId;
    public List<T> data;
    /**
     * Holds every added header view, stacked vertically; null until addHeaderView runs.
     */
    public LinearLayout headerLayout;
    /**
     * Both listeners may stay null. The click classes check for null before calling them.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;

    /**
     * A null list becomes a new empty one, so getData never returns null.
     */
    public QuickItemAdapter(int layoutResId, List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(VH helper, T item);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent here, so context is set only once the first row exists.
        context = parent.getContext();
        View itemView;
        // The header row reuses the one shared LinearLayout instead of inflating a view.
        if (viewType == HEADER_VIEW) {
            itemView = headerLayout;
        } else {
            itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        QuickViewHolder holder = new QuickViewHolder(itemView);
        // Set before any click listener is attached, so the click classes always find their
        // adapter.
        holder.adapter = this;
        // Only data rows get a whole-row click listener, so a tap on the header is never reported
        // as an item.
        if (viewType != HEADER_VIEW) {
            itemView.setOnClickListener(new ItemViewClickListener(holder));
        }
        // The built holder is always a QuickViewHolder, so this cast holds only when VH is
        // QuickViewHolder itself, as in every subclass shown.
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header rows are not bound. For a data row the header offset is taken away: with a
        // header, position 1 binds data.get(0).
        if (getItemViewType(position) != HEADER_VIEW) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, because getHeaderLayoutCount is at most 1.
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @Override
    public int getItemCount() {
        // One header row plus four items gives five rows. With no header, the count equals the
        // data size.
        return getHeaderLayoutCount() + data.size();
    }

    /**
     * 1 once a header view was added, else 0: all headers share one row.
     */
    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            // Created lazily from the first header's context, so adapters that never add a header
            // report a header count of 0.
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView layout params make the shared header span the full list width.
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        // A full redraw is needed because adding the first header shifts every data row down by
        // one position.
        notifyDataSetChanged();
    }

    /**
     * Does nothing: this adapter shows no empty view, so there is nothing to keep the header and
     * footer rows visible beside.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    }

    /**
     * The adapter's own list: clearing or changing it changes the rows after the next notify.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Appends the items after the current ones and redraws the list.
     */
    public void addData(Collection<? extends T> newData) {
        // Changes the adapter's own list, so a list passed to the constructor by a caller sees the
        // appended items too.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(QuickItemAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(QuickItemAdapter adapter, View view, int position);
    }
}
