package com.sybetix.miaoxu.view.widget.lazyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager that keeps only the pages next to the shown one, so a page is created when it is about
 * to be shown.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public LazyViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }
}
