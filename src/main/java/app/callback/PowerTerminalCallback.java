/*
 * Receives one page of the terminal list for PowerDetailsActivity. It records the total page count
 * and updates the count label. It clears the adapter on a refresh or keeps its items on a
 * load-more, then adds the new page and shows an empty view when nothing is left. The
 * isLoadingMore flag set by the refresh and load-more listeners chooses which indicator to stop,
 * and every path of handleSuccess and handleFailure stops one.
 */
package app.callback;

import agreement.EmptyViewHelper;
import app.api.BaseCallback;
import app.util.StringUtils;

import com.sybetix.miaoxu.model.PileTerminalInfo;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class PowerTerminalCallback extends BaseCallback<PileTerminalInfo> {

    public final PowerDetailsActivity activity;

    public PowerTerminalCallback(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<PileTerminalInfo> response) {

    }

    @Override
    public void handleSuccess(Call<PileTerminalInfo> call, Response<PileTerminalInfo> response) {
        if (response.body().getCode() == 200) {
            if(response.body().getData() != null){
                // totalPages is refreshed with each page so the load-more listener stops at the
                // last one.
                activity.totalPages = response.body().getTotal_page();
                activity.pileList = response.body().getData();
                // The count label changes only when count is non-empty.
                if(StringUtils.isNotEmpty(response.body().getCount()))
                    activity.tvPileStatus.setText("终端列表("+ response.body().getCount()+")");
                // isLoadingMore true means a load-more page, which is appended; false means a refresh,
                // which clears old items first.
                if (activity.isLoadingMore) {
                    activity.swip.finishLoadMore();
                } else {
                    activity.stationAdapter.getData().clear();
                    activity.swip.finishRefresh();
                }
                activity.stationAdapter.addData(activity.pileList);
                // Example: a refresh that returns an empty page clears the old items and adds
                // none, so size 0 shows the empty view.
                if(activity.stationAdapter.getData().size() == 0) {
                    EmptyViewHelper.showEmptyView(activity.stationAdapter);
                }else{
                    activity.stationAdapter.notifyDataSetChanged();
                }
            } else {
                finishLoading();
            }
        }else if (response.body().getCode() == 201) {
            activity.showToast(response.body().getMsg());
            finishLoading();
        } else {
            finishLoading();
        }
    }

    @Override
    public void handleFailure(Call<PileTerminalInfo> call, Throwable t) {
        if (activity.isLoadingMore) {
            // Undoes the load-more increment so the next pull asks for the same page again; for
            // example, a failed request for page 3 sets pageNo back to 2.
            activity.pageNo--;
        }
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
        finishLoading();
    }

    /**
     * Stops whichever indicator the current load started, as chosen by isLoadingMore.
     */
    private void finishLoading() {
        if (activity.isLoadingMore) {
            activity.swip.finishLoadMore();
        } else {
            activity.swip.finishRefresh();
        }
    }
}
