/*
 * Shows a screen with a back button in the top bar and two VIN status tabs, valid and disabled.
 * onCreate inflates the layout, binds the views and makes the status bar transparent, then
 * initViews builds the top bar and the tab list. A click on the left top-bar icon finishes the
 * activity. TabPagerAdapter reads this activity's tabs and fragments lists for its page count,
 * pages and titles, so the two lists pair up by index.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.Tab;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.lazyviewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import pager.FragmentPagerBase;
import app.util.StatusBarUtils;

public class VinListActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener{


    @BindView(R.id.topbar)
    public Topbar topbar;

    @BindView(R.id.tabTitle)
    public TabLayout tabTitle;

    @BindView(R.id.contentPanle)
    public LazyViewPager contentPanle;

    public List<Tab> tabs;
    public TabPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Status codes carried by each Tab, "0" for valid and "1" for disabled, as the trailing
     * comments say.
     */
    public static final  String VALID_STATUS = "0";//有效
    public static final  String DISABLED_STATUS = "1";//停用

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ahqm_activity_vinlist);
        // Binding has to follow setContentView because it finds views in the inflated layout. It
        // also has to come before initViews, which uses topbar.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onTobbarViewClick(View v) {
        if(v.getId() == R.id.iv_left){
            finish();
        }
    }

    private void initViews(){
        topbar.setTitle("VIN码")
                .setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);
        // Tab order here sets the page order: position 0 is the valid tab and position 1 is the
        // disabled tab.
        tabs = new ArrayList<>();
        tabs.add(new Tab("有效",VALID_STATUS));
        tabs.add(new Tab("停用",DISABLED_STATUS));

    }

    class TabPagerAdapter extends FragmentPagerBase{

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from tabs while getItem indexes fragments. So fragments must hold at
            // least as many entries as tabs; with the two tabs here, that means at least two.
            return tabs.size();
        }

        @Override
        public Fragment getItem(ViewGroup container, int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title for each position is getTabNum of the Tab at that same index.
            return tabs.get(position).getTabNum();
        }
    }
}
