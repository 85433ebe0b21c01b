/*
 * Restarts the balance screen from page 1 on pull-down, fetching both the user's balance figures
 * and the first page of records.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BalanceRefreshListener  implements OnRefreshListener {
    public final BalanceaActivty activity;

    public BalanceRefreshListener(BalanceaActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout controller) {
        activity.page = 1;
        // A false value makes BalanceListCallback clear the old rows before it adds the new page.
        BalanceaActivty.setRefreshing(activity, false);
        BalanceaActivty.reloadUserInfo(activity);
        BalanceaActivty.loadPageOf(activity, activity.page);
    }
}
