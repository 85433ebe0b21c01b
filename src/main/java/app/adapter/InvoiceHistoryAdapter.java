/*
 * Binds invoice history records to rows showing the invoice amount, receiving email, creation time
 * and a review status label. Every field except the status is taken straight from the record; the
 * string status code is mapped to a label.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.InvoiceHistoryInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class InvoiceHistoryAdapter extends QuickItemAdapter<InvoiceHistoryInfo.DataBean, QuickViewHolder> {
   public InvoiceHistoryAdapter(int layoutResId, @Nullable List<InvoiceHistoryInfo.DataBean> data) {
      super(layoutResId, data);
   }

   @Override
   public void convert(QuickViewHolder helper, InvoiceHistoryInfo.DataBean item) {
      TextView mMoneyText = helper.getView(R.id.tv_money);
      TextView mPayStateText = helper.getView(R.id.tv_order_state);
      TextView mPayTimeText = helper.getView(R.id.tv_pay_time);
      TextView mPayTypeText = helper.getView(R.id.tv_pay_type);
      // Amount and email are concatenated into fixed labels as they are, so a null value would
      // appear as the text "null".
      mMoneyText.setText("开票金额：" + item.getInvoice_money() + " 元");
      mPayTypeText.setText("接收邮箱：" + item.getPostal_email());
      // The creation time is shown exactly as the record holds it, with no formatting.
      mPayTimeText.setText(item.getCreated_at());
      String invoice_status = item.getInvoice_status();
      // Only statuses "1", "2" and "4" set a label; any other value clears the recycled view's
      // previous text, and so does a null status.
      switch (String.valueOf(invoice_status)) {
         case "1":
            mPayStateText.setText("待审核");
            break;
         case "2":
            mPayStateText.setText("电子发票已开");
            break;
         case "4":
            mPayStateText.setText("审核失败");
            break;
         default:
            mPayStateText.setText("");
            break;
      }
   }
}
