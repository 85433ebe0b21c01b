/*
 * An alternative main screen that switches four fragments from a RadioGroup footer and offers a
 * scan button. Only the home fragment is added at start. switchFragment adds each other fragment
 * the first time it is chosen and afterwards only shows it, always hiding the current one in the
 * same transaction. Indexes here are 0-based, unlike in MainBaseActivity. The radio group reports
 * changes to MainGroupCheckListener, and selectFragment is the static route from outside into
 * switchFragment.
 */
package com.sybetix.miaoxu.view.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.MainGroupCheckListener;
import app.listener.MainGroupRunnable;
import app.util.StatusBarUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainGroupActivity extends AutoLayoutActivity {
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * 0-based position in fragments of the fragment now shown. It starts at the home fragment that
     * initFragments adds.
     */
    public int currentIndex = 0;
    /**
     * Set by the first back press and stays true until setExitPending clears it.
     */
    public boolean exitPending = false;

    @BindView(R.id.activity_main_scan_image)
    public ImageView activityMainScanImage;
    @BindView(R.id.activity_main_scan_image_line)
    public ImageView activityMainScanImageLine;
    @BindView(R.id.activity_main_foot_rg)
    public RadioGroup activityMainFootRg;
    @BindView(R.id.activity_main_fragment_ll)
    public LinearLayout activityMainFragmentLl;
    @BindView(R.id.activity_main_parent_rl)
    public RelativeLayout activityMainParentRl;
    @BindView(R.id.activity_main_home_rb)
    public RadioButton activityMainHomeRb;
    @BindView(R.id.activity_main_car_rb)
    public RadioButton activityMainCarRb;
    @BindView(R.id.activity_main_battery_rb)
    public RadioButton activityMainBatteryRb;
    @BindView(R.id.activity_main_my_rb)
    public RadioButton activityMainMyRb;

    /**
     * Public static entry, so code outside the class that holds this activity can switch
     * fragments.
     */
    public static void selectFragment(MainGroupActivity activity, int index) {
        activity.switchFragment(index);
    }

    public static void setExitPending(MainGroupActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
    }
    @OnClick({R.id.activity_main_scan_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_main_scan_image:
                // Without camera permission, this tap makes the system permission request and does
                // not open the scanner.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0x003c);
                } else {
                    launchActivity(QrScanActivity.class);
                }
                break;
        }
    }

    private void switchFragment(int index) {
        // Choosing the fragment already shown does nothing, which also keeps that fragment from
        // being hidden right after it is shown.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment targetFragment = fragments.get(index);
        Fragment currentFragment = fragments.get(currentIndex);
        // isAdded decides between adding the fragment to the container for the first time and a
        // plain show. Either way the old fragment is hidden in the same commit. Example: going
        // from 0 to 2 the first time adds OrderListFragment, and a later return to 2 only shows
        // it.
        if (targetFragment.isAdded()) {
            ft.show(targetFragment).hide(currentFragment).commit();
        } else {
            ft.add(R.id.activity_main_fragment_ll, targetFragment).hide(currentFragment).commit();
        }
        // Updated after the commit is queued, so the next call hides this fragment.
        currentIndex = index;
    }

    private void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        MapsFragment mapsFragment = new MapsFragment();
        OrderListFragment orderListFragment = new OrderListFragment();
        MyFragment myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(mapsFragment);
        fragments.add(orderListFragment);
        fragments.add(myFragment);
        // Only the home fragment is attached here, matching the starting currentIndex of 0. The
        // others wait for switchFragment.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main_fragment_ll, homeFragment).commit();
        initListeners();
    }

    private void initListeners() {
        activityMainFootRg.setOnCheckedChangeListener(new MainGroupCheckListener(this));
    }

    @Override
    public void onBackPressed() {
        // Same two-press exit as MainBaseActivity. A MainGroupRunnable holding this activity is
        // posted to run after 2000 ms.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainGroupRunnable(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_group);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // ButterKnife.bind must run first, because initFragments goes on to initListeners, which
        // uses the bound radio group.
        initFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent clicks the battery radio button and switches to position 1, MapsFragment.
        // If that fragment is already shown, switchFragment returns without changing anything.
        activityMainBatteryRb.performClick();
        switchFragment(1);
    }
}
