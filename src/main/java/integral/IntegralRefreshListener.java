/*
 * Restarts the points-exchange list from page 1 when the user pulls to refresh.
 */
package integral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity;

/**
 * Pull-to-refresh of the points-exchange list: reloads from page 1, replacing the rows.
 */
public class IntegralRefreshListener implements OnRefreshListener {
    public final IntegralActivity activity;

    public IntegralRefreshListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cleared so IntegralPageCallback empties integralList and finishes the refresh spinner.
        // page resets so that a later load-more asks for page 2.
        activity.loading = false;
        activity.page = 1;
        IntegralActivity.loadIntegralPageFor(activity, activity.page);
    }
}
