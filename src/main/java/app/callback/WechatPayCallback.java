/*
 * Turns the server's WeChat prepay reply into a PayReq and sends it through PayActivity's wxApi.
 * On code 200 the reply's fields fill the request and the user type preference is set. On 2001 the
 * user is logged out, and other codes show the server message. Failures only dismiss the loading
 * dialog.
 */
package app.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.WxPayinfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import retrofit2.Call;
import retrofit2.Response;

public class WechatPayCallback extends BaseCallback<WxPayinfo> {

    public final PayActivity activity;

    public WechatPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<WxPayinfo> response) {

    }

    @Override
    public void handleSuccess(Call<WxPayinfo> call, Response<WxPayinfo> response) {
        if (response.body().getCode() == 200) {
            activity.dismissLoading();
            // The reply data is stored on the activity, and each request field below is read from
            // that stored copy.
            activity.wxPayInfo = response.body().getList();
            PayReq req = new PayReq();
            req.appId = activity.wxPayInfo.getAppid();
            req.partnerId = activity.wxPayInfo.getPartnerid();
            req.prepayId = activity.wxPayInfo.getPrepayid();
            req.packageValue = activity.wxPayInfo.getPackageX();
            req.nonceStr = activity.wxPayInfo.getNoncestr();
            // PayReq takes the timestamp as a String, so the number is converted; for example, 42
            // becomes "42".
            req.timeStamp = String.valueOf(activity.wxPayInfo.getTimestamp());
            req.sign = activity.wxPayInfo.getSign();
            activity.wxApi.sendReq(req);
            // The user type preference is written right after the request is sent, before any
            // payment result is known.
            ConfigPrefs.setUserType(activity.getApplicationContext(), "sussess");

        } else if (response.body().getCode() == 2001) {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.getApp().finishAll();
        } else {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<WxPayinfo> call, Throwable t) {
        activity.dismissLoading();
    }
}
