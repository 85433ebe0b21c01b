/*
 * Binds GetCodeActivity's four view fields from a source view and sends clicks on the back image
 * to a BackClickListener. unbind reverses this. Each view is looked up as a required id, so an id
 * missing from the layout fails when the binding is built. unbind may run only once: a second call
 * throws, because target is already null by then.
 */
package com.sybetix.miaoxu.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.codeeditview.SplitEditTextView;

import login.BackClickListener;

public class GetCodeActivity_ViewBinding<T extends GetCodeActivity> implements Unbinder {
  public T target;

  public View viewIvBack;

  @UiThread
  public GetCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The looked-up view is also kept in viewIvBack so that unbind can still detach its listener
    // after the target's fields are nulled.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener is built with both this binding and the target.
    view.setOnClickListener(new BackClickListener(this, target));
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SplitEditTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llTop = null;
    target.etCode = null;
    target.tvTip = null;

    // The listener is removed through the saved view, because target.ivBack was already set to
    // null above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // target is nulled last, which is what makes the guard at the top reject a repeated unbind.
    this.target = null;
  }
}
