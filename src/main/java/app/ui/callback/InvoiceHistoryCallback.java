/*
 * Handles the invoice-history response for an InvoiceHistoryFragment by writing straight into the
 * fragment's public fields, swipe layout and adapter. Code 200 with data stores the list and total
 * page count, closes the load-more or refresh indicator, and appends to the adapter, clearing it
 * first on refresh. Code 2001 opens LoginActivity, clears the logged-in flag and calls finishAll.
 * Any other code closes the indicator and shows the server message. handleResponse is empty.
 */
package app.ui.callback;

import com.sybetix.miaoxu.model.InvoiceHistoryInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class InvoiceHistoryCallback extends BaseCallback<InvoiceHistoryInfo> {
    public final InvoiceHistoryFragment fragment;

    public InvoiceHistoryCallback(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Response<InvoiceHistoryInfo> response) {

    }

    @Override
    public void  handleSuccess(Call<InvoiceHistoryInfo> call, Response<InvoiceHistoryInfo> response) {
        if (response.body().getCode() == 200) {
            InvoiceHistoryFragment.hideLoading(fragment);
            // Data must be non-null and not equal to an empty string; otherwise only the server
            // message is shown and the swipe indicator is left as it is.
            if (response.body().getData() != null && !response.body().getData().equals("")) {
                fragment.invoices = response.body().getData();
                fragment.totalPages=response.body().getTotal_page();
                if (InvoiceHistoryFragment.isLoading(fragment)) {
                    fragment.swip.finishLoadMore();
                } else {
                    fragment.adapter.getData().clear();
                    fragment.swip.finishRefresh();
                }
                fragment.adapter.addData(fragment.invoices);
                // On refresh the adapter was just cleared, so an empty page shows the empty view;
                // on load-more earlier items remain and the adapter is only notified.
                if(fragment.adapter.getData().size()==0){
                    EmptyViewHelper.showEmptyView(fragment.adapter);
                }else{
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.showToast(response.body().getMsg());
            }
        } else if (response.body().getCode() == 2001) {
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
            InvoiceHistoryFragment.getApp(fragment).finishAll();
        } else {
            if (InvoiceHistoryFragment.isLoading(fragment)) {
                fragment.swip.finishLoadMore();
            } else {
                fragment.swip.finishRefresh();
            }
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void  handleFailure(Call<InvoiceHistoryInfo> call, Throwable t) {
        // Other Throwable types are ignored; for IOException the loading UI is hidden and, during
        // load-more, page is decremented by one.
        if (t instanceof IOException) {
            InvoiceHistoryFragment.hideLoading(fragment);
            if (fragment.loadingMore) {
                fragment.page--;
            }
            fragment.showToast("检查网络连接");
        }
    }
}
