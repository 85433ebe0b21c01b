/*
 * Fills HomeFragment from the home list reply with the banner images, the horizontal ad strip and
 * the keyword tags. Each of these gets a click listener that holds this callback so it can reach
 * the fragment. Every outcome (success, error code or failure) stops the refreshing state before
 * anything else.
 */
package app.callback;

import android.support.v7.widget.LinearLayoutManager;

import app.adapter.AdBannerAdapter;
import app.adapter.HomeKeywordAdapter;
import app.api.BaseCallback;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HomeListInfo;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页数据加载回调逻辑
 */
public class HomeDataCallback extends BaseCallback<HomeListInfo> {

    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<HomeListInfo> call, Response<HomeListInfo> response) {
        if (response.body().getCode() == 200) {

            //停止刷新
            HomeFragment.stopRefreshingOf(fragment);

            // A null banner list keeps the fragment's earlier bannerList, so the banner is rebound
            // to the old data rather than cleared.
            if (response.body().getData().getBanner() != null) {
                fragment.bannerList = response.body().getData().getBanner();
            }

            fragment.banner.setBannerData(fragment.bannerList);
            fragment.banner.loadImage(new HomeBannerImageLoader(this));
            fragment.banner.setOnItemClickListener(new HomeBannerClickListener(this));

            // The layout manager and the ad adapter are rebuilt on every successful load,
            // replacing whatever the grid held before.
            fragment.grid.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // A null ad list likewise keeps the previous adList.
            if (response.body().getData().getAd() != null) {
                fragment.adList = response.body().getData().getAd();
            }
            fragment.bannerAdapter = new AdBannerAdapter(fragment.getActivity(), R.layout.item_home_ad, fragment.adList);
            fragment.grid.setAdapter(fragment.bannerAdapter);
            fragment.bannerAdapter.setOnItemClickListener(new HomeAdClickListener(this));


            // Keywords are assigned without a null check, unlike banners and ads, and the tag
            // adapter is recreated from them.
            fragment.tagList = response.body().getData().getKeywords();
            fragment.tagAdapter = new HomeKeywordAdapter(fragment.getActivity(), R.layout.item_home_keyword, fragment.tagList);
            fragment.recycle.setAdapter(fragment.tagAdapter);
            fragment.tagAdapter.setOnItemClickListener(new HomeKeywordClickListener(this));
        } else {

            //停止刷新
            HomeFragment.stopRefreshingOf(fragment);
            fragment.showToast(response.body().getMsg());
        }
    }

    /**
     * Transport failures stop the refresh spinner and show the failure message.
     */
    @Override
    public void handleFailure(Call<HomeListInfo> call, Throwable t) {
        HomeFragment.stopRefreshingOf(fragment);
        fragment.showToast(t.getMessage());
    }

    @Override
    public void handleResponse(Response<HomeListInfo> response) {
        // This path only shows the server message and does not stop refreshing.
        fragment.showToast(response.body().getMsg());
    }
}
