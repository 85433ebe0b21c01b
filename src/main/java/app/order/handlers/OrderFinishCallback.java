/*
 * Fills the order detail screen from the server's order-details reply. On a 200 code it hides the
 * loading indicator, stores the returned data on the activity and writes each field into its text
 * view. Most string fields show "--" when empty, and numeric state and payment codes are turned
 * into Chinese labels through string switches. On 2001 it sends the user to login and closes all
 * screens, and on any other code it shows the server message. An IOException failure hides loading
 * and asks the user to check the network.
 */
package app.order.handlers;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.OrderDetailsInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import app.util.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单详情回调。
 */
public class OrderFinishCallback extends BaseCallback<OrderDetailsInfo> {

    /**
     * The screen whose public views and orderDetails field this callback writes.
     */
    public final OrderFinishActivity activity;

    public OrderFinishCallback(OrderFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<OrderDetailsInfo> call, Response<OrderDetailsInfo> response) {
        if (response.body().getCode() == 200) {
                // Loading is hidden before the data check, so a 200 reply with no data still
                // clears the indicator.
                OrderFinishActivity.hideLoading(activity);

                // With null data, every view update below is skipped and the screen keeps its
                // current content.
                if (response.body().getData() != null) {

                    // Kept on the activity rather than in a local, so the loaded details stay
                    // reachable from the screen after this call returns.
                    activity.orderDetails = response.body().getData();

                    /**
                     * 订单金额
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getCharge_total_fee())) {
                        // Unlike most fields below, an empty total fee writes nothing here, so the
                        // view keeps whatever text it had instead of showing "--".
                        activity.tvMoneys.setText(activity.orderDetails.getCharge_total_fee());
                    }
                    /**
                     * 订单号
                     */
                    activity.tvOrderNum.setText(activity.orderDetails.getId());

                    /**
                     * 桩名
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getStation_name())) {
                        // The fields from here on follow the same rule: a non-empty string is
                        // shown, and an empty one is replaced by the "--" placeholder.
                        activity.tvStateName.setText(activity.orderDetails.getStation_name());
                    } else {
                        activity.tvStateName.setText("--");
                    }

                    /**
                     * 设备号
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getDevice_id())) {
                        activity.tvNum.setText(activity.orderDetails.getDevice_id());
                    } else {
                        activity.tvNum.setText("--");
                    }

                    /**
                     * 枪号
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getPile_id())) {
                        // Builds the gun label from the pile id and the port index; for example
                        // pile "3" with port index 2 gives "3号桩2号枪". Only the pile id is checked,
                        // so the port index is printed as it is.
                        activity.tvDuankou.setText(activity.orderDetails.getPile_id() + "号桩" +
                                activity.orderDetails.getCharge_port_index() + "号枪");
                    } else {
                        activity.tvDuankou.setText("--");
                    }

                    /**
                     * 订单状态
                     */
                    switch (String.valueOf(activity.orderDetails.getOrder_state())) {
                        //预约阶段
                        case "10":
                        // The state is matched by its string form, so codes are compared as text;
                        // 10 and 11 share the reserved label.
                        case "11":
                            activity.tv_order_state.setText("已预约");
                            // Gray marks most states here; only the 32 to 34 exception group uses
                            // red, and only the 41 and 42 paid group uses green.
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;

                        //取消预约
                        case "12":
                        case "13":
                        case "14":
                            activity.tv_order_state.setText("取消预约");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;
                        //充电阶段
                        case "30":
                        // Codes 30 and 31 show charging, while 32 to 34 just after them switch to
                        // the red exception text.
                        case "31":
                            activity.tv_order_state.setText("充电中");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;

                        //异常
                        case "32":
                        case "33":
                        case "34":
                            activity.tv_order_state.setText("异常");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.common_text_red));
                            break;
                        //未支付阶段
                        case "40":
                            activity.tv_order_state.setText("未支付");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;

                        //已支付
                        case "41":
                        case "42":
                            activity.tv_order_state.setText("已支付");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_green));
                            break;

