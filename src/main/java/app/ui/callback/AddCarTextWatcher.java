/*
 * Copies the plate text field into the activity's plate field after each edit. The delete icon
 * ivDel is shown only while that text is non-empty. The other two hooks only log.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.sybetix.miaoxu.view.ui.my.AddCarActivity;

import app.util.StringUtils;

public class AddCarTextWatcher implements TextWatcher {
    public final AddCarActivity activity;

    public AddCarTextWatcher(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("Tags", "================" + s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Written on every change, so activity.plate always matches the field after the latest
        // edit and an empty field hides the icon.
        activity.plate = editable.toString();
        if(StringUtils.isNotEmpty(activity.plate)){
            activity.ivDel.setVisibility(View.VISIBLE);
        } else{
            activity.ivDel.setVisibility(View.GONE);
        }
        Log.d("Tags", "================" + editable.toString());
    }
}
