/*
 * Connects a QrScanActivity to its layout. Each required view is looked up by id in source and
 * stored in the target's field. Four of them, tv_pic, iv_input, ll_swith and ll_site, get their
 * own listener objects built from this binding and the target, and those four views are also kept
 * in fields here. That lets unbind detach their listeners after the target's fields are cleared.
 * unbind nulls every bound field, removes the four listeners and drops the target, and it may run
 * only once.
 */
package com.sybetix.miaoxu.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.zxing.view.ViewfinderView;

import app.listener.QrScanBindClickListener;
import app.listener.QrScanManualInputClickListener;
import app.listener.QrScanTorchClickListener;
import app.listener.QrScanNearbyStationsClickListener;

public class QrScanActivity_ViewBinding<T extends QrScanActivity> implements Unbinder {
  public T target;

  /**
   * Used only by unbind; it is set once in the constructor and cleared right after its listener is
   * removed.
   */
  public View viewTvPic;

  public View viewIvInput;

  public View viewLlSwith;

  public View viewLlSite;

  @UiThread
  public QrScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, in the same order each time: the view is found as a plain
    // View, cast into the target field, remembered in its own field, and then given a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.scanViewFinderView = Utils.findRequiredViewAsType(source, R.id.capture_viewfinder_view, "field 'scanViewFinderView'", ViewfinderView.class);
    target.preview_view = Utils.findRequiredViewAsType(source, R.id.qr_preview_view, "field 'preview_view'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    viewTvPic = view;
    view.setOnClickListener(new QrScanBindClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_input, "field 'ivInput' and method 'onViewClicked'");
    target.ivInput = Utils.castView(view, R.id.iv_input, "field 'ivInput'", LinearLayout.class);
    viewIvInput = view;
    view.setOnClickListener(new QrScanManualInputClickListener(this,target));
    target.tvSwith = Utils.findRequiredViewAsType(source, R.id.tv_swith, "field 'tvSwith'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_swith, "field 'llSwith' and method 'onViewClicked'");
    target.llSwith = Utils.castView(view, R.id.ll_swith, "field 'llSwith'", LinearLayout.class);
    viewLlSwith = view;
    view.setOnClickListener(new QrScanTorchClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_site, "field 'llSite' and method 'onViewClicked'");
    target.llSite = Utils.castView(view, R.id.ll_site, "field 'llSite'", LinearLayout.class);
    viewLlSite = view;
    view.setOnClickListener(new QrScanNearbyStationsClickListener(this,target));
    target.ivSwith = Utils.findRequiredViewAsType(source, R.id.iv_swith, "field 'ivSwith'", ImageView.class);
    target.ivInputState = Utils.findRequiredViewAsType(source, R.id.iv_input_state, "field 'ivInputState'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than calling
    // setOnClickListener on views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.scanViewFinderView = null;
    target.preview_view = null;
    target.tvPic = null;
    target.ivInput = null;
    target.tvSwith = null;
    target.llSwith = null;
    target.llSite = null;
    target.ivSwith = null;
    target.ivInputState = null;

    // Listeners are removed through the fields saved at bind time, because the target's own fields
    // were nulled just above.
    viewTvPic.setOnClickListener(null);
    viewTvPic = null;
    viewIvInput.setOnClickListener(null);
    viewIvInput = null;
    viewLlSwith.setOnClickListener(null);
    viewLlSwith = null;
    viewLlSite.setOnClickListener(null);
    viewLlSite = null;

    this.target = null;
  }
}
