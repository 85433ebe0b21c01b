package app.listener;

import android.widget.RadioGroup;

import com.sybetix.miaoxu.view.ui.MainGroupActivity;

public class MainGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

  public final MainGroupActivity activity;

  public MainGroupCheckListener(MainGroupActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case 2131296308:
        MainGroupActivity.selectFragment(activity, 1);
        break;
      case 2131296309:
        MainGroupActivity.selectFragment(activity, 2);
        break;
      case 2131296312:
        MainGroupActivity.selectFragment(activity, 0);
        break;
      case 2131296313:
        MainGroupActivity.selectFragment(activity, 3);
        break;
    }
  }
}
