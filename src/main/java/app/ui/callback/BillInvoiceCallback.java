/*
 * Handles the server reply to the bill screen's invoice submission. On code 200 it hides loading,
 * confirms, posts a refresh event and closes the screen. Any other code hides loading and shows
 * the server's message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.InvicoInfo;
import com.sybetix.miaoxu.view.ui.my.BillActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Response;

public class BillInvoiceCallback extends BaseCallback<InvicoInfo> {

    public final BillActivity activity;

  public BillInvoiceCallback(BillActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so all handling happens in handleSuccess and handleFailure.
     */
    @Override
    public void handleResponse(Response<InvicoInfo> response) {

    }

    @Override
    public void handleSuccess(Call<InvicoInfo> call, Response<InvicoInfo> response) {
        // Needs a parsed body, because getCode() is read without a null check.
        if (response.body().getCode()==200){
            BillActivity.hideLoading(activity);
            activity.showToast("提交成功");
            // The event's tag strings are its only link to subscribers, so renaming them changes
            // who reacts. It is posted before finish() closes this screen.
            EventBus.getDefault().post(new Event("resh_invoce","RESH"));
            activity.finish();
        }else {
            BillActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<InvicoInfo> call, Throwable t) {
        // Only IOException failures hide loading and ask the user to check the network. Other
        // throwables leave the screen as it is.
        if (t instanceof IOException) {
            BillActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
