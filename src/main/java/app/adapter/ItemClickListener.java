/*
 * Reports a tap on a car row to the adapter's actionListener as onItemClick, using the position
 * captured when the row was bound; the listener must be set beforehand.
 */
package app.adapter;

import android.view.View;

/**
 * 车辆详情点击
 */
public class ItemClickListener implements View.OnClickListener {

    public final MyCarAdapter adapter;
    public final int position;

    public ItemClickListener(MyCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onItemClick(position);
    }
}
