/*
 * Handles the server's reply to one page of coupons for CoffeeCouponListFragment by writing
 * straight into the fragment's fields. On code 200 it records the page count, decides whether more
 * pages remain and adds the page's coupons to couponList, then shows the empty view or redraws the
 * adapter. On code 2001 it shows the message, opens the login screen and clears the logged-in
 * flag; any other code only shows the message. A failed call steps the fragment's page counter
 * back, stops both pull indicators and shows a toast only for network errors.
 */
package coupon;

import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;

import java.io.IOException;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to one page of coupons; the fragment has already emptied its list, so the page's coupons
 * replace what was shown.
 */
public class CouponListCallback extends BaseCallback<CouponListOnfp> {
    public final CoffeeCouponListFragment fragment;

    public CouponListCallback(CoffeeCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<CouponListOnfp> call, Response<CouponListOnfp> response) {
        fragment.hideLoading();
        // Both indicators are stopped whichever gesture started the request, so neither keeps
        // spinning after a refresh or a load-more.
        fragment.swip.finishRefresh();
        fragment.swip.finishLoadMore();
        if (response.body().getCode() == 200) {
            fragment.totalPages = response.body().getTotal_page();
            // Example: on page 2 of 3 more data remains (2 < 3); on page 3 of 3 it does not.
            fragment.hasMoreData = fragment.currentPage < fragment.totalPages;
            // A null page adds nothing, so an already emptied list stays empty and the empty view
            // is shown below.
            if (response.body().getData() != null) {
                fragment.couponList.addAll(response.body().getData());
            }
            if (fragment.couponList.isEmpty()) {
                EmptyViewHelper.showEmptyView(fragment.couponAdapter);
            } else {
                fragment.couponAdapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001) {
            fragment.showToast(response.body().getMsg());
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<CouponListOnfp> call, Throwable t) {
        fragment.hideLoading();
        // The counter drops by one but never below 1: a failure on page 3 leaves 2, and a failure
        // on page 1 leaves 1.
        if (fragment.currentPage > 1) {
            fragment.currentPage--;
        }
        fragment.swip.finishRefresh();
        fragment.swip.finishLoadMore();
        // Only an IOException, such as having no network, gets a toast; any other throwable just
        // resets the loading state and indicators.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<CouponListOnfp> response) {
    }
}
