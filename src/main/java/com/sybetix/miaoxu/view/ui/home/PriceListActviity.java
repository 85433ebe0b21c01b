/*
 * Screen that lists price entries for one station, whose id comes from the launching Intent extra
 * "station_id". onCreate binds the views and calls initView. initView sets up the top bar and a
 * RecyclerView whose adapter wraps the shared priceList, then starts loadPriceList. The request
 * carries the station id with the stored token, user id and password hash, and PriceListCallback,
 * which is given this activity, handles the response. Tapping the top bar's left icon closes the
 * screen.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.PriceListInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.ConfigPrefs;

import adapter.PriceListAdapter;

import home.PriceListCallback;

public class PriceListActviity extends BaseActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;

    public String stationId = "";
    /**
     * The adapter is built on this same list object, so entries added to it show up once the
     * adapter is notified; it starts empty.
     */
    public List<PriceListInfo.DataBean> priceList = new ArrayList<>();
    public PriceListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_list);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        // getStringExtra returns null when the extra is absent, so stationId can be null in the
        // request.
        stationId = getIntent().getStringExtra("station_id");

        // initView runs after ButterKnife.bind because it uses the bound topbar and recycle
        // fields.
        initView();
    }

    private void initView() {
        topbar.setTitle("价格详情")
                .setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PriceListAdapter(R.layout.item_price_layout, priceList);
        recycle.setAdapter(adapter);

        // The first load starts only after the adapter is attached, so the callback finds the list
        // already wired to the view.
        loadPriceList();
    }

    private void loadPriceList() {
        // The loading indicator is shown here and not hidden anywhere in this class.
        showLoading();

        // Plain GetUserinfoParams is used, carrying only the station id and the three stored login
        // values.
        GetUserinfoParams params = new GetUserinfoParams();
        params.setStation_id(stationId);
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));

        NetworkUtils.createApi("https://api.charging.example/").getPriceList(params).enqueue(new PriceListCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left icon is handled; clicks on any other top bar view do nothing.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
