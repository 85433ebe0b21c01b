/*
 * Binds the map view and the location button from the inflated layout into the fragment, and sends
 * the button's clicks to a ViewClickListener; unbind clears these fields and the click listener.
 */
package com.sybetix.miaoxu.view.ui.maps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.amap.api.maps.MapView;

import listener.ViewClickListener;

public class MapsFragment_ViewBinding<T extends MapsFragment> implements Unbinder {
  public T target;

  public View ivLocationView;

  @UiThread
  public MapsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    // The listener is given both this binding and the fragment.
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.ivLocation = null;

    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    this.target = null;
  }
}
