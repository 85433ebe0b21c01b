/*
 * Lists VIN records in rows that show a plate number, a VIN, a validity badge and two action
 * views. Each bind fills the texts and styles the badge from the status code. It then attaches
 * ItemSecondaryClickListener to the slide_delete view and ItemPrimaryClickListener to the
 * slide_delete2 view, each given this adapter and the row position. actionListener is public and
 * is filled through setActionListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.VinlistInfo;
import com.zhy.autolayout.utils.AutoUtils;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

public class VinListAdapter extends CommonListAdapter<VinlistInfo.DataBean> {

    public VinActionListener actionListener;

    public VinListAdapter(Context context, int layoutId, List<VinlistInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(CommonViewHolder holder, View content) {
        super.onViewHolderCreated(holder, content);
        // Scales the row once, when its holder is created, and not on each bind.
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    public void convert(CommonViewHolder holder, VinlistInfo.DataBean dataBean, final int position) {
        // Both action views are rebound on every bind, so a recycled row never keeps the position
        // of the item it showed before.
        TextView chargeRecordView = (TextView) holder.getView(R.id.slide_delete2);
        TextView deleteView = (TextView) holder.getView(R.id.slide_delete);
        TextView plateText = (TextView) holder.getView(R.id.tv_plate);
        TextView vinText = (TextView) holder.getView(R.id.tvText);
        TextView statusText = (TextView) holder.getView(R.id.tv_status);
        // Status 2 shows 有效 on the maincolorfillborder background; any other value shows 无效 on
        // gray_fill_btn.
        if (dataBean.getStatus() == 2) {
            statusText.setText("有效");
            statusText.setBackground(context.getResources().getDrawable(R.drawable.maincolorfillborder));
        } else {
            statusText.setText("无效");
            statusText.setBackground(context.getResources().getDrawable(R.drawable.gray_fill_btn));
        }
        // Both texts get a label prefix; for example, a plate number P1 shows as "车牌号：P1".
        plateText.setText("车牌号：" + dataBean.getPlate_number());
        vinText.setText("VIN码：" + dataBean.getVin());

        deleteView.setOnClickListener(new ItemSecondaryClickListener(this, position));
        chargeRecordView.setOnClickListener(new ItemPrimaryClickListener(this, position));


    }

    // 设置监听
    public void setActionListener(VinActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface VinActionListener {
        /**
         * 删除
         */
        void onDelete(int position);

        /**
         * 选项item
         */
        void onItemClick(int position);
    }


}
