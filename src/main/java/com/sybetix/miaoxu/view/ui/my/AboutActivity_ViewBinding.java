/*
 * Connects AboutActivity's view fields to the views of its layout and undoes that on unbind. The
 * constructor looks up each required view, casts it to the field's type and attaches a click
 * listener to the back image. The back image is also kept in backClickView so unbind can detach
 * that listener after the activity's fields have been cleared. unbind works once: afterwards
 * target is null and a second call throws.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.AboutActivityClickListener;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    public T target;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and handler so that error points at them.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a type mismatch in the layout
        // fails at bind time.
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = backView;
        backView.setOnClickListener(new AboutActivityClickListener(this, target));
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvHttp = Utils.findRequiredViewAsType(view, R.id.tv_http, "field 'tvHttp'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", Topbar.class);
        }

    @Override
    @CallSuper
    public void unbind() {
        com.sybetix.miaoxu.view.ui.my.AboutActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivBack = null;
        target.ivPic = null;
        target.tvContent = null;
        target.tvTel = null;
        target.tvHttp = null;
        target.topbar = null;

        // Goes through backClickView because target.ivBack was already set to null above.
        backClickView.setOnClickListener(null);
        backClickView = null;
        this.target = null;
    }
    public View backClickView;

}
