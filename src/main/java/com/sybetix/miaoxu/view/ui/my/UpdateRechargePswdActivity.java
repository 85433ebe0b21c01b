/*
 * Screen for changing the charge password. On create it requests the user's info, and the save
 * action checks the field before it sends the new password. Both requests carry the stored login
 * id, token and password hash from ConfigPrefs and are sent asynchronously. Each request's
 * callback object receives this activity and reaches its App and the loader through the static
 * accessors. showLoading runs before each request, so the callbacks are the only place the loader
 * is dismissed.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.EditPswdParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.UpdateRechargePswdBindCallback;
import app.ui.callback.UpdateRechargePswdUserInfoCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

/**
 * Shows the current charge stop password and saves a new one.
 */
public class UpdateRechargePswdActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.et_pswd)
    public EditText etPswd;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * Static bridges let the callback classes dismiss the loader and read app without any other
     * access to the activity.
     */
    public static void hideLoading(UpdateRechargePswdActivity activity) {
        activity.dismissLoading();
    }

    /**
     * getAppOnUpdate and getAppOnUserInfo return the same field; they differ only in name.
     */
    public static App getAppOnUpdate(UpdateRechargePswdActivity activity) {
        return activity.app;
    }

    public static App getAppOnUserInfo(UpdateRechargePswdActivity activity) {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_recharge_pswd);
        // Must come before the topbar call below, because the bound fields stay null until binding
        // runs.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // The activity is the topbar's listener, so taps on the back view arrive in
        // onTobbarViewClick.
        topbar.setTitle("充电密码").setLeftVisible(true).build().setOnTopbarClickListener(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://api.carservice.example/").getUser(params).enqueue(new UpdateRechargePswdUserInfoCallback(this));
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Trimmed, so input made only of spaces counts as empty and is rejected below.
        String pswd = etPswd.getText().toString().trim();
        if (!StringUtils.isNotEmpty(pswd)) {
            showToast("请输入充电密码");
            return;
        }
        // The loader is shown only after the check passes, so a rejected input leaves no loader
        // waiting to be dismissed.
        showLoading();
        EditPswdParams params = new EditPswdParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The trimmed text is sent, not the raw field content.
        params.setCharge_pwd(pswd);
        NetworkUtils.createApi("https://api.carservice.example/").editChargePassword(params).enqueue(new UpdateRechargePswdBindCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the back view is handled; a tap on any other topbar view does nothing here.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
