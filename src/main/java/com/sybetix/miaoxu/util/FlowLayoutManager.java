/*
 * Places every adapter item in one pass. A row fills from the left padding until the next item
 * would cross the right padding; the next row then starts below the tallest item of the row just
 * finished. Item widths and heights include decoration insets and margins. No scroll offset is
 * kept, so positions depend only on item order and sizes.
 */
package com.sybetix.miaoxu.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and starts a new row when the next item no longer fits, like
 * words in a paragraph. It does not scroll; every item is laid out.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public final Context context;
    /**
     * True: the list takes the full height of its rows even when its own height is wrap_content.
     */
    public final boolean fullyLayout;

    public FlowLayoutManager(Context context, boolean fullyLayout) {
        this.context = context;
        this.fullyLayout = fullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning fullyLayout lets RecyclerView measure a wrap_content list by running this
        // layout, so its height follows the rows.
        return fullyLayout;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // A row always takes at least one item, even one wider than the row.
            if (x + width > right && x > left) {
                // Example with a 300 px row and items 120, 120 and 120 wide: x goes 0, 120, 240;
                // 240 + 120 exceeds 300, so the third item starts at x 0, one row lower.
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
