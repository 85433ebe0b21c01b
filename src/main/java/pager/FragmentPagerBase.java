/*
 * Lets subclasses build each page knowing the pager that will hold it: instantiateItem records the
 * container, and the base adapter's getItem(int) then forwards it to getItem(container, position).
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Fragment pager whose pages are asked for together with the pager that shows them.
 */
public abstract class FragmentPagerBase extends FragmentPagerAdapter {

    /**
     * The pager of the page being created; set in instantiateItem just before getItem runs.
     */
    public ViewGroup container;

    public FragmentPagerBase(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment getItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This must run before the super call. FragmentPagerAdapter calls getItem from inside
        // instantiateItem only when no fragment for that position exists yet, so the field holds
        // the right pager at that moment.
        this.container = container;
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        // If called before any instantiateItem, container is still null.
        return getItem(container, position);
    }

    /**
     * Marks a page that loads its data only when it is shown.
     */
    public interface LazyLoadListener {
    }
}
