/*
 * Supplies two order-list pages to a ViewPager. Page 0 returns a fragment made when the adapter is
 * built, and any other index gets a new fragment each time getItem runs. FragmentPagerAdapter
 * calls getItem only when its FragmentManager holds no fragment for that position.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sybetix.miaoxu.view.ui.order.OrderListFragment;

/**
 * Pager with two pages where index 0 reuses the adapter's fragment; getItem creates a new one for index 1.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {


    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public final int pageCount = 2;
    public OrderListFragment orderFragment = null;


    {
        // This instance initializer runs after the superclass constructor, so orderFragment exists
        // before any call to getItem.
        orderFragment = new OrderListFragment();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;

        switch (i) {
            case 0:
                fragment = orderFragment;
                break;
            default:
                fragment = new OrderListFragment();
                break;

        }
        return fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
