/*
 * Tracks which state a list's load-more footer is in and shows the matching child view in a
 * QuickViewHolder. Subclasses supply a layout and three view ids. setStatus records the state, and
 * updateView then makes at most one of the loading, fail or end views visible, and none for the
 * default state. A load-end id of 0 means the layout has no end view: its visibility is then left
 * alone and isLoadMoreAllowed always returns true.
 */
package loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import app.quickadapter.QuickViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * Read by updateView. Any value other than the four STATUS constants leaves all views as they
     * were.
     */
    public int status = STATUS_DEFAULT;

    public boolean loadEnabled = false;

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadEndViewId();

    private void setLoadingVisible(QuickViewHolder holder, boolean visibility) {
        holder.setVisible(getLoadingViewId(), visibility);
    }

    private void setLoadFailVisible(QuickViewHolder holder, boolean visibility) {
        holder.setVisible(getLoadFailViewId(), visibility);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Deprecated
    public boolean getLoadEnabled() {
        return loadEnabled;
    }

    /**
     * Sets the value returned by isLoadMoreAllowed when a load-end view exists
     * (false by default).
     */
    public final void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public final boolean isLoadMoreAllowed() {
        // Example: when getLoadEndViewId() returns 0 this yields true even if loadEnabled is
        // false. With a real id it yields loadEnabled.
        return getLoadEndViewId() == 0 ? true : loadEnabled;
    }

    public void updateView(QuickViewHolder holder) {
        switch (status) {
            case STATUS_DEFAULT: {
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                looperEndView(holder, false);
                break;
            }
            case STATUS_LOADING: {
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                looperEndView(holder, false);
                break;
            }
            case STATUS_FAIL: {
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                looperEndView(holder, false);
                break;
            }
            case STATUS_END: {
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                looperEndView(holder, true);
                break;
            }
        }
    }

    /**
     * Skips the call when the id is 0, so a layout without an end view never has setVisible called
     * with id 0.
     */
    private void looperEndView(QuickViewHolder holder, boolean visibility) {
        int visbilityId = getLoadEndViewId();
        if (visbilityId != 0) {
            holder.setVisible(visbilityId, visibility);
        }
    }
}