                        //待处理
                        case "38":
                            activity.tv_order_state.setText("待处理");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;
                        //系统处理中
                        case "39":
                            activity.tv_order_state.setText("系统处理中");
                            activity.tv_order_state.setTextColor(activity.getResources().getColor(R.color.orcode_state_gray));
                            break;
                        // An unlisted state code, for example 20, leaves the state view's text and
                        // color as they were.
                        default:
                            break;
                    }

                    /**
                     * 结算电价
                     */

                    if (StringUtils.isNotEmpty(String.valueOf(activity.orderDetails.getAveprice()))) {
                        // Appends the yuan unit to the average price, so a price of 1.2 shows as
                        // "1.2元".
                        activity.tvAveprice.setText(activity.orderDetails.getAveprice() + "元");
                    } else {
                        activity.tvAveprice.setText("--");
                    }

                    /**
                     * 开始时间
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getCharge_start_time())) {
                        activity.tvStartTime.setText(activity.orderDetails.getCharge_start_time());
                    } else {
                        activity.tvStartTime.setText("--");
                    }
                    /**
                     * 结束时间
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getCharge_end_time())) {
                        // Start and end times are shown exactly as sent; only an empty string is
                        // swapped for "--".
                        activity.tvEndTime.setText(activity.orderDetails.getCharge_end_time());
                    } else {
                        activity.tvEndTime.setText("--");
                    }
                    /**
                     * 电量
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getCharge_energy())) {
                        // Energy gets a kWh suffix, so "12.5" becomes "12.5kWh".
                        activity.tvDianliang.setText(activity.orderDetails.getCharge_energy() + "kWh");
                    } else {
                        activity.tvDianliang.setText("--");
                    }

                    /**
                     *电池Soc
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getBegin_soc()) && StringUtils.isNotEmpty(activity.orderDetails.getLast_soc())) {
                        // Both SOC values must be non-empty: begin "20" and last "80" show as
                        // "20%-80%", and if either one is empty the whole range becomes "--".
                        activity.tvSoc.setText(activity.orderDetails.getBegin_soc() + "%-" + activity.orderDetails.getLast_soc() + "%");
                    } else {
                        activity.tvSoc.setText("--");
                    }
                    /**
                     * 电费
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getCharge_fee())) {
                        // Concatenating with "" hands setText a String built from the fee value.
                        activity.tvJine.setText("" + activity.orderDetails.getCharge_fee());
                    } else {
                        activity.tvJine.setText("--");
                    }
                    /**
                     * 服务费
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getService_fee())) {
                        activity.tvServerPay.setText(activity.orderDetails.getService_fee());
                    } else {
                        activity.tvServerPay.setText("--");
                    }
                    /**
                     * 优惠
                     */
                    if (StringUtils.isNotEmpty(String.valueOf(activity.orderDetails.getDiscount()))) {
                        // Prefixes a minus sign to the discount, so a discount of 5 shows as "-5".
                        activity.tvJianmian.setText("-" + activity.orderDetails.getDiscount());
                    } else {
                        activity.tvJianmian.setText("--");
                    }

                    /**
                     * 缴费时间
                     */
                    if (StringUtils.isNotEmpty(activity.orderDetails.getPay_time())) {
                        activity.tvPayTime.setText("" + activity.orderDetails.getPay_time());
                    } else {
                        activity.tvPayTime.setText("--");
                    }

                    /**
                     * 电费优惠
                     */
                    activity.tvEleFree.setText(activity.orderDetails.getElectricity_discount());
                    /**
                     * 服务费优惠
                     */
                    activity.tvSeverFree.setText(activity.orderDetails.getService_discount());

                    /**
                     * 支付方式
                     */
                        //  1,刷卡      2,充电币     3,支付宝       4,微信		5,银联   	  6,支付宝+充电币  7,微信+充电币     8,银联+充电币 	  9,充值         10,余额
                        switch (String.valueOf(activity.orderDetails.getPay_type())) {
                            // The pay type is compared by its whole string form, so "10" reaches
                            // its own case and never the "1" case. There is no default, so an
                            // unlisted type leaves the pay type view unchanged.
                            case "1":
                                activity.tvPayType.setText("刷卡");
                                break;

                            case "2":
                                activity.tvPayType.setText("充电币");
                                break;
                            case "3":
                                activity.tvPayType.setText("支付宝");
                                break;
                            case "4":
                                activity.tvPayType.setText("微信");
                                break;
                            case "5":
                                activity.tvPayType.setText("银联");
                                break;

                            case "6":
                                activity.tvPayType.setText("支付宝+充电币");
                                break;
                            case "7":
                                activity.tvPayType.setText("微信+充电币");
                                break;
                            case "8":
                                activity.tvPayType.setText("银联+充电币");
                                break;

                            case "9":
                                activity.tvPayType.setText("账户余额充值");
                                break;
                            case "10":
                                activity.tvPayType.setText("账户余额");
                                break;
                        }
                }

        } else if (response.body().getCode() == 2001) {
            // Order matters: open login, clear the logged-in flag, then finish every screen so
            // no screen keeps using the expired session.
            OrderFinishActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);//跳转至登录注册页面
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            OrderFinishActivity.getAppInstance(activity).finishAll();
        } else {
            // Any other code only shows the server's message text; the views keep their current
            // content.
            activity.showToast(response.body().getMsg());
        }

    }

    /**
     * Only network I/O failures get a response; other throwables pass through with no change to
     * the screen.
     */
    @Override
    public void handleFailure(Call<OrderDetailsInfo> call, Throwable t) {
        //解析网络失败状态
        if (t instanceof IOException) {
            OrderFinishActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }

    /**
     * Overrides a BaseCallback hook with an empty body; all the handling is in the two methods
     * above.
     */
    @Override
    public void handleResponse(Response<OrderDetailsInfo> response) {

    }

}
