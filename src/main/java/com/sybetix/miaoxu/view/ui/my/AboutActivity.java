/*
 * Shows an about screen: onCreate inflates the layout, binds views through ButterKnife, makes the
 * status bar transparent and then calls initViews. initViews sets up the top bar and the Glide
 * placeholder options, then starts the network load. The about request runs asynchronously, and
 * its result goes to AboutInfoCallback, which is built with this activity. The top bar's left icon
 * and the separate back image both close the screen.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.AboutInfo;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.bumptech.glide.request.RequestOptions;

import app.ui.callback.AboutInfoCallback;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

public class AboutActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_tel)
    public TextView tvTel;
    /**
     * Glide options for this screen; initViews sets the placeholder and disables animation before
     * the request is started.
     */
    public RequestOptions requestOptions = new RequestOptions();

    public AboutInfo.DataBean aboutData;
    @BindView(R.id.tv_http)
    public TextView tvHttp;

    private void loadAboutInfo() {
        showLoading();

        // enqueue returns at once; the response is delivered to AboutInfoCallback, which is
        // constructed with this activity.
        NetworkUtils.createApi("https://api.service.example/").getAboutUs().enqueue(new AboutInfoCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView because ButterKnife looks the views up in the inflated
        // layout; initViews below depends on topbar being bound.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();

    }

    private void initViews() {
        topbar.setTitle("关于我们").setLeftVisible(true).build().setOnTopbarClickListener(this);
        requestOptions.placeholder(R.drawable.def_bg).dontAnimate();

        loadAboutInfo();
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
