/*
 * Receives the picked birthday, writes it into the shared Calendar and shows it as yyyy-MM-dd only
 * when the computed age is between 0 and 99.
 */
package app.ui.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sybetix.miaoxu.view.ui.my.PersonalActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.StringUtils;

public class PersonalDatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final PersonalActivity activity;
    public final Calendar calendar;

    public PersonalDatePickerListener(PersonalActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is zero-based as DatePickerDialog delivers it, which matches Calendar.set. The
        // calendar is updated even if the date is then rejected.
        calendar.set(year, month, dayOfMonth);
        int age = StringUtils.ageOf(calendar.getTime());
        // Ages outside 0 to 99 from ageOf get a toast, and tvDate keeps its old text.
        if (age >= 0 && age < 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            activity.tvDate.setText(formatter.format(calendar.getTime()));
        } else {
            activity.showToast("请选择正确日期");
        }
    }

}
