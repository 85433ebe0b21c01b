/*
 * Binds coupon rows: a use-type label, the amount, a coupon kind, an end date and a rule line
 * whose text, color, icon and background show whether the coupon can be used. The list-wide state
 * passed to the constructor and each item's coupon_status together choose between the usable
 * styling and an all-grey styling. Within the usable case, a type-"1" coupon is greyed when it
 * does not apply to the station. A tap on a row goes through CouponItemClickListener to the
 * listener given to setSelectListener, which must be set before any tap.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.CouponListOnfp;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;
import app.util.StringUtils;

import java.util.List;

/***
 * 优惠券,代金券Adaper
 */
public class CouponAdapter extends QuickItemAdapter<CouponListOnfp.DataBean, QuickViewHolder> {

    /**
     * state holds one value for the whole list and is compared with "0" in every bind, so it must
     * not be null.
     */
    public CouponAdapter(int layoutResId, @Nullable List<CouponListOnfp.DataBean> data, String state) {
        super(layoutResId, data);
        this.state = state;
    }

    /**
     * Read by CouponItemClickListener when a row is tapped; it stays null until setSelectListener
     * is called.
     */
    public CouponSelectListener selectListener;
    public String state;


    @Override
    public void convert(final QuickViewHolder helper, CouponListOnfp.DataBean item) {
        TextView tv_amount = (TextView) helper.getView(R.id.tv_coupon_amount);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.rv_on_coupon);
        // A new listener is attached on each bind. It asks the holder for its position when
        // clicked, so the index it reports follows the row and is not fixed at bind time.
        linearLayout.setOnClickListener(new CouponItemClickListener(this, helper));

        TextView tv_rule = (TextView) helper.getView(R.id.tv_rule);
        TextView tv_date = (TextView) helper.getView(R.id.tv_time);
        TextView tx_type = (TextView) helper.getView(R.id.tx_use_type);
        TextView yuan = (TextView) helper.getView(R.id.tv_momey);
        // An empty use_type clears the previous row's label on a recycled view.
        if (StringUtils.isNotEmpty(item.getUse_type())) {
            if (item.getUse_type().equals("0")) {
                //充电券
                tx_type.setText("充电券");
            } else {
                //咖啡券
                tx_type.setText("咖啡券");
            }
        } else {
            tx_type.setText("");
        }

