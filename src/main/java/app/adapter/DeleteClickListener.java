/*
 * Handles a tap on a car row's delete view: it reports the position to the adapter's
 * actionListener, then closes that row's swipe menu.
 */
package app.adapter;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 删除点击
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MyCarAdapter adapter;
    public final SwipeMenuLayout layout;
    /**
     * Captured when the row is bound, so it names the item that row showed at that time.
     */
    public final int position;

    public DeleteClickListener(MyCarAdapter adapter, int position, SwipeMenuLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onDelete(position);
        layout.quickClose();
    }
}
