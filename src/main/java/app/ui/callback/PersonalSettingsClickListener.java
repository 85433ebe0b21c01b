/*
 * Debounced listener for the personal screen's settings area that hands clicks to the activity's
 * onViewClicked. The binding field is set but not read in this class.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.PersonalActivity;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity_ViewBinding;

public class PersonalSettingsClickListener extends DebouncingOnClickListener {

    public final PersonalActivity_ViewBinding binding;
    public final PersonalActivity activity;

    public PersonalSettingsClickListener(PersonalActivity_ViewBinding binding, PersonalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Any view wired here ends up in the same activity handler.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
