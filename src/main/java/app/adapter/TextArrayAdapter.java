/*
 * Lists strings in rows inflated from a given layout. The layout's root must be a LinearLayout
 * that holds a TextView with id tv.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import java.util.List;

public class TextArrayAdapter extends ArrayAdapter<String> {

    public int layoutId;

    public TextArrayAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout l;
        if (convertView == null) {
            // Inflates only when no recycled view is offered; with a null parent, the root's
            // layout params from the XML are not applied.
            l = (LinearLayout) LayoutInflater.from (getContext()).inflate(layoutId, null);
        } else {
            l = (LinearLayout) convertView;
        }
        String str = getItem(position);
        TextView tvText = (TextView) l.findViewById(R.id.tv);
        tvText.setText(str);
        return l;
    }
}
