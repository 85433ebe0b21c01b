/*
 * Binds the user's cars into swipeable rows showing a picture, a plate number and a certification
 * status. Each bind loads the picture through Glide with a shared RequestOptions and styles the
 * status from the item's status code. It also attaches a DeleteClickListener and an
 * ItemClickListener that carry the row position. Both listeners call into actionListener, which
 * setActionListener must fill before any tap.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.MycarlistInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import adapter.SingleLayoutAdapter;
import adapter.ViewHolder;

import java.util.List;

public class MyCarAdapter extends SingleLayoutAdapter<MycarlistInfo.DataBean> {

    public MyCarAdapter.MyCarActionListener actionListener;
    /**
     * One options object is shared by every bind; its placeholder and error are set again on each
     * bind, always to the same drawable.
     */
    public RequestOptions requestOptions = new RequestOptions();

    public MyCarAdapter(Context context, int layoutId, List<MycarlistInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, MycarlistInfo.DataBean dataBean, final int position) {
        TextView tvDelete = (TextView) holder.findView(R.id.tv_delete);
        TextView tv_plate = (TextView) holder.findView(R.id.tv_plate);
        TextView tv_status = (TextView) holder.findView(R.id.tv_status);
        ImageView iv_car = (ImageView) holder.findView(R.id.img);
        ImageView iv_auth = (ImageView) holder.findView(R.id.iv_certified);
        Log.d("podd", "=================" + "http://media.example/" + dataBean.getCar_pic());
        requestOptions.placeholder(R.drawable.car_default_icon);
        requestOptions.error(R.drawable.car_default_icon);
        // The picture path is appended to a fixed base address; the default car icon shows while
        // loading and if the load fails.
        Glide.with(context).load("http://media.example/" + dataBean.getCar_real_pic()).apply(requestOptions)
                .into(iv_car);
        // Status 1 shows 未认证 in color_FF5656 with the iv_certified view visible. Any other status
        // shows 已认证 in color_2BAC9C and hides that view.
        if (dataBean.getStatus() == 1) {
            tv_status.setText("未认证");
            iv_auth.setVisibility(View.VISIBLE);
            tv_status.setTextColor(context.getResources().getColor(R.color.color_FF5656));
        } else {
            tv_status.setText("已认证");
            iv_auth.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.color_2BAC9C));
        }
        tv_plate.setText(dataBean.getPlate_number());

        RelativeLayout llItem = (RelativeLayout) holder.findView(R.id.ll_item);
        final SwipeMenuLayout itemSwipe = (SwipeMenuLayout) holder.findView(R.id.item_swipe);

        // New listeners are made on each bind, so they carry the position of the item now shown in
        // the row. The delete listener also gets the swipe layout so it can close the menu after
        // the callback.
        tvDelete.setOnClickListener(new DeleteClickListener(this, position, itemSwipe));
        llItem.setOnClickListener(new ItemClickListener(this, position));

    }


    public interface MyCarActionListener {
        /**
         * 删除
         */
        void onDelete(int position);
        /**
         * 车辆详情
         */
        void onItemClick(int position);
    }
    // 设置监听
    public void setActionListener(MyCarActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
