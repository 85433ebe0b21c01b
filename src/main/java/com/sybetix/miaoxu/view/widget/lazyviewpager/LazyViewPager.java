/*
 * A ViewPager subclass that adds no behaviour of its own. Its constructors only let it be created
 * from code or declared in layouts.
 */
package com.sybetix.miaoxu.view.widget.lazyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager that keeps only the pages next to the shown one (ViewPager's default), so a page is
 * created when it is about to be shown.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        // ViewPager has no three-argument constructor, so this one delegates to the two-argument
        // form.
        this(context, attrs);
    }
}
