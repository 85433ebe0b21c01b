/*
 * Handles the coupon-list response for a CouponListFragment by writing straight into the
 * fragment's public fields, swipe layout and adapter. On code 200 it stores the page's items and
 * page count, closes the load-more or refresh indicator, and appends to the adapter, clearing it
 * first on refresh. Code 2001 opens LoginActivity, clears the logged-in flag and calls finishAll,
 * while other codes show the server message. handleResponse is empty, so handleSuccess and
 * handleFailure do all the work.
 */
package app.ui.callback;

import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class CouponListCallback extends BaseCallback<CouponListOnfp> {
    public final CouponListFragment fragment;

    public CouponListCallback(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Response<CouponListOnfp> response) {

    }

    @Override
    public void  handleSuccess(Call<CouponListOnfp> call, Response<CouponListOnfp> response) {
        if (response.body().getCode() == 200) {
            CouponListFragment.hideLoading(fragment);
            fragment.items =response.body().getData();
            fragment.pageCount=response.body().getTotal_page();
            // In load-more mode new items are appended to the adapter's existing list; otherwise
            // the adapter is emptied first so the list restarts from this page.
            if (CouponListFragment.isLoading(fragment)) {
                fragment.swip.finishLoadMore();
            }else {
                fragment.adapter.getData().clear();
                fragment.swip.finishRefresh();
            }
            // A null list shows the empty view at once, while an empty non-null list reaches the
            // size check and shows it only when the adapter holds nothing from earlier pages.
            if(fragment.items ==null){
                EmptyViewHelper.showEmptyView(fragment.adapter);
            }else{
                fragment.adapter.addData(fragment.items);
                if(fragment.adapter.getData().size()==0){
                    EmptyViewHelper.showEmptyView(fragment.adapter);
                }else{
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } else if (response.body().getCode() == 2001) {
            CouponListFragment.hideLoading(fragment);
            fragment.showToast(response.body().getMsg());
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
            CouponListFragment.getApp(fragment).finishAll();
        } else {
            CouponListFragment.hideLoading(fragment);
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void  handleFailure(Call<CouponListOnfp> call, Throwable t) {
        // Only IOException failures are acted on; during load-more the page counter is stepped
        // back by one.
        if (t instanceof IOException) {
            CouponListFragment.hideLoading(fragment);
            if (fragment.loadingMore) {
                fragment.page--;
            }
            fragment.showToast("检查网络连接");
        }
    }
}
