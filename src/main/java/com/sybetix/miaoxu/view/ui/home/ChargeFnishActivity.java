/*
 * Shows the charging-finished screen and sends the user back to MainActivity from either of its
 * two links. ButterKnife binds the three views in onCreate. A click goes to onViewClicked, which
 * brings the main screen forward, posts an "ORDER" event over EventBus only for the order link,
 * and then closes this screen.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import org.greenrobot.eventbus.EventBus;

public class ChargeFnishActivity extends AutoLayoutActivity {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_order_details)
    public TextView tvOrderDetails;
    @BindView(R.id.tv_home)
    public TextView tvHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_finish);
        ButterKnife.bind(this);
    }

    /**
     * Both links go back to the main screen; the order link also switches it to the order tab.
     */
    @OnClick({R.id.tv_order_details, R.id.tv_home})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this.context, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity instance in the task to the front
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        if (view.getId() == R.id.tv_order_details) {
            // Posted only for the order-details link; the home link sends no event.
            EventBus.getDefault().post(new Event("ORDER", "ORDER"));
        }
        // Finishing here keeps Back from returning to this finished-charge screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
