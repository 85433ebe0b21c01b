/*
 * Supplies the stock load-more footer layout and the ids of its loading, load-failed and
 * load-ended child views to the status logic in LoadMoreView.
 */
package loadmore;

import com.sybetix.miaoxu.R;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

}
