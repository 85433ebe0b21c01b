/*
 * Confirms the city shown in CityChooseActivity's text field. When the text is not empty, it saves
 * the name in preferences, brings MainActivity to the front, finishes the chooser and posts a CITY
 * event with that name on the default EventBus.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.home.CityChooseActivity;

import org.greenrobot.eventbus.EventBus;

public class CityConfirmClickListener implements View.OnClickListener {

    public final CityChooseActivity activity;

    public CityConfirmClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text leaves the chooser open and saves nothing.
        if (!CityChooseActivity.getCityText(activity).getText().equals("") && CityChooseActivity.getCityText(activity).getText() != null){
            ConfigPrefs.setCityName(activity.getApplicationContext(),CityChooseActivity.getCityText(activity).getText().toString());
            Intent intent = new Intent(activity, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity to the front instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.finish();
            EventBus.getDefault().post(new Event("CITY",CityChooseActivity.getCityText(activity).getText().toString()));
        }
    }
}
