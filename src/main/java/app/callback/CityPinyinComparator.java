/*
 * Orders cities by only the first character of their district pinyin string, so two cities with
 * the same first letter compare as equal.
 */
package app.callback;

import com.sybetix.miaoxu.model.CityEntity;
import com.sybetix.miaoxu.view.ui.home.CityChooseActivity;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator<CityEntity> {


    public final CityChooseActivity activity;

    public CityPinyinComparator(CityChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * 重写比较方式
     */
    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        String str1 = o1.getDistrict_first_pin_yin();
        String str2 = o2.getDistrict_first_pin_yin();
        // Each pinyin string must be non-empty; for example, two strings that both start with B
        // give 0.
        return str1.substring(0, 1).compareTo(str2.substring(0, 1));
    }


}
