package loadmore;

/**
 * Binds the footer to the quick_view_load_more layout and its three child view ids.
 */
public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return res.R.Layout.quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return res.R.Id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return res.R.Id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return res.R.Id.load_more_load_end_view;
    }

}
