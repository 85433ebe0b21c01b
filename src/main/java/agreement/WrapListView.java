/*
 * A ListView that reports the full height of all its rows instead of scrolling within a bounded
 * height.
 */
package agreement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapListView extends ListView {
  public WrapListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height is replaced with an AT_MOST spec of Integer.MAX_VALUE >> 2, the largest size that
    // fits in the 30 size bits of a MeasureSpec. The list therefore measures every row.
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            MeasureSpec.AT_MOST));
  }

  public WrapListView(Context context) {
    super(context);
  }

  public WrapListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}
