/*
 * Applies one page of the personal order list reply to the order fragment. On a 200 code it stores
 * the page and the page count. It then uses the fragment's loading flag to tell a load-more reply,
 * which is appended, from a refresh, which clears the adapter first. When no rows remain it shows
 * an empty view. On an IOException it rolls back the page counter of a failed load-more.
 */
package app.order.handlers;

import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import agreement.EmptyViewHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人订单列表回调。
 */
public class OrderListCallback extends BaseCallback<OrderListInfo> {

	public final OrderFragment fragment;

	public OrderListCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleSuccess(Call<OrderListInfo> call, Response<OrderListInfo> response) {
		
		if (response.body().getCode() == 200){

			OrderFragment.hideLoading(fragment);

			fragment.orderList = response.body().getData();

			fragment.totalPages = response.body().getTotal_page();

			// LoadMoreRunnable sets this flag to true and FirstPageLoadRunnable sets it to false
			// before each request.
			if(OrderFragment.isLoading(fragment)){
				fragment.swip.finishLoadMore();
			}else{
				fragment.adapter.getData().clear();
				fragment.swip.finishRefresh();
			}

			fragment.adapter.addData(fragment.orderList);

			if (fragment.adapter.getData().size() == 0) {
				EmptyViewHelper.showEmptyView(fragment.adapter);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}

		}else if(response.body().getCode() == 2001){
			OrderFragment.hideLoading(fragment);
			fragment.launchActivity(LoginActivity.class);//跳转至登录注册页面
			ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
			OrderFragment.getApp(fragment).finishAll();
		}
		else{
			OrderFragment.hideLoading(fragment);
			fragment.showToast(response.body().getMsg());
		}
	}

	@Override
	public void handleFailure(Call<OrderListInfo> call, Throwable t) {
		//解析网络失败状态
		if (t instanceof IOException) {
			OrderFragment.hideLoading(fragment);
			if (OrderFragment.isLoading(fragment)) {
				// Undoing the increment lets the next pull retry the same page; for example, a
				// failed load of page 3 leaves currentPage at 2.
				fragment.currentPage--;
			}
			fragment.showToast("检查网络连接");
		}

	}

	@Override
	public void handleResponse(Response<OrderListInfo> response) {

	}


}
