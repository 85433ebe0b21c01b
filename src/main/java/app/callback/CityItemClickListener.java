/*
 * Handles taps in the hot-city list. The tapped city's name from hotCityList is saved as the
 * chosen city, MainActivity is brought to the front, the chooser finishes, and a CITY event with
 * the name is posted on the default EventBus.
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

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public final CityChooseActivity activity;

    public CityItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes hotCityList directly, so the list must be in the same order as the rows
        // shown.
        ConfigPrefs.setCityName(activity.getApplicationContext(),activity.hotCityList.get(position).getName());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.startActivity(intent);
        activity.finish();
        EventBus.getDefault().post(new Event("CITY",activity.hotCityList.get(position).getName()));
    }
}
