/*
 * Fragment that pages through coffee coupons for a station and checks whether a tapped coupon can
 * be used for an amount. initViews reads type, money and station id from the host activity's
 * Intent. It then sets up the adapter on couponList and the refresh and load-more listeners, and
 * loads page 1. Three tabs map to status "0", "1" and "2"; changeStatus resets paging and reloads
 * with the new status. Each page request asks for 10 coupons with type "2" and goes to
 * CouponListCallback, while a tapped coupon goes through judgeCoupon to CouponJudgeCallback.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.model.params.CouponJudgeParams;
import com.sybetix.miaoxu.model.params.CouponParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.ConfigPrefs;

import adapter.CouponListAdapter;
import app.adapter.CouponAdapter;

import coupon.CouponJudgeCallback;
import coupon.CouponListCallback;
import coupon.CouponLoadMoreListener;
import coupon.CouponRefreshListener;

/**
 * 咖啡优惠券
 */
public class CoffeeCouponListFragment extends BaseFragment {
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_new)
    public TextView tvNew;
    @BindView(R.id.tv_old)
    public TextView tvOld;

    public Unbinder unbinder;
    /**
     * Sent with every page request and given to the adapter; only changeStatus changes it, to "0",
     * "1" or "2".
     */
    public String status = "0"; //分类
    /**
     * Created with the no-argument constructor, so it posts to the thread that built the fragment.
     */
    public Handler handler = new Handler();

    public int totalPages;
    /**
     * changeStatus sets this back to false whenever the tab changes.
     */
    public boolean hasMoreData;
    public CouponListAdapter couponAdapter;
    /**
     * Replaced by the Intent extra in initViews, where it is only logged; the page requests send
     * the fixed type "2".
     */
    public String type = "0";
    /**
     * Amount sent with each coupon check in judgeCoupon; it comes from the Intent and can be null
     * if the extra is absent.
     */
    public String money = "";
    public String stationId = "";

    public String selectedCouponId = "";
    public List<CouponListOnfp.DataBean> allCoupons = new ArrayList<>();

    /**
     * Page requested by the first load and by changeStatus, which always resets it to 1.
     */
    public int currentPage = 1;
    public List<CouponListOnfp.DataBean> couponList = new ArrayList<>();

    /**
     * Static hook that lets classes outside this one reach the private loadCouponPage with a
     * chosen page number.
     */
    public static void loadCouponPageFor(CoffeeCouponListFragment fragment, int page) {
        fragment.loadCouponPage(page);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coffee_coupon_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Both inherited flags are set as soon as the view is inflated, before any coupon request
        // has been made.
        viewCreated = true;
        dataLoaded = true;

        return rootView;
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews runs here, after onCreateView has bound the views, because it uses them
        // straight away.
        initViews();
    }

    public void initViews() {
        // getStringExtra returns null for a missing extra, so type, money and stationId can all
        // become null here.
        type = getActivity().getIntent().getStringExtra("type");
        Log.d(TAG, "================" + type);
        money = getActivity().getIntent().getStringExtra("money");
        stationId = getActivity().getIntent().getStringExtra("station_id");
        // The user tab starts selected to match the initial status "0".
        tvUser.setSelected(true);
        tvNew.setSelected(false);
        tvOld.setSelected(false);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same couponList object and the current status, so clearing or
        // filling couponList changes what it shows once it is notified.
        couponAdapter = new CouponListAdapter(R.layout.item_coupon_layout, couponList, status);
        recycle.setAdapter(couponAdapter);
        couponAdapter.setSelectListener(new CouponAdapter.CouponSelectListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes couponList, the list the adapter was built on.
                judgeCoupon(couponList.get(position));
            }
        });

        swip.setEnableRefresh(true);
        // Both listeners are given this fragment.
        swip.setOnRefreshListener(new CouponRefreshListener(this));
        swip.setOnLoadMoreListener(new CouponLoadMoreListener(this));

        loadCouponPage(currentPage);
    }

    private void loadCouponPage(int page) {
        // The list is cleared only before the first page, so later pages are added to what is
        // shown.
        if (page == 1) {
            couponList.clear();
            // Notifying right after the clear stops the RecyclerView from showing rows that are no
            // longer in the list while the request is pending.
            couponAdapter.notifyDataSetChanged();
        }

        showLoadingDialog();
        CouponParams params = new CouponParams();
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        // The page goes as a string; for example, page 2 becomes "2".
        params.setPage(String.valueOf(page));
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        // Ten coupons per page, so the third page asks for the 21st to 30th coupons of the current
        // status.
        params.setPage_size("10");
        params.setStatus(status);
        params.setStation_id(stationId);
        // type is always "2" in this request, whatever the Intent supplied.
        params.setType("2");

        NetworkUtils.createApi("https://api.charging.example/").getCoupons(params).enqueue(new CouponListCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_user, R.id.tv_new, R.id.tv_old})
    public void onViewClicked(View view) {
        // Each tab reloads with its own status and then marks only itself as selected.
        switch (view.getId()) {
            case R.id.tv_user:
                changeStatus("0");
                tvUser.setSelected(true);
                tvNew.setSelected(false);
                tvOld.setSelected(false);
                break;
            case R.id.tv_new:
                changeStatus("1");
                tvUser.setSelected(false);
                tvNew.setSelected(true);
                tvOld.setSelected(false);
                break;
            case R.id.tv_old:
                changeStatus("2");
                tvUser.setSelected(false);
                tvNew.setSelected(false);
                tvOld.setSelected(true);
                break;
        }
    }

    private void changeStatus(String status) {
        // A tab switch always starts over at page 1 with an empty list.
        currentPage = 1;
        hasMoreData = false;
        this.status = status;

        couponList.clear();
        // The adapter gets the new status before it redraws, so rows are shown for the tab just
        // chosen.
        couponAdapter.setStatus(this.status);
        couponAdapter.notifyDataSetChanged();

        loadCouponPage(currentPage);
    }

    /**
     * 条件判定优惠券可用
     */
    private void judgeCoupon(CouponListOnfp.DataBean bean) {
        showLoadingDialog();

        CouponJudgeParams params = new CouponJudgeParams();
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        params.setMoney(money);
        // The coupon is identified by its uc_id, while money and station id come from the Intent.
        params.setUc_id(bean.getUc_id());
        params.setStation_id(stationId);

        // The tapped bean goes to the callback with this fragment, so the result stays tied to
        // that coupon.
        NetworkUtils.createApi("https://api.charging.example/").judgeCoupon(params).enqueue(new CouponJudgeCallback(this, bean));
    }
}
