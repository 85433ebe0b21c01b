/*
 * Restarts the points history from page 1 when the user pulls to refresh.
 */
package integral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sybetix.miaoxu.view.ui.my.IntegralHistoryActivity;

/**
 * Pull-to-refresh of the points history: reloads from page 1, replacing the rows.
 */
public class HistoryRefreshListener implements OnRefreshListener {
    public final IntegralHistoryActivity activity;

    public HistoryRefreshListener(IntegralHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cleared so HistoryPageCallback empties the old rows and finishes the refresh spinner.
        // page resets so that a later load-more asks for page 2.
        activity.loading = false;
        activity.page = 1;
        IntegralHistoryActivity.loadHistoryPageFor(activity, activity.page);
    }
}
