/*
 * Scrolls the city list to the first city under the letter touched on the side bar.
 */
package app.callback;

import android.util.Log;

import com.sybetix.miaoxu.util.SideBar;
import com.sybetix.miaoxu.view.ui.home.CityChooseActivity;

public class SideBarLetterListener implements SideBar.SideBarListener {

    public final CityChooseActivity activity;

    public SideBarLetterListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // The adapter maps the letter's first character to a list position, with -1 meaning no
        // city under that letter.
        int position = CityChooseActivity.getCityAdapter(activity).getPositionForSection(letter.charAt(0));
        Log.e(CityChooseActivity.getTag(activity), "onTouchingLetterChanged: " + position + "====" + letter);
        if (position != -1) {
            // When -1 comes back, the list stays where it is; otherwise the selection is shifted
            // by one row, so position 0 selects row 1.
            activity.listView.setSelection(position + 1);
        }
    }
}
