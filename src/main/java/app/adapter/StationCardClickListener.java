/*
 * Sends a row tap to the adapter's listener as onItemClick with the bind-time position; the
 * listener field is read when the tap happens.
 */
package app.adapter;

import android.view.View;

public class StationCardClickListener implements View.OnClickListener{
    public final StationAdapter adapter;
    public final int position;
    public StationCardClickListener(StationAdapter stationAdapter, int adapterPosition) {
        this.adapter = stationAdapter;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
