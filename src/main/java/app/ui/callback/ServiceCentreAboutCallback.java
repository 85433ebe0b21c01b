/*
 * Loads service centre details. On code 200 it stores the returned AboutInfo on the activity and
 * shows its phone number. Other codes hide loading and show the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.AboutInfo;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceCentreAboutCallback extends BaseCallback<AboutInfo> {

    public final com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity activity;

  public ServiceCentreAboutCallback(com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<AboutInfo> response) {

    }

    @Override
    public void handleSuccess(Call<AboutInfo> call, Response<AboutInfo> response) {
        if (response.body().getCode() == 200) {
            // The success path dismisses through the instance method, while the other paths use
            // the static hideLoading helper.
            this.activity.dismissLoading();
            // aboutInfo is replaced on each reply. The data must be non-null, because getTel is
            // read right after.
            this.activity.aboutInfo=response.body().getData();
            this.activity.tvTel.setText(this.activity.aboutInfo.getTel());
        }  else {
            ServiceCentreActivity.hideLoading(this.activity);
            this.activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<AboutInfo> call, Throwable t) {
        // Only IOException failures hide loading and show the network toast.
        if (t instanceof IOException) {
            ServiceCentreActivity.hideLoading(this.activity);
            this.activity.showToast("检查网络连接");
        }
    }
}
