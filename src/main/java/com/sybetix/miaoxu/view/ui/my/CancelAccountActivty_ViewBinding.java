/*
 * Binds CancelAccountActivty's views by id and attaches click listeners to the code button and the
 * cancel text. The bound views are kept so that unbind can detach those listeners again.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.ValidCodeButton;

import app.ui.callback.CancelAccountClickListener;
import app.ui.callback.CancelAccountSecondClickListener;

public class CancelAccountActivty_ViewBinding<T extends CancelAccountActivty> implements Unbinder {
  public T target;

  public View btCodeView;

  public View tvCancelView;

  @UiThread
  public CancelAccountActivty_ViewBinding(final T target, View source) {
    this.target = target;

    // A single untyped view variable is reused for each clickable view, because the untyped
    // reference is what receives the listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", CleanableEditText.class);
    // The view is first looked up untyped and then cast, so the same object can be both stored on
    // the target and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", ValidCodeButton.class);
    btCodeView = view;
    // The listener gets both this binding and the target; the separate class
    // CancelAccountSecondClickListener is used for the cancel text.
    view.setOnClickListener(new CancelAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new CancelAccountSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.llTop = null;
    target.tvTel = null;
    target.editCode = null;
    target.btCode = null;
    target.tvCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the target.
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
