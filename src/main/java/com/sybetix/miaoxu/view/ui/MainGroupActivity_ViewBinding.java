/*
 * Wires the main screen's views into a MainGroupActivity and later takes that wiring down again.
 * The constructor looks up each required view by id in source and stores it in the matching target
 * field. It also gives the scan image a MainGroupClickListener built from this binding and the
 * target. unbind reverses all of it, and because the binding holds the target reference between
 * the two calls, unbind may run only once.
 */
package com.sybetix.miaoxu.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;

import app.listener.MainGroupClickListener;

public class MainGroupActivity_ViewBinding<T extends MainGroupActivity> implements Unbinder {
  public T target;

  /**
   * Kept apart from the target field so that unbind can still detach the click listener after
   * target.activityMainScanImage has already been set to null.
   */
  public View viewActivityMainScanImage;

  @UiThread
  public MainGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityMainHomeRb = Utils.findRequiredViewAsType(source, R.id.activity_main_home_rb, "field 'activityMainHomeRb'", RadioButton.class);
    target.activityMainBatteryRb = Utils.findRequiredViewAsType(source, R.id.activity_main_battery_rb, "field 'activityMainBatteryRb'", RadioButton.class);
    target.activityMainCarRb = Utils.findRequiredViewAsType(source, R.id.activity_main_car_rb, "field 'activityMainCarRb'", RadioButton.class);
    target.activityMainMyRb = Utils.findRequiredViewAsType(source, R.id.activity_main_my_rb, "field 'activityMainMyRb'", RadioButton.class);
    target.activityMainFootRg = Utils.findRequiredViewAsType(source, R.id.activity_main_foot_rg, "field 'activityMainFootRg'", RadioGroup.class);
    target.activityMainFragmentLl = Utils.findRequiredViewAsType(source, R.id.activity_main_fragment_ll, "field 'activityMainFragmentLl'", LinearLayout.class);
    // The scan image is first found as a plain View because the same reference is used three
    // times: it is cast into the target field, remembered in viewActivityMainScanImage, and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.activity_main_scan_image, "field 'activityMainScanImage' and method 'onViewClicked'");
    target.activityMainScanImage = Utils.castView(view, R.id.activity_main_scan_image, "field 'activityMainScanImage'", ImageView.class);
    viewActivityMainScanImage = view;
    view.setOnClickListener(new MainGroupClickListener(this,target));
    target.activityMainScanImageLine = Utils.findRequiredViewAsType(source, R.id.activity_main_scan_image_line, "field 'activityMainScanImageLine'", ImageView.class);
    target.activityMainParentRl = Utils.findRequiredViewAsType(source, R.id.activity_main_parent_rl, "field 'activityMainParentRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMainHomeRb = null;
    target.activityMainBatteryRb = null;
    target.activityMainCarRb = null;
    target.activityMainMyRb = null;
    target.activityMainFootRg = null;
    target.activityMainFragmentLl = null;
    target.activityMainScanImage = null;
    target.activityMainScanImageLine = null;
    target.activityMainParentRl = null;

    viewActivityMainScanImage.setOnClickListener(null);
    viewActivityMainScanImage = null;

    this.target = null;
  }
}
