/*
 * Collects electronic-invoice details for one charge and submits them. The charge arrives as a
 * parcelable in the launching intent, and initView shows its total fee and keeps its id. The
 * company/personal toggle sets invoiceType and whether the taxpayer number is required. Submit
 * checks the form in order, then builds a request from the stored credentials, the charge and
 * every form field, and sends it with a callback that is given this activity.
 */
package com.sybetix.miaoxu.view.ui.my;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.InvocieListInfo;
import com.sybetix.miaoxu.model.MakeInvoiceParams;
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import app.ui.callback.BillInvoiceCallback;

public class BillActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_personal)
    public TextView tvPersonal;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.iv_taitou)
    public ImageView ivTaitou;
    @BindView(R.id.iv_taxpayer)
    public ImageView ivTaxpayer;
    @BindView(R.id.et_taxpayer)
    public CleanableEditText etTaxpayer;
    @BindView(R.id.iv_email)
    public ImageView ivEmail;
    @BindView(R.id.et_email)
    public CleanableEditText etEmail;
    @BindView(R.id.tv_invoice_money)
    public TextView tvInvoiceMoney;
    @BindView(R.id.tv_fapiao)
    public TextView tvFapiao;
    @BindView(R.id.et_tname)
    public CleanableEditText etTname;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.et_addr)
    public CleanableEditText etAddr;
    @BindView(R.id.et_tel)
    public CleanableEditText etTel;
    @BindView(R.id.et_kaihuhang)
    public CleanableEditText etKaihuhang;
    @BindView(R.id.et_zhanghao)
    public CleanableEditText etZhanghao;
    /**
     * Set from the intent in initView and read again at submit time for the invoice amount.
     */
    public InvocieListInfo.DataBean invoiceInfo;
    public String charge = "";
    /**
     * "1" for company and "2" for personal, as set by the toggle. It starts as company to match
     * tvCompany being selected in initView.
     */
    public String invoiceType = "1";

    /**
     * Static path for dismissing the loading indicator from outside this class.
     */
    public static void hideLoading(BillActivity activity) {
        activity.dismissLoading();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initView();
    }

    private void initView() {
        topbar.setTitle("开具电子发票").setLeftVisible(true).build().setOnTopbarClickListener(this);
        tvCompany.setSelected(true);

        // Precondition: the intent must carry a parcelable under "invoice_info". If it does not,
        // invoiceInfo is null and the next line throws.
        invoiceInfo = (InvocieListInfo.DataBean) getIntent().getParcelableExtra("invoice_info");
        // An empty fee leaves the amount view with its layout text; the charge id is taken either
        // way.
        if (StringUtils.isNotEmpty(invoiceInfo.getCharge_total_fee())) {
            tvInvoiceMoney.setText("" + invoiceInfo.getCharge_total_fee());
        }
        charge = invoiceInfo.getCo_id();

    }

    /**
     * 提交发票数据
     */
    private void submitInvoice() {

        // The checks run in a fixed order and stop at the first failure with a toast: buyer name,
        // email present, email format, then taxpayer number.
        if (TextUtils.isEmpty(etTname.getText().toString())) {
            showToast("请输入购方名称");
            return;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            showToast("请输入邮箱地址");
            return;
        } else if (!StringUtils.isEmail(etEmail.getText().toString())) {
            showToast("邮箱格式不正确,请重新输入");
            return;
        }

        // The taxpayer number is required only for company invoices. With invoiceType "2" and an
        // empty field, the check passes and an empty tin is sent.
        if (TextUtils.isEmpty(etTaxpayer.getText().toString()) && invoiceType.equals("1")) {
            showToast("请输入纳税人识别号");
            return;
        }

        Log.d("Type", "========" + invoiceType);

        MakeInvoiceParams makeInvoiceParams = new MakeInvoiceParams();
        makeInvoiceParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        makeInvoiceParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        makeInvoiceParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        makeInvoiceParams.setCharge_id(charge);
        // The amount comes from the charge, not from any field the user can edit.
        makeInvoiceParams.setInvoice_money(invoiceInfo.getCharge_total_fee());
        // invoice_type is always sent as "1"; the company or personal choice travels in u_type
        // instead.
        makeInvoiceParams.setInvoice_type("1");
        makeInvoiceParams.setU_type(invoiceType);
        makeInvoiceParams.setInvoice_name(etTname.getText().toString());
        makeInvoiceParams.setInvoice_tin(etTaxpayer.getText().toString());
        makeInvoiceParams.setPostal_email(etEmail.getText().toString());
        makeInvoiceParams.setPostal_address(etAddr.getText().toString()); //收票地址
        makeInvoiceParams.setPostal_phone(etTel.getText().toString());
        makeInvoiceParams.setInvoice_bank(etKaihuhang.getText().toString());
        makeInvoiceParams.setInvoice_bankaccount(etZhanghao.getText().toString());

        // The loading indicator is shown just before the request is sent; hideLoading exists to
        // dismiss it from outside.
        showLoading("提交中...");
        NetworkUtils.createApi("https://api.service.example/").makeInvoice(makeInvoiceParams).enqueue(new BillInvoiceCallback(this));

    }

    @Override
    public void onTobbarViewClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left:
                // finish does not return early, so the refresh event is still posted after the
                // close is requested. Only the left icon posts it.
                finish();

                EventBus.getDefault().post(new Event("resh_invoce", "RESH"));
                break;
        }
    }


    @OnClick({R.id.tv_company, R.id.tv_personal, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                invoiceType = "1";
                tvCompany.setSelected(true);
                tvPersonal.setSelected(false);
                // Switching the type also switches the taxpayer marker and hint, keeping the
                // visible required cue in step with the check in submitInvoice.
                ivTaxpayer.setVisibility(View.VISIBLE);
                etTaxpayer.setHint("请输入纳税人识别号(必填）");

                break;
            case R.id.tv_personal:
                invoiceType = "2";
                tvCompany.setSelected(false);
                tvPersonal.setSelected(true);
                ivTaxpayer.setVisibility(View.GONE);
                etTaxpayer.setHint("请输入纳税人识别号(选填）");
                break;
            case R.id.tv_submit:
                submitInvoice();
                break;
        }
    }

}
