/*
 * Binds station rows in a CommonListAdapter using the same layout ids as the home list. Rows show
 * a VIP badge, description visibility, up to four support tags, image, prices, distance, address
 * and free/total counts. Unlike HomeStationAdapter, it receives the row position from the base
 * class and passes it to StationCardClickListener and StationButtonClickListener. Those listeners
 * call the StationActionListener set through setListener. A tag adapter is always attached, empty
 * when the item has no tags. The fields support, supportAdapter and options are shared by all rows
 * and hold the last bound values.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class StationAdapter extends CommonListAdapter<HomeSiteListInfo.DataBean>{
    public StationActionListener listener;
    public RequestOptions options = new RequestOptions();

    public SupportTagAdapter supportAdapter;
    public List<String> support = new ArrayList<>();

    public StationAdapter(Context context, int layoutId, List<HomeSiteListInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder helper, HomeSiteListInfo.DataBean item, final int position) {
        ImageView imgCarIcon = helper.getView(R.id.iv_car);
        ImageView imgCarVip = helper.getView(R.id.iv_vip);
        // Only a vip value of exactly 1 shows the badge; any other value hides it.
        if (item.getVip()==1) {
            imgCarVip.setVisibility(View.VISIBLE);
        } else {
            imgCarVip.setVisibility(View.GONE);
        }

        LinearLayout layout = helper.getView(R.id.order_item_layout);

        RecyclerView rvCarSupport = helper.getView(R.id.rv_car_support);
        TextView txtCardName = helper.getView(R.id.txt_name);

        TextView cartDesc = helper.getView(R.id.cart_des);
        // Only the string "0" hides the description.
        if (item.getDesc_display().equals("0")) {
            //隐藏状态
            cartDesc.setVisibility(View.GONE);
        } else {
            //显示状态
            cartDesc.setVisibility(View.VISIBLE);
        }

        TextView txtCardAddress = helper.getView(R.id.tv_car_address);
        TextView txtCardPrice = helper.getView(R.id.tv_meter_price);
        TextView carParkFee = helper.getView(R.id.tv_parking);
        TextView txtJuLi = helper.getView(R.id.tv_juli);

        TextView tvFreeTotal = helper.getView(R.id.txt_free_total);
        TextView tvTotal = helper.getView(R.id.txt_total);
        TextView tvFreeTotalJl = helper.getView(R.id.txt_free_total_jl);
        TextView tvTotalJl = helper.getView(R.id.txt_total_jl);
        TextView tvFreeTotalZl = helper.getView(R.id.txt_free_total_ZL);
        TextView tvTotalZl = helper.getView(R.id.txt_total_ZL);

        TextView yuDingBtn = helper.getView(R.id.yuding);


        // A new horizontal layout manager is attached on every bind.
        rvCarSupport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The support field is shared, so it is reset to an empty list when the item has no
        // tags. Otherwise the previous item's list would be bound to this row.
        if (item.getSupport()!=null){
            support = item.getSupport();
            // show at most 4 tags
            if (support.size()>4){
                // subList keeps the first four entries, e.g. six tags give indices 0 to 3.
                support = support.subList(0, 4);
            }
        } else {
            support = new ArrayList<>();
        }
        // A new adapter is attached on every bind; with an empty list the strip shows no tags.
        supportAdapter = new SupportTagAdapter(context, R.layout.tag_item, support);
        rvCarSupport.setAdapter(supportAdapter);

        // dontAnimate turns off Glide's transition, so the loaded image replaces the placeholder
        // without a fade.
        options.placeholder(R.drawable.default_pic).dontAnimate();
        // Logs the image URL under the tag "picurl" on every bind.
        Log.d("picurl", "=picurl==========" + item.getStation_img());
        Glide.with(context).load(item.getStation_img()).apply(options).into(imgCarIcon);

        txtCardPrice.setText(item.getElectricPrice() + "");
        carParkFee.setText("停车:"+item.getParking_lot_fee());
        // The distance is converted to text for the emptiness check and is set only when that text
        // is not empty.
        String jl = String.valueOf(item.getJuli());
        if (StringUtils.isNotEmpty(jl)){
            txtJuLi.setText(item.getJuli());
        }
        txtCardName.setText(item.getStation_name());
        txtCardAddress.setText(item.getAddr());
        // Free counts are followed by "/total", e.g. free 3 of 10 reads "3" and "/10", for all
        // piles, jl and ZL.
        tvFreeTotal.setText(item.getFree_total() + "");
        tvTotal.setText("/" + item.getTotal());
        tvFreeTotalJl.setText(String.valueOf(item.getFree_jltotal()) + "");
        tvTotalJl.setText("/" + item.getJltotal());
        tvFreeTotalZl.setText(item.getFree_zltotal() + "");
        tvTotalZl.setText("/" + item.getZltotal());

        // The position fixed at this bind is what the listeners later report.
        layout.setOnClickListener(new StationCardClickListener(this, position));
        yuDingBtn.setOnClickListener(new StationButtonClickListener(this, position));
    }
    /**
     * Replaces any previously set listener.
     */
    public void setListener(StationActionListener listener){
        this.listener = listener;
    }
    /**
     * Row taps and booking-button taps are reported separately, each with the row position.
     */
    public interface StationActionListener{
        void onItemClick(final int pos);
        void onButtonClick(final int pos);
    }
}
