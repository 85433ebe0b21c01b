/*
 * Handles the server check of a chosen coupon for CouponListFragment. On code 200 it returns the
 * coupon to the hosting activity and closes that activity; otherwise it shows the server message.
 * The coupon bean is captured at construction and used only in the success branch.
 */
package app.ui.callback;

import android.content.Intent;

import com.sybetix.miaoxu.model.CouponJudgeInfo;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import app.api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class CouponJudgeCallback extends BaseCallback< CouponJudgeInfo> {
    public final CouponListFragment fragment;
   public final CouponListOnfp.DataBean bean;
    public CouponJudgeCallback(CouponListFragment fragment, CouponListOnfp.DataBean bean) {
        this.fragment = fragment;
        this.bean =bean;
    }

    @Override
    public void  handleSuccess(Call< CouponJudgeInfo> call, Response< CouponJudgeInfo> response) {
        if (response.body().getCode() == 200) {
            CouponListFragment.hideLoading(fragment);
            Intent intent=new Intent();
            intent.putExtra("info",bean);
            // -1 equals Activity.RESULT_OK, and the coupon travels back in the "info" extra.
            fragment.getActivity().setResult(-1,intent);
            fragment.getActivity().finish();
        } else {
            CouponListFragment.hideLoading(fragment);
            fragment.showToast(response.body().getMsg());
        }
    }

    /**
     * Failures of any kind leave the loading indicator and screen as they are.
     */
    @Override
    public void  handleFailure(Call< CouponJudgeInfo> call, Throwable t) {

    }

    @Override
    public void handleResponse(Response< CouponJudgeInfo> response) {

    }
}
