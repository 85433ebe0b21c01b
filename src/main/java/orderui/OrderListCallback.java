/*
 * Handles the server's reply to one page of charging orders for OrderChargingFragment, using the
 * fragment's fields as shared state. The page count is read from the top level of the reply before
 * anything else. The fragment's loading flag separates a load-more, which appends rows, from a
 * refresh, which clears orderList first. Code 2001 opens the login screen and clears the logged-in
 * flag without a toast; any other code shows the message. On a failure only the indicator of the
 * gesture that started the request is stopped, and a failed load-more steps pageNumber back.
 */
package orderui;

import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

import java.io.IOException;
import java.util.List;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to one page of charging orders: a refresh replaces the rows, a load-more appends them.
 */
public class OrderListCallback extends BaseCallback<OrderListInfo> {
    public final OrderChargingFragment fragment;

    public OrderListCallback(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<OrderListInfo> call, Response<OrderListInfo> response) {
        fragment.hideLoading();
        if (response.body().getCode() == 200) {
            // totalPages is set before the refresh/load-more branch and comes from the body
            // itself, not from a nested data object.
            fragment.totalPages = response.body().getTotal_page();
            if (fragment.loading) {
                fragment.swip.finishLoadMore();
            } else {
                // A refresh clears the rows before the page is added, so page 1 replaces the list
                // and does not pile onto it.
                fragment.orderList.clear();
                fragment.swip.finishRefresh();
            }
            fragment.loading = false;
            List<OrderListInfo.DataBean> page = response.body().getData();
            // A null data list adds no rows; after a refresh the list is then empty and the empty
            // view is shown.
            if (page != null) {
                fragment.orderList.addAll(page);
            }
            if (fragment.orderList.isEmpty()) {
                EmptyViewHelper.showEmptyView(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (response.body().getCode() == 2001) {
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<OrderListInfo> call, Throwable t) {
        fragment.hideLoading();
        // The flag shows which gesture is waiting, so only that indicator is stopped. pageNumber
        // drops by one with no floor, so a failed load-more on page 2 goes back to 1.
        if (fragment.loading) {
            fragment.swip.finishLoadMore();
            fragment.pageNumber--;
        } else {
            fragment.swip.finishRefresh();
        }
        fragment.loading = false;
        // Non-network failures pass silently after the loading state is reset.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<OrderListInfo> response) {
    }
}
