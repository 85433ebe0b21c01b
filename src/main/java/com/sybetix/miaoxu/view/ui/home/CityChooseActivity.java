/*
 * Lets the user pick a city from a list read from the bundled allcity.json asset. onCreate binds
 * the views, sets up the top bar and the side letter bar, then calls loadCityData. That method
 * parses the asset into cityList (every city) and hotCityList (entries with is_hot equal to 1),
 * sorts cityList with CityPinyinComparator and shows it in a ListView. The list has a header
 * holding the current city and a list of hot cities. Clicks are handled by app.callback listener
 * classes that receive this activity, and the static getters give them its adapter, label, list
 * and tag.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.CityEntity;
import com.sybetix.miaoxu.util.SideBar;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.adapter.CityListAdapter;
import app.adapter.TextArrayAdapter;

import app.callback.CityConfirmClickListener;
import app.callback.CityItemClickListener;
import app.callback.CityPinyinComparator;
import app.callback.CitySearchItemClickListener;
import app.callback.SideBarLetterListener;

import app.util.AppPrefs;
import app.util.AssetReader;
import app.util.ListViewUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择
 */
public class CityChooseActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.top_bar)
    public Topbar topbar;
    @BindView(R.id.list_view)
    public ListView listView;
    @BindView(R.id.dialog_tv)
    public TextView dialog_tv;
    @BindView(R.id.side_bar)
    public SideBar sideBar;
    /**
     * Asset read by loadCityData; it must hold a top-level object with a "City" array.
     */
    public String cityFileName = "allcity.json";
    /**
     * Every parsed city, sorted by pinyin before the adapter is built; the adapter is given this
     * same list object.
     */
    public List<CityEntity> cityList = new ArrayList<>();
    /**
     * Subset of cityList with is_hot equal to 1, kept in asset order and shown in the header;
     * empty until loadCityData runs.
     */
    public List<CityEntity> hotCityList = new ArrayList<>();

    public CityListAdapter cityAdapter;
    /**
     * Assigned in createHeaderView, so it is null until loadCityData has run.
     */
    public TextView cityText;

    /**
     * Static accessors let listener objects holding this activity read its fields; they return
     * current values, so cityText and cityAdapter are null if read before loadCityData.
     */
    public static TextView getCityText(CityChooseActivity activity) {
        return activity.cityText;
    }

    public static CityListAdapter getCityAdapter(CityChooseActivity activity) {
        return activity.cityAdapter;
    }

    /**
     * TAG is inherited from AutoLayoutActivity.
     */
    public static String getTag(CityChooseActivity activity) {
        return activity.TAG;
    }

    public static List<CityEntity> getCityList(CityChooseActivity activity) {
        return activity.cityList;
    }

    /**
     * Builds the list header from the current-city label and a nested list of hot city names. It
     * reads hotCityList, so it must run after parsing has filled that list.
     */
    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.city_list_header, null);
        //热门城市选择布局
        cityText = (TextView) view.findViewById(R.id.city_text);
        //用户过往手动选择城市
        if (!AppPrefs.getString2("CITY", "").equals("") && AppPrefs.getString2("CITY", "") != null) {
            cityText.setText(AppPrefs.getString2("CITY", ""));
        } else {
            cityText.setText("北京市");
        }
        ListView cityListView = (ListView) view.findViewById(R.id.city_listView);
        // Only the names are copied, in hotCityList order, for the plain text adapter.
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < hotCityList.size(); i++) {
            Log.e(TAG, "initHeaderView: " + hotCityList.get(i).getName());
            cityNames.add(hotCityList.get(i).getName());
        }
        cityListView.setAdapter(new TextArrayAdapter(getApplicationContext(), R.layout.item_city_layout, cityNames));
        // Called after setAdapter so the helper can see the rows it sizes against.
        ListViewUtils.fitListViewHeight(cityListView);
        // Tapping the current-city label and tapping a hot city go to separate listener classes,
        // each holding this activity.
        cityText.setOnClickListener(new CityConfirmClickListener(this));
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        return view;
    }


    /**
     * The side bar listener handles jumps by letter, and the list listener handles picks from the
     * full list. Because a header is added, the list's click positions count the header as row 0.
     */
    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        listView.setOnItemClickListener(new CitySearchItemClickListener(this));
    }

    private void initTopbar() {
        topbar
                .setTitle("城市选择")
                .setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);
        //设置触摸Barr的显示对象
        sideBar.setTextView(dialog_tv);
    }

    /**
     * Runs in a fixed order: parse, sort, build the adapter, then attach the header and the
     * adapter.
     */
    private void loadCityData() {
        String cityJsonStr = AssetReader.readAsset(this, cityFileName);
        try {
            JSONObject jsonObject = new JSONObject(cityJsonStr);
            JSONArray jsonArray = jsonObject.getJSONArray("City");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String name = obj.getString("district_name");
                // is_hot is stored as the entity key. For example, an entry with is_hot 1 goes
                // into both lists, and an entry with 0 goes only into cityList.
                int key = obj.getInt("is_hot");
                String district_first_pin_yin = obj.getString("district_first_pin_yin");

                CityEntity entity = new CityEntity();
                entity.setName(name);
                entity.setKey(key);
                entity.setDistrict_first_pin_yin(district_first_pin_yin);
                if (key == 1) {
                    hotCityList.add(entity);
                }
                // Hot cities are added here as well, so they appear both in the header and in the
                // full list.
                cityList.add(entity);
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop; the cities parsed before it are kept, sorted and
            // shown. An unparseable top level leaves both lists empty.
            e.printStackTrace();
        }

        //城市数据排序
        Collections.sort(cityList, new CityPinyinComparator(this));

        // Built after the sort so the adapter receives the list already ordered.
        cityAdapter = new CityListAdapter(getApplicationContext(), cityList);

        // The header is added before setAdapter; older Android versions reject addHeaderView once
        // an adapter is set.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(cityAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        // Binding must come first, because initTopbar, initListeners and loadCityData all use the
        // bound views.
        ButterKnife.bind(this);

        StatusBarUtils.setTransparentStatusBar(this);

        initTopbar();
        initListeners();
        loadCityData();
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }


}
