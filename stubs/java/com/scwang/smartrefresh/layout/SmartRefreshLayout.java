// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout): a FrameLayout around one
// scrolling child. Pulling down at the top starts a refresh, pulling up at the bottom starts a load-more;
// each calls its listener once and stays in that state until finishRefresh()/finishLoadMore(). Load-more
// needs a listener and can be turned off with setEnableLoadMore(false).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mOnRefresh;
    private OnLoadMoreListener mOnLoadMore;
    private boolean mRefreshAllowed = true;
    private boolean mLoadMoreAllowed = true;
    private boolean mNoMore;
    protected boolean mRefreshing;
    protected boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;
    private final float mTriggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mRefreshAllowed = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreAllowed = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefresh = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMore = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        mNoMore = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMore = true;
        return this;
    }

    private boolean canPull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (mRefreshing || mLoading) {
            return false;
        }
        if (dy > 0) {
            return mRefreshAllowed && (content == null || !content.canScrollVertically(-1));
        }
        return mLoadMoreAllowed && mOnLoadMore != null && !mNoMore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return Math.abs(dy) > mTouchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) >= mTriggerDistance && canPull(dy)) {
                if (dy > 0) {
                    mRefreshing = true;
                    if (mOnRefresh != null) {
                        mOnRefresh.onRefresh(this);
                    }
                } else {
                    mLoading = true;
                    mOnLoadMore.onLoadMore(this);
                }
            }
        }
        return true;
    }
}
