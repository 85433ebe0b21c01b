/*
 * Binds balance-change records into rows showing an order number, a change description, a time and
 * a readable change type. convert fills the four text views and hands the type code to
 * describeChangeType, which maps the codes "0" through "10" to fixed labels.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.BanbanleInfo;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;
import app.util.StringUtils;

import java.util.List;

public class BalanceRecordAdapter extends QuickItemAdapter<BanbanleInfo.DataBean, QuickViewHolder> {
    public BalanceRecordAdapter(int layoutResId, @Nullable List<BanbanleInfo.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * describeChangeType writes its label here and returns this field; the local variable of the
     * same name in convert only receives that return value.
     */
    public String typeLabel = "";

    @Override
    public void convert(QuickViewHolder helper, BanbanleInfo.DataBean item) {
        TextView tx_desc = (TextView) helper.getView(R.id.tx_desc);
        TextView tx_time = (TextView) helper.getView(R.id.tx_time);
        TextView tx_type = (TextView) helper.getView(R.id.tx_type);
        TextView tx_order = (TextView) helper.getView(R.id.tx_number);


        // Example: an order id of 123 shows as "订单号:123".
        tx_order.setText("订单号:" + item.getOrder_id());//订单号

        tx_desc.setText(item.getChange_intro());//信息

        // Empty times and types clear the text, so a recycled row does not keep the text of the
        // item it showed before.
        if (StringUtils.isNotEmpty(item.getCreated_at())) {
            tx_time.setText(item.getCreated_at());
        } else {
            tx_time.setText("");
        }

        if (StringUtils.isNotEmpty(item.getChange_type())) {
            // Example: a change type of "6" becomes the label 充电订单支付.
            String typeLabel = describeChangeType(item.getChange_type());
            tx_type.setText(typeLabel);
        } else {
            tx_type.setText("");
        }

    }

    // 列表项结果映射
    private String describeChangeType(String type) {
        // The string switch matches exact codes with equals; for example "10" selects 支付宝退款, and
        // the label is stored in the field before it is returned.
        switch (type) {
            case "0":
                typeLabel = "其他";
                break;
            case "1":
                typeLabel = "微信充值";
                break;
            case "2":
                typeLabel = "支付宝充值";
                break;
            case "3":
                typeLabel = "系统充值";
                break;
            case "4":
                typeLabel = "预约订单";
                break;
            case "5":
                typeLabel = "预约订单退费";
                break;
            case "6":
                typeLabel = "充电订单支付";
                break;
            case "7":
                typeLabel = "账户退款";
                break;
            case "8":
                typeLabel = "充电订单退费";
                break;
            case "9":
                typeLabel = "微信退款";
                break;
            case "10":
                typeLabel = "支付宝退款";
                break;
        }
        return typeLabel;
    }

}
