package app.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.view.ui.my.AddCarActivity;

import app.util.StringUtils;
import sb.e_2;

public class AddCarItemListener3 implements e_2.a_2 {
    public final AddCarActivity activity;

    public AddCarItemListener3(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, RecyclerView.ViewHolder viewHolder, int position) {
        activity. plate  = activity.plate +  activity.numberList.get(position);
        activity.etContent.setText(activity.plate);
        if(StringUtils.isNotEmpty(String.valueOf(activity.plate .length()))){
            activity.etContent.setSelection(activity.plate.length());
        }
    }

    @Override
    public boolean b(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }
}
