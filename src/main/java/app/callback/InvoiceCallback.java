/*
 * Retrofit callback for the paged invoice list on InvoiceActivity, storing each page into
 * invoiceList, totalPage and the adapter. A load-more response is appended and a refresh response
 * replaces the list. Code 2001 logs the user out to LoginActivity. An IOException undoes the page
 * step of a failed load-more.
 */
package app.callback;

import com.sybetix.miaoxu.model.InvocieListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class InvoiceCallback extends BaseCallback<InvocieListInfo> {
    public final InvoiceActivity activity;

    public InvoiceCallback(InvoiceActivity invoiceActivity){
        this.activity = invoiceActivity;
    }
    @Override
    public void handleResponse(Response<InvocieListInfo> response) {

    }

    @Override
    public void handleSuccess(Call<InvocieListInfo> call, Response<InvocieListInfo> response) {
        if (response.body().getCode() == 200){
            InvoiceActivity.hideLoading(activity);
            if (response.body().getData() != null && !response.body().getData().equals("")){
                activity.invoiceList = response.body().getData();
                activity.totalPage = response.body().getTotal_page();
                // isLoading chooses append versus replace: InvoiceLoadMoreTask sets loading to
                // true, and InvoiceFirstLoadTask sets it to false before requesting.
                if (InvoiceActivity.isLoading(activity)){
                    activity.swip.finishLoadMore();
                }else {
                    activity.adapter.getData().clear();
                    activity.swip.finishRefresh();
                }

                activity.adapter.addData(activity.invoiceList);
                // An empty list after the merge shows the adapter's empty view instead of rows.
                if (activity.adapter.getData().size() == 0 ){
                    EmptyViewHelper.showEmpty(activity.adapter);
                }else {
                    activity.adapter.notifyDataSetChanged();

                }
            }else {
                activity.showToast(response.body().getMsg());
            }
        }else if (response.body().getCode() == 2001){
            // Code 2001 shows the server message, opens LoginActivity, clears the logged-in flag
            // and calls finishAll on the app object. Codes other than 200 and 2001 fall through
            // with no toast.
            InvoiceActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(),false);
            InvoiceActivity.getApp(activity).finishAll();
        }

    }

    @Override
    public void handleFailure(Call<InvocieListInfo> call, Throwable t) {
        if (t instanceof IOException){
            InvoiceActivity.hideLoading(activity);
            // This reads the loading field directly. With page at 3 after a failed load-more
            // request, it drops back to 2 so the next pull asks for the same page.
            if (activity.loading) {
                activity.page--;
            }
            activity.showToast("检查网络连接");
        }
    }
}
