/*
 * Builds the order screen from three tabs. Each tab is backed by its own OrderFragment, whose
 * "order_type" argument is the tab's type code. A LazyViewPager pages through them via
 * OrderTabPagerAdapter. The tab list and the fragment list are filled in the same loop, so entry i
 * of one pairs with entry i of the other.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Tab;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.lazyviewpager.LazyViewPager;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pager.FragmentPagerBase;

public class OrderListFragment extends BaseFragment {
    public static final int firstTabIndex = 0;
    /**
     * Type codes passed to each tab's OrderFragment as its "order_type" argument.
     */
    public static final String completedState = "41",
            chargingState = "30",
            unfinishedState = "100";
    @BindView(R.id.tab_title)
    public TabLayout tabTitle;
    @BindView(R.id.content_panle)
    public LazyViewPager contentPanle;
    @BindView(R.id.topbar)
    public Topbar topbar;
    public List<Tab> tabs;
    public List<Fragment> fragments = new ArrayList<>();
    public OrderTabPagerAdapter pagerAdapter;

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tabs are built here, after onCreateView has bound tabTitle, contentPanle and topbar.
        initTabs();
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        topbar.setTitle("订单");

        tabs = new ArrayList<>();
        tabs.add(new Tab("已完成", completedState));
        tabs.add(new Tab("充电中", chargingState));
        tabs.add(new Tab("未完成", unfinishedState));

        for (Tab tab : tabs) {
            tabTitle.addTab(tabTitle.newTab().setText(tab.getTabNum()));

            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("order_type", tab.getType());
            fragment.setArguments(bundle);
            fragments.add(fragment);

        }
        // The child FragmentManager is used because the pages are nested inside this fragment.
        pagerAdapter = new OrderTabPagerAdapter(getChildFragmentManager());
        contentPanle.setAdapter(pagerAdapter);
        // Linking the TabLayout to the pager makes it take its titles from getPageTitle and keeps
        // the selected tab in step with the current page.
        tabTitle.setupWithViewPager(contentPanle);
    }

    /**
     * Serves the prebuilt fragments by position. getCount returns tabs.size(), so tabs and
     * fragments must keep the same length, or getItem goes out of range.
     */
    class OrderTabPagerAdapter extends FragmentPagerBase {

        public OrderTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(ViewGroup container, int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTabNum();
        }
    }
}
