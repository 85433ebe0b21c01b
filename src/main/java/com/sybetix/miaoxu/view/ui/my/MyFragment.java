/*
 * Shows the signed-in user's account screen: a twelve-entry shortcut grid, a row of tappable
 * panels and a pull-to-refresh layout, with user data fetched over the network. Views are bound in
 * onCreateView. onActivityCreated then registers for events, builds the grid, sets up the refresh
 * layout, shows the loading dialog and sends the first user-info request. Later requests come from
 * a pull to refresh or from two event-bus keys, and each response goes to a
 * MyFragmentUserInfoCallback. The static helpers give code outside the class the private
 * stop-refresh step, the loading dialog and the inherited app field. onDestroyView unbinds the
 * views and leaves the bus.
 */
package com.sybetix.miaoxu.view.ui.my;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.MyTypeInfo;
import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.bumptech.glide.request.RequestOptions;

import base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

import app.adapter.MyTypeAdapter;

import app.ui.callback.MyFragmentItemClickListener;
import app.ui.callback.MyFragmentUserInfoCallback;

public class MyFragment extends  BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_header)
    public CircleImageView ivHeader;
    @BindView(R.id.ll_order)
    public LinearLayout llOrder;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.ll_integral)
    public LinearLayout llIntegral;
    @BindView(R.id.ll_coupon)
    public LinearLayout llCoupon;
    @BindView(R.id.ll_balance)
    public LinearLayout llBalance;
    @BindView(R.id.iv_person)
    public ImageView ivPerson;
    @BindView(R.id.tv_banbal)
    public TextView tvBanbal;
    @BindView(R.id.swip_layout)
    public SwipeRefreshLayout swipLayout;
    public Unbinder unbinder;
    public UserInfo.DataBean userInfo;
    public String userName = "";
    public RequestOptions requestOptions=new RequestOptions();
    @BindView(R.id.tv_coupon_count)
    public TextView tvCouponCount;
    public String chatUrl = "";


    /**
     * Static entry point to the private stopRefreshing, so code outside this class can end the
     * pull-to-refresh spinner for a given fragment.
     */
    public static void stopRefreshingFor(MyFragment fragment) {
        fragment.stopRefreshing();
    }

    /**
     * hideLoading runs when a user-info request ends; it only hides the loading dialog, so
     * no new request starts.
     */
    public static void hideLoading(MyFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * Returns the app field inherited from the base class, for callers that hold only the
     * fragment.
     */
    public static App getApp(MyFragment fragment) {
        return fragment.app;
    }

    /**
     * Reads the token, user id and password hash from ConfigPrefs through the host activity, so
     * the fragment must be attached; getActivity() returns null otherwise. The request is queued
     * and this method returns at once; the response is handled by a MyFragmentUserInfoCallback
     * that holds this fragment.
     */
    private void loadUserInfo() {
        GetUserinfoParams getUserinfoParams = new GetUserinfoParams();
        getUserinfoParams.setToken(ConfigPrefs.getToken(getActivity()));
        getUserinfoParams.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        getUserinfoParams.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        NetworkUtils.createApi("https://api.carservice.example/").getUser(getUserinfoParams).enqueue(new MyFragmentUserInfoCallback(this));
    }

    /**
     * Besides the refresh layout, this sets the placeholder drawable on requestOptions with
     * animation off, before the first request goes out in onActivityCreated.
     */
    private void initSwipeLayout() {
        requestOptions.placeholder(R.drawable.my_icon_touxiang).dontAnimate();
        swipLayout.setColorSchemeResources(R.color.colorOrange);
        swipLayout.setOnRefreshListener(this);
    }

    /**
     * Backing list for the shortcut grid; only initTypeGrid fills it.
     */
    public List<MyTypeInfo> typeList = new ArrayList<>();

    public MyTypeAdapter typeAdapter;
    /**
     * Three columns, so the twelve entries lay out as four rows of three; the adapter's item
     * clicks go to a listener that holds this fragment.
     */
    private void initTypeGrid() {
        recycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeList.clear();
        typeList.add(new MyTypeInfo("优惠券",R.drawable.my_icon_youhui));
        typeList.add(new MyTypeInfo("订单管理",R.drawable.my_icon_dingdan));
        typeList.add(new MyTypeInfo("资讯",R.drawable.my_icon_zixun));
        typeList.add(new MyTypeInfo("开具发票",R.drawable.my_icon_kaiji));
        typeList.add(new MyTypeInfo("绑定车辆",R.drawable.my_icon_bangdingche));
        typeList.add(new MyTypeInfo("VIN码",R.drawable.my_icon_vinma));
        typeList.add(new MyTypeInfo("商户会员", R.drawable.my_icon_chongzhi));
        typeList.add(new MyTypeInfo("客服",R.drawable.my_icon_kefu));
        typeList.add(new MyTypeInfo("关于我们",R.drawable.my_icon_about));
        typeList.add(new MyTypeInfo("终止密码",R.drawable.my_icon_zhongzhi));
        typeList.add(new MyTypeInfo("群聊列表",R.drawable.my_liebiao));
        typeList.add(new MyTypeInfo("设置",R.drawable.my_icon_shezhi));
        typeAdapter = new MyTypeAdapter(getActivity(), R.layout.item_my, typeList);
        recycle.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new MyFragmentItemClickListener(this));
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound view fields used below are already set.
        super.onActivityCreated( savedInstanceState);
        registerEventBus();
        // typeList is cleared first, so running this again on the same instance does not add a
        // second set of twelve entries.
        initTypeGrid();
        initSwipeLayout();
        // Only this first load shows the loading dialog; onRefresh and the event handlers call
        // loadUserInfo directly.
        showLoading();
        loadUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so code that touches them afterwards, such
        // as stopRefreshing, must check for null. Unregistering right after stops events from
        // starting requests for a fragment that has no views.
        unbinder.unbind();
        unregisterEventBus();
    }

    @Override
    public void onRefresh() {
        // Re-requests user info without the loading dialog; the spinner stays on until
        // stopRefreshing is called.
        loadUserInfo();
    }

    private void stopRefreshing() {
        // swipLayout is null after onDestroyView, and a response can still arrive after that.
        if (swipLayout != null)
            swipLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_header, R.id.ll_order, R.id.ll_integral, R.id.ll_coupon, R.id.ll_balance, R.id.iv_person})
    public void onViewClicked(View view) {
        // iv_header and iv_person open the same screen. The order panel opens nothing here and
        // instead posts an Event whose key and value are both "ORDER", for any subscriber of that
        // key.
        switch (view.getId()) {
            case R.id.iv_header:
                openPersonalInfo();
                break;
            case R.id.iv_person:
                openPersonalInfo();
                break;
            case R.id.ll_order:
                EventBus.getDefault().post(new Event("ORDER","ORDER"));
                break;
            case R.id.ll_integral:
                openActivity(IntegralActivity.class);
                break;
            case R.id.ll_coupon:
                // The coupon screen gets type "2" and empty strings for the station id and the
                // money extra.
                Intent intent=new Intent(getActivity(),CouponActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("station_id","");
                intent.putExtra("money","");
                startActivity(intent);
                break;
            case R.id.ll_balance:
                openActivity(BalanceaActivty.class);
                break;
        }
    }

    private void openPersonalInfo() {
        openActivity(PersonalActivity.class);
    }

    /**
     * EventBus hands each posted Event to all three Event<String> subscribers below on the main
     * thread, and each one acts only on its own key. "resh_my" is lower case, unlike the other two
     * keys, so anything posting it must match that case exactly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeRefreshEvent(Event<String> event) {
        if (event != null && event.key.equals("resh_my")) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitEvent(Event<String> event) {
        if (event != null && event.key.equals("RESH_QUIT")) {
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceRefreshEvent(Event<String> event) {
        // Does the same thing as onResumeRefreshEvent, but under a different key.
        if (event!=null && event.key.equals("RESH_BALANCE")){
            loadUserInfo();
        }
    }

}
