/*
 * Sets a ListView's height so all its rows show at once.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    /**
     * Adds each row's height, measured without size limits, plus one divider between each pair of
     * rows: three 50 px rows with a 2 px divider give 154 px. Without an adapter the height is
     * left as is.
     */
    public static void fitListViewHeight(ListView listView){
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null){
            return;
        }
        int totalHeight = 0;
        for (int i=0;i< adapter.getCount();i++){
            View listItem = adapter.getView(i,null,listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount()-1, 0);
        listView.setLayoutParams(layoutParams);
    }
}
