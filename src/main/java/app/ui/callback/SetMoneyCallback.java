/*
 * Handles the reply to saving the charging amount. Code 200 hands off to onMoneySetSuccess, 201
 * shows a fixed failure toast, and 202 shows the server message. Code 2001 opens login and
 * finishes all tracked activities. Any other code does nothing, and a transport failure only
 * dismisses loading.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.SetMoneyInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SetMoneyCallback extends BaseCallback<SetMoneyInfo> {
    public final SetActivity activity;

    public SetMoneyCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<SetMoneyInfo> call, Response<SetMoneyInfo> response) {
        if (response.body().getCode() == 200) {
            // Unlike the 201 and 202 branches, this one does not call dismissLoading here.
            SetActivity.onMoneySetSuccess(activity);
        } else if (response.body().getCode() == 201) {
            activity.dismissLoading();
            activity.showToast("设置失败");
        } else if (response.body().getCode() == 202) {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        } else if (response.body().getCode() == 2001) {
            SetActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            activity.finish();
            SetActivity.getAppFromActivity(activity).finishAll();
        }
    }

    @Override
    public void handleFailure(Call<SetMoneyInfo> call, Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void handleResponse(Response<SetMoneyInfo> response) {

    }
}
