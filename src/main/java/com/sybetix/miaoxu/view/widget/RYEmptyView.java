/*
 * A FrameLayout that builds its own spinner and retry text, switches which one is visible, and
 * hides a bound content view while either shows. Callers bind the content view and the reload
 * listener, call show before loading, showNetworkError on failure and hide on success. release
 * drops both references when the screen goes away.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a content view while it loads or failed to load: a spinner while loading, a
 * network-error text that reloads when tapped, and the content itself once hidden.
 */
public class RYEmptyView extends FrameLayout {

    public ProgressBar loadingView;
    public TextView errorView;
    public View contentView;

    public RYEmptyView(Context context) {
        // The shorter constructors chain to the three-argument one, so the children are built
        // exactly once whichever is used.
        this(context, null);
    }

    public RYEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RYEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("网络异常，点击重试");
        errorView.setGravity(Gravity.CENTER);
        // Starts in the loading state: spinner visible, error text hidden.
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view that is hidden while this one shows, and shown again by hide.
     */
    public void bindContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setOnReloadListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void show() {
        showState(true);
    }

    public void showNetworkError() {
        showState(false);
    }

    /**
     * Both states pass through here, so the spinner and the error text are never visible at the
     * same time.
     */
    private void showState(boolean loading) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        errorView.setVisibility(loading ? GONE : VISIBLE);
        // The content view is optional; without one, only this view and its children change.
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }

    public void hide() {
        // Only this view is hidden; its children keep their last visibility, so the next show or
        // showNetworkError sets them again.
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Lets go of the content view and the reload listener, so neither outlives the screen.
     */
    public void release() {
        contentView = null;
        // Clearing the listener means a tap on the error text no longer starts a reload.
        errorView.setOnClickListener(null);
    }
}
