/*
 * Connects PersonalActivity's layout views to its fields. The constructor finds each required view
 * in source, stores it on the target, and attaches click listeners to the header row, the date row
 * and the save button. unbind nulls those fields, removes the listeners and marks the binding as
 * cleared, so it can succeed only once.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.PersonalAccountClickListener;
import app.ui.callback.PersonalSettingsClickListener;
import app.ui.callback.PersonalProfileClickListener;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the guard in unbind checks for.
   */
  public T target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  public View rlHeaderView;

  public View rlDateView;

  public View tvSaveView;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised if the view is missing or of a
    // different type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlHeader, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // Each click listener is given both this binding and the target activity.
    view.setOnClickListener(new PersonalAccountClickListener(this, target));
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new PersonalSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new PersonalProfileClickListener(this, target));
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", Topbar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeader = null;
    target.rlHeader = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvSave = null;
    target.topbar = null;
    target.tvTel = null;
    target.etNickname = null;

    // Removing the listeners stops the views from keeping alive the listener objects that were
    // given the target.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
