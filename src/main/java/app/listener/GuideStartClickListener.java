/*
 * Click handler for the guide screen's start control that opens MainActivity and finishes the
 * guide through the activity's launchActivityAndFinish helper.
 */
package app.listener;

import android.view.View;

import com.sybetix.miaoxu.view.ui.GuideActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;

public class GuideStartClickListener implements View.OnClickListener {

  public final GuideActivity activity;

  public GuideStartClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.launchActivityAndFinish(MainActivity.class);
  }
}
