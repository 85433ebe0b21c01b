/*
 * Cancels the user's account in two steps. The first step requests a verification code for the
 * phone number passed in the "tel" extra. The second step submits that code with the stored
 * credentials, the mobile number and codeKey. Both steps show a loading dialog and enqueue an
 * asynchronous request, whose response goes to CancelAccountCodeCallback or CancelAccountCallback
 * respectively.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.CancelAccoutParams;
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.ValidCodeButton;

import app.ui.callback.CancelAccountCallback;
import app.ui.callback.CancelAccountCodeCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class CancelAccountActivty extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.edit_code)
    public CleanableEditText editCode;
    @BindView(R.id.bt_code)
    public ValidCodeButton btCode;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    public String mobile = "";
    public int verifyCode;
    /**
     * Sent as the codekey parameter on submission; it starts empty and is never assigned inside
     * this class.
     */
    public String codeKey = "";

    /**
     * Static access points for classes outside this one that hold the activity, used to dismiss
     * the loading dialog or reach the app field.
     */
    public static void hideLoading(CancelAccountActivty activity) {
        activity.dismissLoading();
    }

    public static App getApp(CancelAccountActivty activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelaccount);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initView();
    }

    private void initView() {
        topbar.setTitle("注销账号").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // If the extra is absent, getStringExtra returns null and replaces the "" default, and the
        // label then shows "null" through string concatenation.
        mobile = getIntent().getStringExtra("tel");
        tvTel.setText("当前账号：" + mobile);
    }

    /***
     * 申请注销账号
     */
    private void submitCancel() {
        // The entered code is checked without trimming, and no request is sent while it is empty;
        // only a toast is shown.
        if (!StringUtils.isNotEmpty(editCode.getText().toString())) {
            showToast("请输入验证码");
        } else {
            showLoading("注销中...");
            CancelAccoutParams params = new CancelAccoutParams();
            params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
            params.setToken(ConfigPrefs.getToken(getApplicationContext()));
            params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
            params.setCode(editCode.getText().toString());
            params.setCodekey(codeKey);
            params.setMobile(mobile);
            NetworkUtils.createApi("http://api.example/").cancelAccount(params).enqueue(new CancelAccountCallback(this));
        }

    }

    /***
     * 获取验证码
     */
    private void requestCode() {
        showLoading("加载中...");
        // Only the mobile number is sent; loading stays visible until something calls hideLoading.
        NetworkUtils.createApi("http://api.example/").sendVerifyCode(mobile).enqueue(new CancelAccountCodeCallback(this));
    }

    /**
     * Both bound clicks end up here, and the view id selects either the code request or the
     * cancellation.
     */
    @OnClick({R.id.bt_code, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                requestCode();
                break;
            case R.id.tv_cancel:
                submitCancel();
                break;
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
