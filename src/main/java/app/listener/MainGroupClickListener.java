/*
 * ButterKnife debouncing click listener that forwards clicks on bound views to
 * MainGroupActivity.onViewClicked; the debouncing base drops rapid repeat clicks before doClick
 * runs.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.MainGroupActivity;
import com.sybetix.miaoxu.view.ui.MainGroupActivity_ViewBinding;

public class MainGroupClickListener extends DebouncingOnClickListener {

  public final MainGroupActivity_ViewBinding binding;

  public final MainGroupActivity activity;

  public MainGroupClickListener(MainGroupActivity_ViewBinding binding, MainGroupActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
