/*
 * Connects CityChooseActivity's four view fields to the views in its layout and clears them again.
 * The constructor looks each view up by id in source and assigns it to the target. unbind nulls
 * those fields and drops the target, so it can run only once.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.util.SideBar;
import com.sybetix.miaoxu.view.widget.Topbar;

public class CityChooseActivity_ViewBinding<T extends CityChooseActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind.
   */
  public T target;

  @UiThread
  public CityChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", Topbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.dialog_tv = Utils.findRequiredViewAsType(source, R.id.dialog_tv, "field 'dialog_tv'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.listView = null;
    target.dialog_tv = null;
    target.sideBar = null;

    // Clearing target last is what marks this binding as used up.
    this.target = null;
  }
}
