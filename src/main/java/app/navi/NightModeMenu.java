/*
 * Shows a navigation settings popup and keeps a NightModeSettings object in step with the user's
 * choices, reporting changes to a NightMenuListener. All clicks arrive in onClick and are routed
 * by view id. Route-preference and map-style choices are reported at once, and the traffic
 * checkbox is reported on every click. The four toggle rows are only read when the popup is
 * dismissed, where their states are combined into one flags value. As a NightMode, the menu
 * applies day or night styling to rootLayout and to every NightMode view beneath it. Apart from
 * listener and dismissListener, the fields are used without null checks and must be set before the
 * menu is used.
 */
package app.navi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.view.nightmode.NightMode;
import com.amap.api.navi.view.nightmode.NightModeCheckBox;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeRadioButton;
import com.amap.api.navi.view.nightmode.NightModeTextView;

import java.util.LinkedList;
import java.util.List;

public final class NightModeMenu extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener, NightMode {

  // View ids of the menu entries
  private static final int TRAFFIC_ID = 2147479737;
  private static final int MUNI_ID = 2147479740;
  private static final int CAMERA_ID = 2147479743;
  private static final int HIGHWAY_ID = 2147479746;
  private static final int RADIO1_ID = 2147479757;
  private static final int RADIO2_ID = 2147479758;
  private static final int AUTO_STYLE_ID = 2147479762;
  private static final int DAY_STYLE_ID = 2147479763;
  private static final int NIGHT_STYLE_ID = 2147479764;
  private static final int TRAFFIC_CHECK_ID = 2147479768;
  private static final int BACK_ID = 2147479769;

  public NightModeCheckBox    trafficCheck;
  public NightModeRadioButton firstRadio, secondRadio;

  /**
   * Holds the last reported values, and comparing against it stops repeated clicks from sending
   * duplicate notifications.
   */
  public NightModeSettings settings;
  public NightModeLinearLayout roadRow, highwayRow, trafficRow, cameraRow;
  public NightModeTextView autoStyleText, dayStyleText, nightStyleText;
  
  public NightModeLinearLayout rootLayout;
  public NightMenuListener listener;
  public OnDismissListener dismissListener;
  
  
  /**
   * onFlagsChanged fires only on dismissal, while the other three fire from clicks.
   */
  public interface NightMenuListener {
    public void onFlagsChanged(int flags);   
    public void onMapStyleChanged(MapStyle style);
    public void onTrafficChanged(boolean on);
    public void onRouteOptionChanged(int option);
  }

  /**
   * Walks the tree depth-first, adding each view that is a NightMode and descending into each
   * ViewGroup. The parent itself is not added, which is why processNightMode adds rootLayout
   * separately.
   */
  private void collectNightModeViews(List<NightMode> views, ViewGroup parent) {
    for (int i = 0, n = parent.getChildCount(); i < n; ++i) {
      View view = parent.getChildAt(i);
      if (view instanceof NightMode)
        views.add((NightMode) view);
      if (view instanceof ViewGroup)
        collectNightModeViews(views, (ViewGroup) view);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case MUNI_ID:
      // Road and highway exclude each other: selecting road while highway is selected clicks the
      // highway row, which runs the HIGHWAY_ID case and turns it off.
      boolean select = !roadRow.isSelected();
      roadRow.setSelected(select);
      if (select && highwayRow.isSelected())
        highwayRow.performClick();
      break;
    case CAMERA_ID:
      select = !cameraRow.isSelected();
      cameraRow.setSelected(select);
      if (select && highwayRow.isSelected())
        highwayRow.performClick();
      break;
    case HIGHWAY_ID:
      select = !highwayRow.isSelected();
      highwayRow.setSelected(select);
      // performClick runs onClick again for the other row. That nested call deselects the row, so
      // its own check on highway fails and it does not click back. For example, with road on,
      // selecting highway turns road off and the chain stops there.
      if (select && cameraRow.isSelected())
        cameraRow.performClick();
      if (select && roadRow.isSelected())
        roadRow.performClick();
      break;
    case TRAFFIC_ID:
      select = !trafficRow.isSelected();
      trafficRow.setSelected(select);
      break;
    case RADIO1_ID:
    case RADIO2_ID:
      // The first radio maps to 0 and the second to 1. Clicking the option that is already chosen
      // changes nothing and notifies nothing.
      int value = 0;
      if (view.getId() == RADIO1_ID)
        value = 0;
      else
        value = 1;
      if (settings.routePreference != value) {
        settings.routePreference = value;
        if (settings.routePreference == 0) {
          firstRadio.setSelected(true);
          secondRadio.setSelected(false);
        } else if (settings.routePreference == 1) {
          firstRadio.setSelected(false);
          secondRadio.setSelected(true);
        }
        if (listener != null)
          listener.onRouteOptionChanged(value);
      }
      break;
    case TRAFFIC_CHECK_ID:
      if (listener != null) {
        // The checkbox has already toggled by the time onClick runs, so its new state is sent.
        // This is not compared with settings.
        listener.onTrafficChanged(trafficCheck.isChecked());
      }
      break;

    case AUTO_STYLE_ID:
    case DAY_STYLE_ID:
    case NIGHT_STYLE_ID:
      MapStyle style = MapStyle.AUTO;
      if (view.getId() == AUTO_STYLE_ID)
        style = MapStyle.AUTO;
      else if (view.getId() == DAY_STYLE_ID)
        style = MapStyle.DAY;
      else
        style = MapStyle.NIGHT;
      // Exactly one style label ends up selected, and the listener hears only about a real change.
      if (settings.mapStyle != style) {
        settings.mapStyle = style;
        autoStyleText.setSelected(settings.mapStyle == MapStyle.AUTO);
        dayStyleText.setSelected(settings.mapStyle == MapStyle.DAY);
        nightStyleText.setSelected(settings.mapStyle == MapStyle.NIGHT);
        if (listener != null)
          listener.onMapStyleChanged(style);
      }
      break;

    case BACK_ID:
      dismiss();
      break;
    }
  }

  @Override
  public void onDismiss() {
    // Row states are packed into one value and compared with the last saved one, so closing
    // without changes sends no flags notification. dismissListener is still told in every case.
    final int flags = NightModeFlags.combine(trafficRow.isSelected(), cameraRow.isSelected(), roadRow.isSelected(), highwayRow.isSelected());
    if (settings.flags != flags) {
      settings.flags = flags;
      if (listener != null)
        listener.onFlagsChanged(flags);
    }
    if (dismissListener != null)
      dismissListener.onDismiss();
  }

  @Override
  public void processNightMode(boolean isDayMode) {
    // rootLayout goes first, then its descendants in tree order, and any null entry is skipped.
    List<NightMode> list = new LinkedList<NightMode>();
    list.add(rootLayout);
    collectNightModeViews(list, rootLayout);
    for (NightMode nm : list) {
      if (nm != null)
        nm.processNightMode(isDayMode);
    }
  }
}
