/*
 * Screen for entering a verification code for a mobile number and code key, which arrive in the
 * launching Intent extras "tel" and "codekey". onCreate binds the views, shows the number in the
 * tip and hands the code field to a CodeInputListener. That listener can reach the private
 * submitLogin through the static submitLoginFor. submitLogin sends the trimmed code with the
 * stored number and key as a login request, and LoginCallback handles the result.
 */
package com.sybetix.miaoxu.view.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.params.LoginParams;
import com.sybetix.miaoxu.view.widget.codeeditview.SplitEditTextView;

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import login.CodeInputListener;
import login.LoginCallback;

public class GetCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.et_code)
    public SplitEditTextView etCode;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    /**
     * Both defaults are replaced in onCreate by the Intent extras; getStringExtra returns null
     * when an extra is absent, so either can become null.
     */
    public String mobile = "";
    public String codeKey = "";

    /**
     * Static entry point that lets classes outside this one trigger the private submitLogin on a
     * given activity.
     */
    public static void submitLoginFor(GetCodeActivity activity) {
        activity.submitLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        mobile = getIntent().getStringExtra("tel");
        codeKey = getIntent().getStringExtra("codekey");
        // If the "tel" extra is missing, mobile is null and the tip shows the text "null" after
        // the "+".
        tvTip.setText("验证码已发送至 +" + mobile);

        initInputListener();
    }

    private void initInputListener() {
        etCode.setOnInputListener(new CodeInputListener(this));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void submitLogin() {
        // A code that is empty or only whitespace stops here with a prompt toast, and no request
        // is sent.
        if (StringUtils.isNotBlank(etCode.getText().toString().trim())) {
            showLoading("登陆中...");

            LoginParams params = new LoginParams();
            // The same trimmed text is read again here, so surrounding spaces typed in the field
            // never reach the request.
            params.setCode(etCode.getText().toString().trim());
            params.setCodekey(codeKey);
            params.setMobile(mobile);

            // enqueue runs the call asynchronously; LoginCallback is given this activity so it can
            // act on the response.
            NetworkUtils.createApi("https://api.charging.example/").login(params).enqueue(new LoginCallback(this));
        } else {
            showToast("请输入验证码");
        }
    }
}
