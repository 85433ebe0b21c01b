/*
 * Collects a phone number and an SMS code and sends them to the server through two asynchronous
 * calls. sendCode checks the phone and requests a code, and LoginVerifyCodeCallback handles the
 * reply. login checks both fields, builds LoginParams with the stored codeKey and hands the reply
 * to LoginResponseCallback. Each request shows a loading dialog that this class never closes
 * itself. ButterKnife binds the views in onCreate, so they are null until setContentView and bind
 * have run.
 */
package com.sybetix.miaoxu.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.LoginParams;
import com.sybetix.miaoxu.view.widget.ValidCodeButton;

import app.listener.LoginAgreementClickListener;
import app.listener.LoginResponseCallback;
import app.listener.LoginVerifyCodeCallback;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

/**
 * Login with the phone number and the SMS code: the code button asks the server to send a code and
 * counts down; login sends phone, typed code and the code key from the code response.
 */
public class LoginActivity extends AutoLayoutActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.bt_code)
    public ValidCodeButton btCode;
    @BindView(R.id.bt_login)
    public TextView btLogin;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * Set by LoginVerifyCodeCallback from the code response; codeKey goes back with the login.
     */
    public String codeKey = "";
    public int mode;

    /**
     * Six static wrappers that only call dismissLoading on the given activity, so code in other
     * packages can close the dialog.
     */
    public static void hideProgress(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void hideLoading(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void closeLoading(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void releaseLoading(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissDialog(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissProgress(LoginActivity activity) {
        activity.dismissLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        tvAgreement.setOnClickListener(new LoginAgreementClickListener(this));
    }

    /**
     * Clicks on these four views arrive here through the generated binding class; tv_agreement has
     * its own listener instead.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.bt_code, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clears only the phone; the code field and codeKey keep their values.
                etPhone.setText("");
                break;
            case R.id.bt_code:
                sendCode();
                break;
            case R.id.bt_login:
                login();
                break;
        }
    }

    private void sendCode() {
        // Trimmed before both the check and the request, so surrounding spaces never reach the
        // server.
        String phone = etPhone.getText().toString().trim();
        if (!StringUtils.isNotEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        showLoading();
        // The API is obtained through createApi on every request; the reply goes to
        // LoginVerifyCodeCallback, which is given this activity.
        NetworkUtils.createApi("https://api.charging.example/").sendVerifyCode(phone).enqueue(new LoginVerifyCodeCallback(this));
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The phone is checked before the code, so when both are empty only the phone prompt
        // shows.
        if (!StringUtils.isNotEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!StringUtils.isNotEmpty(code)) {
            showToast("请输入验证码");
        } else {
            showLoading("登录中...");
            LoginParams params = new LoginParams();
            params.setMobile(phone);
            params.setCode(code);
            // codeKey is read at this moment, so login sends the value from the last code response
            // that set it.
            params.setCodekey(codeKey);
            NetworkUtils.createApi("https://api.charging.example/").login(params).enqueue(new LoginResponseCallback(this));
        }
    }
}
