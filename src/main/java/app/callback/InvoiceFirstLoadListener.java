/*
 * Answers pull-to-refresh on the invoice list by posting an InvoiceFirstLoadTask to the activity's
 * mHandler; the reload of page one starts 1000 ms later.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InvoiceFirstLoadListener implements OnRefreshListener {
    public final InvoiceActivity activity;
    public InvoiceFirstLoadListener(InvoiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        //这里刷新更新一遍网络数据，如果需要可执行刷新
        activity.mHandler.postDelayed(new InvoiceFirstLoadTask(this), 1000);
    }
}
