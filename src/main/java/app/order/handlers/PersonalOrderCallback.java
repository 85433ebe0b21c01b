/*
 * Handles each reply of the order poll started from the submit order screen. A 200 reply stops the
 * poll, hides loading, stores the order and fills the pile, port, operator, address, charge amount
 * and balance views. It then posts an EventBus event so the "my" page refreshes. A 201 reply only
 * shows a processing toast and polling goes on. A 2001 reply stops polling and sends the user to
 * login, and any other code stops polling and hides loading.
 */
package app.order.handlers;

import android.widget.Toast;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.PersonalOrderInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发起充电订单轮询回调。
 */
public class PersonalOrderCallback extends BaseCallback<PersonalOrderInfo> {

    public final SubmitOrderActivity activity;

    public PersonalOrderCallback(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<PersonalOrderInfo> call, Response<PersonalOrderInfo> response) {
        if (response.body().getCode() == 200) {

            SubmitOrderActivity.hideLoading(activity);

            // Removing refreshRunnable from the handler cancels the next tick that
            // SubmitOrderPollRunnable has already posted, which ends the poll.
            if (SubmitOrderActivity.getHandler(activity) != null) {
                SubmitOrderActivity.getHandler(activity).removeCallbacks(activity.refreshRunnable);//取消轮询
            }
            // Stored on the activity, and every view write below reads the order through that
            // field.
            activity.personalOrder = response.body().getData();

            // Pile type "0" shows the AC label and "1" the DC label; any other value, including an
            // unexpected one, gets the combined AC/DC label.
            if (activity.personalOrder.getPile_type().equals("0")) {
                activity.tvType.setText("交流桩");
            } else if (activity.personalOrder.getPile_type().equals("1")) {
                activity.tvType.setText("直流桩");
            } else {
                activity.tvType.setText("交直流一体桩 ");
            }

            //设备号
            activity.tvNum.setText("" + activity.personalOrder.getPile_id());
            //枪口号
            activity.tvZhaung.setText(activity.personalOrder.getCharge_port_index() + "号桩");

            //桩拥有方名称
            activity.tvCompany.setText("" + activity.personalOrder.getOperatorname());
            //桩地址
            activity.tvAddr.setText("" + activity.personalOrder.getAddr());

            //充电余额
            activity.tvMoney.setText("" + activity.personalOrder.getCharge_total_fee());

            //个人账户余额
            activity.tvYue.setText("账户余额：" + activity.personalOrder.getU_money() + "元");

            //刷新“我的”页面界面信息
            EventBus.getDefault().post(new Event("resh_my","RESH"));

        } else if (response.body().getCode() == 201) {
            // Nothing is cancelled here, so the poll keeps running and this toast appears again
            // with every 201 reply until another code arrives.
            Toast.makeText(activity, "处理中...", Toast.LENGTH_SHORT).show();
        } else if (response.body().getCode() == 2001) {
            if (SubmitOrderActivity.getHandler(activity) != null) {
                SubmitOrderActivity.getHandler(activity).removeCallbacks(activity.refreshRunnable);//取消轮询
            }
            SubmitOrderActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);//跳转至登录注册页面
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            SubmitOrderActivity.getAppInstance(activity).finishAll();
        } else {
            // Any other code also ends polling, so only a 201 reply or a failed call leaves the
            // loop running.
            if (SubmitOrderActivity.getHandler(activity) != null) {
                SubmitOrderActivity.getHandler(activity).removeCallbacks(activity.refreshRunnable);//取消轮询
            }
            SubmitOrderActivity.hideLoading(activity);
        }
    }

    @Override
    public void handleFailure(Call<PersonalOrderInfo> call, Throwable t) {
        if (t.toString().contains("No address associated with hostname")) {
        }
    }

    @Override
    public void handleResponse(Response<PersonalOrderInfo> response) {

    }

}
