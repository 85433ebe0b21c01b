/*
 * Connects MainActivity's annotated fields, strings and click handler to the views in a source
 * layout, and undoes that in unbind. The constructor finds each view by id and stores it both in
 * the target and in a field of its own. Each view gets a listener object that holds this binding
 * and the target. The tab list and the title strings are filled last, so everything is set before
 * MainActivity uses it in initTextViews.
 */
package com.sybetix.miaoxu.view.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.listener.MainClickListenerFive;
import app.listener.MainClickListenerTwo;
import app.listener.MainClickListenerThree;
import app.listener.MainClickListenerFour;
import app.listener.MainClickListenerOne;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.BottomLayoutTextView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  public T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the click listeners after
   * it has cleared those fields.
   */
  public View viewTvShangcheng;

  public View viewTvFenlei;

  public View viewTvGouwuche;

  public View viewTvMy;

  public View viewIvQrscan;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shangcheng, "field 'tvShangcheng' and method 'onViewClicked'");
    target.tvShangcheng = Utils.castView(view, R.id.tv_shangcheng, "field 'tvShangcheng'", BottomLayoutTextView.class);
    viewTvShangcheng = view;
    view.setOnClickListener(new MainClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", BottomLayoutTextView.class);
    viewTvFenlei = view;
    view.setOnClickListener(new MainClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.tv_gouwuche, "field 'tvGouwuche' and method 'onViewClicked'");
    target.tvGouwuche = Utils.castView(view, R.id.tv_gouwuche, "field 'tvGouwuche'", BottomLayoutTextView.class);
    viewTvGouwuche = view;
    view.setOnClickListener(new MainClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", BottomLayoutTextView.class);
    viewTvMy = view;
    view.setOnClickListener(new MainClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qrscan, "field 'ivQrscan' and method 'onViewClicked'");
    target.ivQrscan = Utils.castView(view, R.id.iv_qrscan, "field 'ivQrscan'", ImageView.class);
    viewIvQrscan = view;
    view.setOnClickListener(new MainClickListenerFive(this, target));
    // The list order home, maps, order, my must match MainActivity's title and drawable arrays,
    // because MainBaseActivity pairs them by position.
    target.layoutTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_shangcheng, "field 'layoutTextViews'", BottomLayoutTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'layoutTextViews'", BottomLayoutTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'layoutTextViews'", BottomLayoutTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'layoutTextViews'", BottomLayoutTextView.class));

    // Strings are read from the source view's resources, so they follow its configuration.
    Resources res = source.getResources();
    target.home = res.getString(R.string.main_home);
    target.maps = res.getString(R.string.main_maps);
    target.order = res.getString(R.string.main_order);
    target.my = res.getString(R.string.main_my);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShangcheng = null;
    target.tvFenlei = null;
    target.tvGouwuche = null;
    target.tvMy = null;
    target.ivQrscan = null;
    target.layoutTextViews = null;

    // Removing the listeners drops the views' references to the listener objects, which hold this
    // binding and the target.
    viewTvShangcheng.setOnClickListener(null);
    viewTvShangcheng = null;
    viewTvFenlei.setOnClickListener(null);
    viewTvFenlei = null;
    viewTvGouwuche.setOnClickListener(null);
    viewTvGouwuche = null;
    viewTvMy.setOnClickListener(null);
    viewTvMy = null;
    viewIvQrscan.setOnClickListener(null);
    viewIvQrscan = null;

    this.target = null;
  }
}
