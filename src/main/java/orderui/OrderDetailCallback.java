/*
 * Fills OrderDetailsActivity from one order-details reply. The data is kept on the activity as
 * detailsData, and then each text view is set. Most fields go through show, which appends a unit
 * or falls back to "--". stateName and payTypeName turn the order-state and pay-type codes into
 * display names.
 */
package orderui;

import android.widget.TextView;

import com.sybetix.miaoxu.model.OrderDetailsInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderDetailsActivity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import app.util.StringUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the order details screen from the order-details reply; an empty value shows as "--".
 */
public class OrderDetailCallback extends BaseCallback<OrderDetailsInfo> {
    public final OrderDetailsActivity activity;

    public OrderDetailCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<OrderDetailsInfo> call, Response<OrderDetailsInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            OrderDetailsInfo.DataBean data = response.body().getData();
            // A 200 reply with no data leaves the screen unchanged and shows no toast.
            if (data == null) {
                return;
            }
            // Kept on the activity before any view is filled.
            activity.detailsData = data;
            show(activity.tvMoneys, data.getCharge_total_fee(), "");
            show(activity.tvOrderNum, String.valueOf(data.getId()), "");
            show(activity.tvStateName, data.getStation_name(), "");
            show(activity.tvNum, data.getDevice_id(), "");
            if (StringUtils.isNotEmpty(data.getPile_id())) {
                // For example, pile "3" and port 1 give "3号桩1号枪". The port is shown only when a
                // pile id is present.
                activity.tvDuankou.setText(data.getPile_id() + "号桩" + data.getCharge_port_index() + "号枪");
            } else {
                activity.tvDuankou.setText("--");
            }
            // Mapped through stateName; for example, "31" shows 充电中, and any unlisted code shows
            // "--".
            activity.tv_order_state.setText(stateName(data.getOrder_state()));
            // The unit is appended only to a real value: 1.2 becomes "1.2元", while an empty value
            // becomes "--".
            show(activity.tvAveprice, String.valueOf(data.getAveprice()), "元");
            show(activity.tvStartTime, data.getCharge_start_time(), "");
            show(activity.tvEndTime, data.getCharge_end_time(), "");
            show(activity.tvDianliang, data.getCharge_energy(), "kWh");
            // Both start and end SOC must be present; for example, "20" and "80" give "20%-80%".
            if (StringUtils.isNotEmpty(data.getBegin_soc()) && StringUtils.isNotEmpty(data.getLast_soc())) {
                activity.tvSoc.setText(data.getBegin_soc() + "%-" + data.getLast_soc() + "%");
            } else {
                activity.tvSoc.setText("--");
            }
            show(activity.tvJine, data.getCharge_fee(), "");
            show(activity.tvServerPay, data.getService_fee(), "");
            show(activity.tvJianmian, String.valueOf(data.getDiscount()), "");
            show(activity.tvPayTime, data.getPay_time(), "");
            // These two discount fields are set directly, without show's "--" fallback.
            activity.tvEleFree.setText(String.valueOf(data.getElectricity_discount()));
            activity.tvSeverFree.setText(String.valueOf(data.getService_discount()));
            activity.tvPayType.setText(payTypeName(data.getPay_type()));
        } else if (response.body().getCode() == 2001) {
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<OrderDetailsInfo> call, Throwable t) {
        activity.dismissLoading();
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<OrderDetailsInfo> response) {
    }

    private static void show(TextView view, String value, String unit) {
        // The "null" check catches the text that String.valueOf produces for a null object
        // reference, so that case also shows "--".
        if (StringUtils.isNotEmpty(value) && !"null".equals(value)) {
            view.setText(value + unit);
        } else {
            view.setText("--");
        }
    }

    /**
     * The same state names as the finished-order screen; an unknown state shows as "--".
     */
    public static String stateName(String state) {
        // Null is handled before the switch, because switching on a null String throws
        // NullPointerException.
        if (state == null) {
            return "--";
        }
        // Codes are matched as exact strings, and several codes share one name; for example, "32",
        // "33" and "34" all show 异常.
        switch (state) {
            case "10":
            case "11":
                return "已预约";
            case "12":
            case "13":
            case "14":
                return "取消预约";
            case "30":
            case "31":
                return "充电中";
            case "32":
            case "33":
            case "34":
                return "异常";
            case "40":
                return "未支付";
            case "41":
            case "42":
                return "已支付";
            case "38":
                return "待处理";
            case "39":
                return "系统处理中";
            default:
                return "--";
        }
    }

    /**
     * 1 刷卡, 2 充电币, 3 支付宝, 4 微信, 5 银联, 6 支付宝+充电币, 7 微信+充电币, 8 银联+充电币,
     * 9 账户余额充值, 10 账户余额.
     */
    public static String payTypeName(String payType) {
        // Index i holds the name for code i + 1, so "3" matches index 2, 支付宝.
        String[] names = {"刷卡", "充电币", "支付宝", "微信", "银联", "支付宝+充电币", "微信+充电币", "银联+充电币", "账户余额充值", "账户余额"};
        for (int i = 0; i < names.length; i++) {
            // Compared as text, so "03" gives "--". A null payType also gives "--", because
            // equals(null) is false.
            if (String.valueOf(i + 1).equals(payType)) {
                return names[i];
            }
        }
        return "--";
    }
}
