/*
 * Binds the topbar, the password field and the save button into an UpdateRechargePswdActivity, and
 * puts a click listener on the save button. unbind reverses this once. The button is also kept in
 * viewTvSave, so its listener can still be removed after the target's fields are cleared.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.UpdateRechargePswdClickListener;

/**
 * Binds the charge-password screen and routes the save click to onViewClicked.
 */
public class UpdateRechargePswdActivity_ViewBinding<T extends UpdateRechargePswdActivity> implements Unbinder {
  public T target;

  public View viewTvSave;

  @UiThread
  public UpdateRechargePswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    // The found view serves both as the typed tvSave field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new UpdateRechargePswdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etPswd = null;
    target.tvSave = null;

    // Detaching the listener drops its references to this binding and the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
