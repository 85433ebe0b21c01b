/*
 * Maps the main tab bar's radio buttons to fragment indexes and asks MainGroupActivity to show the
 * fragment at that index.
 */
package app.listener;

import android.widget.RadioGroup;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.ui.MainGroupActivity;

public class MainGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

  public final MainGroupActivity activity;

  public MainGroupCheckListener(MainGroupActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The index order is home 0, battery 1, car 2, my 3, independent of the order of the cases;
    // any other checked id is ignored and no fragment changes.
    switch (checkedId) {
      case R.id.activity_main_battery_rb:
        MainGroupActivity.selectFragment(activity, 1);
        break;
      case R.id.activity_main_car_rb:
        MainGroupActivity.selectFragment(activity, 2);
        break;
      case R.id.activity_main_home_rb:
        MainGroupActivity.selectFragment(activity, 0);
        break;
      case R.id.activity_main_my_rb:
        MainGroupActivity.selectFragment(activity, 3);
        break;
    }
  }
}
