/*
 * Reports a tap on the booking button to the StationAdapter's listener with the position fixed
 * when the row was bound; the listener is read at click time.
 */
package app.adapter;

import android.view.View;

public class StationButtonClickListener implements View.OnClickListener {
    public final StationAdapter adapter;
    public final int position;
    public StationButtonClickListener(StationAdapter stationAdapter, int adapterPosition) {
        this.adapter = stationAdapter;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onButtonClick(position);
    }
}