        TextView tx_coupon_type = (TextView) helper.getView(R.id.tx_coupon_type);
        //金额
        if (StringUtils.isNotEmpty(item.getCoupon_amount())) {
            // An empty amount leaves this text view as it was.
            tv_amount.setText(item.getCoupon_amount() + "");
        }
        //coupon_type 1.优惠 2.折扣券
        if (item.getCoupon_type() != null) {
            // Type "2" hides both the amount and its unit view, and any other non-null type shows
            // them. A null type leaves the kind label and both visibilities untouched.
            if (item.getCoupon_type().equals("2")) {
                tx_coupon_type.setText("折扣券");
                yuan.setVisibility(View.INVISIBLE);
                tv_amount.setVisibility(View.INVISIBLE);
            } else {
                tx_coupon_type.setText("优惠券");
                yuan.setVisibility(View.VISIBLE);
                tv_amount.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout rv_on_coupon = (LinearLayout) helper.getView(R.id.ll_coupon_bg);

        //使用时间
        tv_date.setText("使用时间：即日起至" + item.getEnd_time());
        // Usable styling applies only when the list state is "0" and this coupon's status is "0".
        // For example, list state "0" with coupon status "1" falls to the grey branch.
        // coupon_status has equals called on it, so it must not be null.
        if (state.equals("0") && item.getCoupon_status().equals("0")) {
            //可用状态，需要判断优惠券是否可用
            if (item.getCoupon_type() != null) {
                // coupon_type 1.优惠券 2.折扣券
                if (item.getCoupon_type().equals("1")) {
                    // station_coupon_status  券是否适用该站点 1是 0.否
                    if (item.getStation_coupon_status() == 1) {
                        // Example: a coupon_limit of 100 gives "使用门槛：满100元即可使用".
                        tv_rule.setText("使用门槛：满" + item.getCoupon_limit() + "元即可使用");
                        rv_on_coupon.setBackgroundResource(R.drawable.coupon_bg2);
                        tv_rule.setTextColor(context.getResources().getColor(R.color.color_2BAC9C));
                        //图片
                        Drawable drawable = context.getResources().getDrawable(R.drawable.dui_icon);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_rule.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        //置灰
                        rv_on_coupon.setBackgroundResource(R.drawable.coupon_bg_gray);
                        tv_rule.setTextColor(context.getResources().getColor(R.color.color_959595));
                        //灰色图片
                        Drawable drawable = context.getResources().getDrawable(R.drawable.gray_error_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_rule.setCompoundDrawables(drawable, null, null, null);
                        // The threshold text is replaced here, so a coupon that does not suit the
                        // station shows only this message.
                        tv_rule.setText("此优惠券不满足使用条件");
                    }
                } else {
                    //折扣券
                    rv_on_coupon.setBackgroundResource(R.drawable.coupon_bg2);
                    tv_rule.setTextColor(context.getResources().getColor(R.color.color_2BAC9C));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.dui_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_rule.setCompoundDrawables(drawable, null, null, null);
                    //充电
                    if ("0".equals(item.getUse_type())) {
                        // The usable discount branch sets the usable background, color and icon
                        // above, so a recycled row does not keep styling from an earlier item.
                        tv_rule.setText("满" + item.getCoupon_limit() + "元即可使用," +
                                "  电费折扣:" + item.getDiscount() + "%  " +
                                "服务费折扣:" + item.getDiscount_ser() + "%");
                    } else {
                        //咖啡
                        tv_rule.setText("满" + item.getCoupon_limit() + "元即可使用, " +
                                " 折扣:" + item.getDiscount() + "% ");
                    }

                }
            }
        } else {
            //不可用，全部置灰
            //置灰
            rv_on_coupon.setBackgroundResource(R.drawable.coupon_bg_gray);
            // Grey styling is applied here for every coupon type, so only the rule text below
            // differs between types.
            tv_rule.setTextColor(context.getResources().getColor(R.color.color_959595));
            //灰色图片
            Drawable drawable = context.getResources().getDrawable(R.drawable.gray_error_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_rule.setCompoundDrawables(drawable, null, null, null);
            // With a null coupon_type the rule text is cleared, so it cannot show the text of an
            // earlier item.
            tv_rule.setText("");
            if (item.getCoupon_type() != null) {
                // coupon_type 1.优惠券 2.折扣券
                if (item.getCoupon_type().equals("1")) {
                    // Type "1" shows the threshold. Any other non-null type shows the discount
                    // text, built the same way as in the usable branch.
                    tv_rule.setText("使用门槛：满" + item.getCoupon_limit()
                            + "元即可使用");
                } else {
                    //充电
                    if ("0".equals(item.getUse_type())) {
                        tv_rule.setText("满" + item.getCoupon_limit() + "元即可使用," +
                                "  电费折扣:" + item.getDiscount() + "%  " +
                                "服务费折扣:" + item.getDiscount_ser() + "%");
                    } else {
                        //咖啡
                        tv_rule.setText("满" + item.getCoupon_limit() + "元即可使用, " +
                                " 折扣:" + item.getDiscount() + "% ");
                    }
                }
            }
        }


    }


    public interface CouponSelectListener {
        /**
         * Receives the position that CouponItemClickListener reads from the holder at the moment
         * of the tap.
         */
        void onItemClick(int position);
    }

    // 设置监听
    public void setSelectListener(CouponSelectListener listener) {
        this.selectListener = listener;
    }

}
