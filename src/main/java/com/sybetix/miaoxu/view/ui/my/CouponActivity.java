/*
 * Coupon screen with three tabs, charge, coffee and internet, over a ViewPager filled by
 * CouponPagerAdapter. The TYPE_ constants are page indexes. Tapping a tab text moves the pager to
 * that index, and onPageSelected, which runs for taps and swipes alike, marks only the matching
 * tab as selected. initView starts on the charge page and selects its tab directly. The top bar's
 * left icon closes the screen.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.StatusBarUtils;

import adapter.CouponPagerAdapter;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity implements Topbar.OnTopbarClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_charge)
    public TextView tvCharge;
    @BindView(R.id.tv_coffee)
    public TextView tvCoffee;
    @BindView(R.id.content_panle)
    public ViewPager contentPanle;
    @BindView(R.id.tv_interner)
    public TextView tvInterner;

    /**
     * Pager page indexes 0 to 2, used by both setCurrentItem and onPageSelected, so their order
     * must match the adapter's pages.
     */
    public static final int TYPE_CHARGE = 0; //充电券
    public static final int TYPE_COFFEE = 1; //咖啡券
    public static final int TYPE_INTERNET = 2; //互联网券
    public CouponPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initView();
    }

    private void initView() {
        topbar.setTitle("优惠券")
                .setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);

        // The pager adapter is built on the support fragment manager.
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        contentPanle.setAdapter(pagerAdapter);
        // The page listener is only added below, so the charge tab is selected by hand here
        // instead of through onPageSelected.
        contentPanle.setCurrentItem(TYPE_CHARGE);
        tvCharge.setSelected(true);
        contentPanle.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left icon closes the screen; other top bar clicks are ignored.
        if (v.getId()==R.id.iv_left){
            finish();
        }
    }

    @OnClick({R.id.tv_charge, R.id.tv_coffee, R.id.tv_interner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_charge:
                // Only the page changes here; the tab highlight follows in onPageSelected once the
                // pager reports the new page.
                contentPanle.setCurrentItem(TYPE_CHARGE);
                break;
            case R.id.tv_coffee:
                contentPanle.setCurrentItem(TYPE_COFFEE);
                break;
            case R.id.tv_interner:
                contentPanle.setCurrentItem(TYPE_INTERNET);
                break;
        }
    }

    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position outside 0 to 2 leaves all three tabs as they were.
        switch (position) {
            case TYPE_CHARGE:
                tvCharge.setSelected(true);
                tvCoffee.setSelected(false);
                tvInterner.setSelected(false);
                break;
            case TYPE_COFFEE:
                tvCharge.setSelected(false);
                tvCoffee.setSelected(true);
                tvInterner.setSelected(false);
                break;
            case TYPE_INTERNET:
                tvCharge.setSelected(false);
                tvCoffee.setSelected(false);
                tvInterner.setSelected(true);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
