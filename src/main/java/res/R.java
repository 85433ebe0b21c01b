package res;

/**
 * Names of the load-more footer resources as loadmore.DefaultLoadMoreView spells them, pointing at
 * the app's generated ids.
 */
public final class R {

    public static final class Layout {
        public static final int quick_view_load_more = com.sybetix.miaoxu.R.layout.quick_view_load_more;
    }

    public static final class Id {
        public static final int load_more_loading_view = com.sybetix.miaoxu.R.id.load_more_loading_view;
        public static final int load_more_load_fail_view = com.sybetix.miaoxu.R.id.load_more_load_fail_view;
        public static final int load_more_load_end_view = com.sybetix.miaoxu.R.id.load_more_load_end_view;
    }
}
