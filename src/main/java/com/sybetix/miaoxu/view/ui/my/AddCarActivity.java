/*
 * Lets the user build a licence plate by tapping three grids of province characters, letters and
 * digits, then submits it. initViews fills the three lists and gives each a seven-column grid with
 * its own adapter. It also hooks up item-click listeners and a text watcher, each of which
 * receives this activity; the plate field itself takes no typed input. The delete image sends a
 * backspace key to that field. The save button validates the text and sends it with the stored
 * user id, token and password hash. The static hideLoading and getApp helpers give a class that
 * holds only an activity reference access to dismissLoading and the app field.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.AddcarParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AutoLayoutStringAdapter;
import app.ui.callback.AddCarCallback;
import app.ui.callback.AddCarProvinceItemListener;
import app.ui.callback.AddCarLetterItemListener;
import app.ui.callback.AddCarDigitItemListener;
import app.ui.callback.AddCarTextWatcher;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class AddCarActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recy_city)
    public RecyclerView recyCity;
    @BindView(R.id.recy_letter)
    public RecyclerView recyLetter;
    @BindView(R.id.recy_sz)
    public RecyclerView recySz;

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * Reassigned for each grid, so after initViews it holds only the digit grid's adapter; the
     * province and letter adapters stay attached to their RecyclerViews.
     */
    public AutoLayoutStringAdapter adapter;
    public List<String> cityList=new ArrayList<>();
    public List<String> letterList=new ArrayList<>();
    public List<String> numberList=new ArrayList<>();
    public String plate="";

    /**
     * Static wrapper so code holding only an AddCarActivity reference can call dismissLoading.
     */
    public static void hideLoading(AddCarActivity activity) {
        activity.dismissLoading();
    }

    /**
     * Returns the activity's app field for the same kind of outside caller.
     */
    public static App getApp(AddCarActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcar);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();
    }


    private void initViews() {
        topbar.setTitle("添加车辆").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // The plate is entered only through the on-screen grids
        etContent.setInputType(InputType.TYPE_NULL);

        cityList.add("沪");
        cityList.add("粤");
        cityList.add("京");
        cityList.add("津");
        cityList.add("渝");
        cityList.add("苏");
        cityList.add("冀");
        cityList.add("蒙");
        cityList.add("辽");
        cityList.add("鲁");
        cityList.add("晋");
        cityList.add("吉");
        cityList.add("皖");
        cityList.add("豫");
        cityList.add("陕");
        cityList.add("黑");
        cityList.add("浙");
        cityList.add("赣");
        cityList.add("鄂");
        cityList.add("湘");
        cityList.add("川");
        cityList.add("甘");
        cityList.add("宁");
        cityList.add("闽");
        cityList.add("贵");
        cityList.add("桂");
        cityList.add("云");
        cityList.add("琼");
        cityList.add("青");
        cityList.add("新");
        cityList.add("藏");
        // 31 province characters in 7 columns give 5 rows: four full rows of 7 (28 items) and a
        // last row of 3.
        recyCity.setLayoutManager(new GridLayoutManager(getApplicationContext(), 7));
        adapter = new AutoLayoutStringAdapter(getApplicationContext(), R.layout.layout_item_car_name, cityList);
        recyCity.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddCarProvinceItemListener(this));

        letterList.add("A");
        letterList.add("B");
        letterList.add("C");
        letterList.add("D");
        letterList.add("E");
        letterList.add("F");
        letterList.add("G");
        letterList.add("H");
        letterList.add("I");
        letterList.add("J");
        letterList.add("K");
        letterList.add("L");
        letterList.add("M");
        letterList.add("N");
        letterList.add("O");
        letterList.add("P");
        letterList.add("Q");
        letterList.add("R");
        letterList.add("S");
        letterList.add("T");
        letterList.add("U");
        letterList.add("V");
        letterList.add("W");
        letterList.add("X");
        letterList.add("Y");
        letterList.add("Z");
        // 26 letters in 7 columns give three rows of 7 and a last row of 5.
        adapter = new AutoLayoutStringAdapter(getApplicationContext(), R.layout.layout_item_car_name, letterList);
        recyLetter.setLayoutManager(new GridLayoutManager(getApplicationContext(), 7));
        recyLetter.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddCarLetterItemListener(this));
        numberList.add("1");
        numberList.add("2");
        numberList.add("3");
        numberList.add("4");
        numberList.add("5");
        numberList.add("6");
        numberList.add("7");
        numberList.add("8");
        numberList.add("9");
        numberList.add("0");
        // 10 digits, with 0 placed last, fill one row of 7 and a second row of 3.
        adapter = new AutoLayoutStringAdapter(getApplicationContext(), R.layout.layout_item_car_name, numberList);
        recySz.setLayoutManager(new GridLayoutManager(getApplicationContext(), 7));
        recySz.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddCarDigitItemListener(this));
        // Changes to the plate text are reported to AddCarTextWatcher, which is built with this
        // activity.
        etContent.addTextChangedListener(new AddCarTextWatcher(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }


    @OnClick({R.id.iv_del, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Acts as a backspace on the plate field
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

                // A single DEL key-down event is sent straight to the field rather than going
                // through an input method.
                etContent.dispatchKeyEvent(keyEventDown);


                break;
            case R.id.tv_save:
                // Validation runs on the untrimmed text, while the request below carries the
                // trimmed text. An invalid or empty plate stops here with a prompt and sends no
                // request.
                if (!StringUtils.isCarNumber(etContent.getText().toString())){
                    showToast("请输入车牌号");
                    return;
                }
                AddcarParams params=new AddcarParams();
                params.setCar_num(etContent.getText().toString().trim());
                // Credentials are read from stored preferences on every save, so they reflect the
                // current login.
                params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
                params.setToken(ConfigPrefs.getToken(getApplicationContext()));
                params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));

                // The loading dialog with a submitting message is shown before the request is
                // enqueued; the response goes to AddCarCallback together with this activity.
                showLoading("提交中...");

                NetworkUtils.createApi("https://api.service.example/").addCar(params).enqueue(new AddCarCallback(this));
                break;
        }
    }

}
