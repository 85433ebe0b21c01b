/*
 * Handles the reply to a coupon-usability check started from the coupon list fragment.
 * handleSuccess hides the loading view first. On code 200 it sets the chosen bean as the result of
 * the activity hosting the fragment and closes that activity. Any other code shows the server's
 * message instead. handleFailure also hides the loading view and shows a network toast only when
 * the failure is an IOException.
 */
package coupon;

import android.app.Activity;
import android.content.Intent;

import com.sybetix.miaoxu.model.CouponJudgeInfo;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;

import java.io.IOException;

import app.api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the check whether a coupon may be used: if it may, it is handed back to the screen that
 * asked for a coupon, under "info".
 */
public class CouponJudgeCallback extends BaseCallback<CouponJudgeInfo> {
    public final CoffeeCouponListFragment fragment;
    public final CouponListOnfp.DataBean bean;

    public CouponJudgeCallback(CoffeeCouponListFragment fragment, CouponListOnfp.DataBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void handleSuccess(Call<CouponJudgeInfo> call, Response<CouponJudgeInfo> response) {
        fragment.hideLoading();
        if (response.body().getCode() == 200) {
            Intent intent = new Intent();
            intent.putExtra("info", bean);
            // RESULT_OK with the bean lets the screen that started this activity read the coupon
            // in onActivityResult. finish then closes the whole hosting activity, not just the
            // fragment.
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<CouponJudgeInfo> call, Throwable t) {
        fragment.hideLoading();
        // Only an IOException, such as a lost connection, gets a toast. Other failures just end
        // the loading state.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<CouponJudgeInfo> response) {
    }
}
