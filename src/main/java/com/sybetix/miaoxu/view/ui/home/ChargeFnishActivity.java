package com.sybetix.miaoxu.view.ui.home;

import android.os.Bundle;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;

public class ChargeFnishActivity extends AutoLayoutActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_finish);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
