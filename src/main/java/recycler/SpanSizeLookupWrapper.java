/*
 * Adapts a SpanSizeCallback to GridLayoutManager's lookup interface. For each position it hands
 * the callback the grid manager and the lookup it replaced, so the callback can fall back to the
 * old sizing.
 */
package recycler;

import android.support.v7.widget.GridLayoutManager;

import recycler.SpanUtils.SpanSizeCallback;

/**
 * 一个SpanSizeLookup的代理类
 */
public final class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {
  public final GridLayoutManager.SpanSizeLookup lookup;
  public final SpanSizeCallback callback;
  public final GridLayoutManager manager;

  public SpanSizeLookupWrapper(SpanSizeCallback callback,
      GridLayoutManager manager,
      GridLayoutManager.SpanSizeLookup lookup) {
    this.callback = callback;
    this.manager = manager;
    this.lookup = lookup;
  }

  @Override
  public int getSpanSize(int position) {
    return callback.getSpanSize(manager, lookup, position);
  }
}
