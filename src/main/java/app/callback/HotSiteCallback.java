/*
 * Loads the hot-site screen from one request. On code 200 it stores the circle and hot lists on
 * HotSiteActivity. It then builds a fresh adapter over each list, puts the adapters into the two
 * recycler views and attaches the matching item-click listener. A failure only calls hideLoading.
 */
package app.callback;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HotSearchInfo;
import com.sybetix.miaoxu.view.ui.home.HotSiteActivity;

import app.adapter.HotSearchAdapter;
import app.adapter.HotSearchHotListAdapter;
import app.api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class HotSiteCallback extends BaseCallback<HotSearchInfo> {

    public final HotSiteActivity activity;

    public HotSiteCallback(HotSiteActivity hotSiteActivity){
        this.activity = hotSiteActivity;
    }
    @Override
    public void handleResponse(Response<HotSearchInfo> response) {

    }

    @Override
    public void handleSuccess(Call<HotSearchInfo> call, Response<HotSearchInfo> response) {
        if (response.body().getCode() == 200){
            HotSiteActivity.hideLoading(activity);
            // A null list in the response keeps whatever list the activity already held, so the
            // adapter below is built over that earlier list.
            if (response.body().getData().getCircle() != null){
                activity.circleList = response.body().getData().getCircle();
            }
            if (response.body().getData().getHot() != null){
                activity.hotList = response.body().getData().getHot();
            }
            // The hot adapter goes into recycleSearch and its taps are read against hotList. The
            // circle adapter goes into recycleBusiness and its taps against circleList. Each
            // listener indexes the same list its adapter was given, so positions line up.
            activity.hotAdapter = new HotSearchHotListAdapter(activity.getApplicationContext(),R.layout.home_item_search, activity.hotList);
            activity.recycleSearch.setAdapter(activity.hotAdapter);
            activity.hotAdapter.setOnItemClickListener(new HotSiteCircleItemListener(this));

            activity.circleAdapter = new HotSearchAdapter(activity.getApplicationContext(),R.layout.home_item_search, activity.circleList);
            activity.recycleBusiness.setAdapter(activity.circleAdapter);

            activity.circleAdapter.setOnItemClickListener(new HotSiteBusinessItemListener(this));
        }
    }

    /**
     * Failures stop the refresh state.
     */
    @Override
    public void handleFailure(Call<HotSearchInfo> call, Throwable t) {
        HotSiteActivity.hideLoading(activity);
    }
}
