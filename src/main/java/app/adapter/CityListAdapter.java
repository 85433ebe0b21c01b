/*
 * Shows cities in a ListView with a letter header above the first city of each letter group.
 * getView stores the current city's upper-cased first pinyin letter in sectionLetter. It then
 * calls getSectionForPosition, which returns that letter as a char code, and
 * getPositionForSection, which scans from the top for the first city with that letter, to decide
 * whether this row starts a group. Headers sit at group starts only if the list is ordered by
 * first letter, and every city needs a non-empty pinyin string.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.CityEntity;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public List<CityEntity> cities =null;
    public String sectionLetter;


    public CityListAdapter(Context context, List<CityEntity> data) {
        this.context = context;
        this.cities = data;
    }

    /**
     * Replaces the held list with the one passed in and asks the ListView to redraw.
     */
    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size() == 0 ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CityEntity mContent = cities.get(position);
        Log.e("测试", "getView: " + position + "=====" + mContent.getName());

        ViewHolder holder;
        // Must run before getSectionForPosition below, because that method reads this field and
        // not its argument.
        sectionLetter = mContent.getDistrict_first_pin_yin().substring(0, 1).toUpperCase();
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_more, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
            holder.letterView = (TextView) convertView.findViewById(R.id.city_section);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);
        // Example: for rows with letters A, B, B, row 2 computes section 'B' (66), and the scan
        // returns 1. Row 2 hides its header while row 1 shows "B".
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(sectionLetter);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.nameView.setText(mContent.getName());


        return convertView;
    }

    static final class ViewHolder {
        public TextView letterView;
        public TextView nameView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Upper-casing lets a pinyin of "beijing" match section 'B'; the char is compared with
            // the int section by its code.
            String allCharter = cities.get(i).getDistrict_first_pin_yin().substring(0, 1).toUpperCase();
            char firstChar = allCharter.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 means no city in the list starts with that letter.
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return sectionLetter.charAt(0);
    }
}
