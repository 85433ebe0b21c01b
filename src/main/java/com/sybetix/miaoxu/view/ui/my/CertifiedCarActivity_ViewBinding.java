/*
 * Binds CertifiedCarActivity's views by id and gives each of the three photo slots and the submit
 * button its own click listener class. The bound clickable views are kept so unbind can detach
 * their listeners and null every field.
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
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.CertifiedCarClickListener;
import app.ui.callback.CertifiedCarFourthClickListener;
import app.ui.callback.CertifiedCarSecondClickListener;
import app.ui.callback.CertifiedCarThirdClickListener;

public class CertifiedCarActivity_ViewBinding<T extends CertifiedCarActivity> implements Unbinder {
  public T target;

  public View ivZtPicView;

  public View ivFbPicView;

  public View ivCarPicView;

  public View tvSubmitView;

  @UiThread
  public CertifiedCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    // Each clickable view is fetched untyped and then cast, so the same object serves as the typed
    // field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.iv_zt_pic, "field 'ivZtPic' and method 'onViewClicked'");
    target.ivZtPic = Utils.castView(view, R.id.iv_zt_pic, "field 'ivZtPic'", ImageView.class);
    ivZtPicView = view;
    // Each listener class receives this binding and the target; the photo slots and submit use
    // four distinct classes.
    view.setOnClickListener(new CertifiedCarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_fb_pic, "field 'ivFbPic' and method 'onViewClicked'");
    target.ivFbPic = Utils.castView(view, R.id.iv_fb_pic, "field 'ivFbPic'", ImageView.class);
    ivFbPicView = view;
    view.setOnClickListener(new CertifiedCarSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_car_pic, "field 'ivCarPic' and method 'onViewClicked'");
    target.ivCarPic = Utils.castView(view, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    ivCarPicView = view;
    view.setOnClickListener(new CertifiedCarThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new CertifiedCarFourthClickListener(this, target));
    // The VIN field and the plate text get no listener and are bound by type only.
    target.etVinCode = Utils.findRequiredViewAsType(source, R.id.et_vin_code, "field 'etVinCode'", CleanableEditText.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivZtPic = null;
    target.ivFbPic = null;
    target.ivCarPic = null;
    target.tvSubmit = null;
    target.etVinCode = null;
    target.tvCarNum = null;

    // Clearing the listeners before dropping the references stops the views from keeping the
    // target reachable through them.
    ivZtPicView.setOnClickListener(null);
    ivZtPicView = null;
    ivFbPicView.setOnClickListener(null);
    ivFbPicView = null;
    ivCarPicView.setOnClickListener(null);
    ivCarPicView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
