/*
 * Helpers that make chosen RecyclerView items span a full row. applySpanSizeLookup routes a grid's
 * span sizes through a callback, and setFullSpan2 marks a staggered-grid item as full width.
 */
package recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 工具类
 */
public class SpanUtils {


  /**
   * 统一更改GridLayoutManager 的 SpanSizeLookup继续加入新的循环
   */
  public static void applySpanSizeLookup(RecyclerView.Adapter adapter,
      RecyclerView recyclerView,
      SpanSizeCallback callback) {
    // The adapter's attach hook runs before the lookup is wrapped, so any lookup it installs
    // becomes the old lookup handed to the callback.
    adapter.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      GridLayoutManager.SpanSizeLookup spanSizeLookup =
          gridLayoutManager.getSpanSizeLookup();
      gridLayoutManager.setSpanSizeLookup(
          new SpanSizeLookupWrapper(callback, gridLayoutManager, spanSizeLookup));
      gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
    }
  }

  /**
   * 用于设置瀑布流 占满整行
   *
   * @param holder
   */
  public static void setFullSpan2(RecyclerView.ViewHolder holder) {
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    // Only staggered-grid layout params carry a full-span flag. Other params, or a holder with no
    // params yet, are left unchanged.
    if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams p =
          (StaggeredGridLayoutManager.LayoutParams) layoutParams;
      p.setFullSpan(true);
    }
  }

  /**
   * 回调接口
   */
  public interface SpanSizeCallback {
    /**
     * Returns the span count for position; oldLookup is the lookup that was in place before
     * wrapping.
     */
    int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
        int position);
  }

}
