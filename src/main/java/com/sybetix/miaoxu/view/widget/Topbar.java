/*
 * A RelativeLayout that builds its back view, title and right text in code. Screens set it up with
 * the chained setters, finish with build, and then register one listener; setting another replaces
 * it. Both clickable children use a TopbarViewClickListener built on this bar. performAction lets
 * outside code set the right text and report it to the listener as if it had been tapped.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import agreement.TopbarViewClickListener;

/**
 * Title bar: a back view on the left (id R.id.iv_left, hidden until setLeftVisible(true)), the
 * title in the middle and a text on the right. Taps on the back view and the right text go to
 * the listener.
 */
public class Topbar extends RelativeLayout {

    public ImageView leftView;
    public TextView titleView;
    public TextView rightView;
    public OnTopbarClickListener listener;

    public Topbar(Context context) {
        this(context, null);
    }

    public Topbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Topbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp turned into pixels for the current screen; for example, 36 px at a density of 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftView = new ImageView(context);
        // A fixed id lets listeners tell the back view apart, as the activities do by comparing
        // v.getId() with R.id.iv_left.
        leftView.setId(R.id.iv_left);
        leftView.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftView.setPadding(padding, padding, padding, padding);
        leftView.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        // CENTER_VERTICAL keeps the back view centred in the bar's height whatever that height is.
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the side views, so the title stays mid-bar
        // whatever the side widths are.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        // A fixed id of its own, so listeners can tell the right text from the back view.
        rightView.setId(R.id.txt_right);
        rightView.setPadding(padding, padding, padding, padding);
        // Hidden until build finds text in it.
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        leftView.setOnClickListener(new TopbarViewClickListener(this));
        rightView.setOnClickListener(new TopbarViewClickListener(this));
    }

    public Topbar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public Topbar setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Shows the right text only when it has one.
     */
    public Topbar build() {
        // Must be called after the right text is set; setting text later does not change the
        // visibility on its own.
        rightView.setVisibility(TextUtils.isEmpty(rightView.getText()) ? GONE : VISIBLE);
        return this;
    }

    public Topbar hideRightView() {
        rightView.setVisibility(GONE);
        return this;
    }

    public void setOnTopbarClickListener(OnTopbarClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * Runs the right text's action: the text becomes the right text (formatted with args when
     * there are any), it carries tag, and the listener gets it as the tapped view.
     */
    public static void performAction(Topbar topbar, Object tag, String text, Object[] args) {
        // With null or empty args the text is used as it is and never goes through format; with
        // args {3}, "%d items" becomes "3 items".
        topbar.rightView.setText(args == null || args.length == 0 ? text : String.format(text, args));
        topbar.rightView.setTag(tag);
        // With no listener, the text and tag still change but nobody is told.
        if (topbar.listener != null) {
            topbar.listener.onTobbarViewClick(topbar.rightView);
        }
    }

    public interface OnTopbarClickListener {
        void onTobbarViewClick(View v);
    }
}
