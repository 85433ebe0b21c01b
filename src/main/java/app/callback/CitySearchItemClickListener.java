/*
 * Handles taps in CityChooseActivity's main city list, which can have header views above its
 * entries. It converts the list position to a city-list index and ignores taps on headers. It then
 * saves the city, returns to MainActivity, closes the chooser and posts a CITY event.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.home.CityChooseActivity;

import org.greenrobot.eventbus.EventBus;

public class CitySearchItemClickListener implements AdapterView.OnItemClickListener {

    public final CityChooseActivity activity;

    public CitySearchItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with 2 header views, a tap at position 2 becomes index 0, while positions 0 and
        // 1 give a negative index and return early.
        position = position - activity.listView.getHeaderViewsCount();
        if (position < 0) return;
        ConfigPrefs.setCityName(activity.getApplicationContext(), CityChooseActivity.getCityList(activity).get(position).getName());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
        EventBus.getDefault().post(new Event("CITY",CityChooseActivity.getCityList(activity).get(position).getName()));
    }
}
