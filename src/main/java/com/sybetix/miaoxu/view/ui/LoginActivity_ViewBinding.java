/*
 * Wires a LoginActivity to its inflated layout. The constructor finds each required view, casts it
 * into the activity's field and attaches a click listener to the four clickable ones. unbind
 * reverses this by clearing the fields and the listeners. It works only once, because it clears
 * target at the end.
 */
package com.sybetix.miaoxu.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.ValidCodeButton;

import app.listener.LoginActionClickListener;
import app.listener.LoginQuaternaryClickListener;
import app.listener.LoginSecondaryClickListener;
import app.listener.LoginTertiaryClickListener;

/**
 * Binds the login screen's views and routes the four clickable ones to onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  public T target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners without reading
   * the activity's fields.
   */
  public View viewIvBack;

  public View viewIvClear;

  public View viewBtCode;

  public View viewBtLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener gets both this binding and the target activity.
    view.setOnClickListener(new LoginSecondaryClickListener(this, target));
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new LoginTertiaryClickListener(this, target));
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", ValidCodeButton.class);
    viewBtCode = view;
    view.setOnClickListener(new LoginQuaternaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    viewBtLogin = view;
    view.setOnClickListener(new LoginActionClickListener(this, target));
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so an activity can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the views.
    target.ivBack = null;
    target.etPhone = null;
    target.ivClear = null;
    target.etCode = null;
    target.btCode = null;
    target.btLogin = null;
    target.tvAgreement = null;

    // Listeners are detached so the views no longer hold objects that reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtCode.setOnClickListener(null);
    viewBtCode = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;

    this.target = null;
  }
}
