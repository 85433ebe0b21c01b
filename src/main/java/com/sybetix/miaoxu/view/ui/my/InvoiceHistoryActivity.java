/*
 * Shows the invoice history screen. onCreate sets the layout, titles the top bar with its left
 * button shown, and adds one InvoiceHistoryFragment; a tap on the left button finishes the
 * activity.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.view.View;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.StatusBarUtils;

/**
 * Hosts the invoice history list under a title bar.
 */
public class InvoiceHistoryActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    public Topbar topbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar = findView(R.id.topbar);
        topbar.setTitle("开票历史").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment, new InvoiceHistoryFragment()).commit();
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
