/*
 * Shows the guide layout and stores false under LOGIN_FIRST_PREF_KEY as soon as it is created. The
 * flag is therefore cleared whether or not the start button is tapped.
 */
package com.sybetix.miaoxu.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;

import app.listener.GuideStartClickListener;
import app.util.AppPrefs;
import app.util.Constants;
import app.util.StatusBarUtils;

/**
 * First-run introduction; its start button opens the main screen and closes the guide.
 */
public class GuideActivity extends AutoLayoutActivity {

    public TextView tvStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarUtils.setTransparentStatusBar(this);
        AppPrefs.putBoolean(Constants.LOGIN_FIRST_PREF_KEY, false);
        tvStart = findView(R.id.tv_start);
        // The listener is given this activity, which it needs in order to start the next screen
        // and finish the guide.
        tvStart.setOnClickListener(new GuideStartClickListener(this));
    }
}
