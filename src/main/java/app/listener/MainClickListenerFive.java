/*
 * Forwards a debounced click on a main screen view to MainActivity.onViewClicked, which chooses
 * the behaviour from the view. The ButterKnife base drops rapid repeat clicks, and the binding is
 * only held.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.MainActivity_ViewBinding;

public class MainClickListenerFive extends DebouncingOnClickListener {
  public final MainActivity_ViewBinding binding;
  public final MainActivity activity;

  public MainClickListenerFive(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
