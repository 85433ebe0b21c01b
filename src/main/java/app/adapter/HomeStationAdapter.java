/*
 * Binds one charging-station row per HomeSiteListInfo.DataBean in a QuickItemAdapter list. Each
 * row gets a VIP badge, a description that can be shown or hidden, and a horizontal strip of up to
 * four support tags. It also gets the station image loaded with Glide, prices, distance, address,
 * and free/total counts in three groups. The fields support, tagAdapter and options are shared by
 * every row and overwritten on each bind, so they hold only the last bound row's values. Taps on
 * the booking view and on the row layout go to listener objects built from this adapter and the
 * row's holder.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class HomeStationAdapter extends QuickItemAdapter<HomeSiteListInfo.DataBean, QuickViewHolder> {

    /**
     * Callback receiver the host registers through setListener; this class only stores it.
     */
    public HomeStationActionListener listener;
    public List<String> support = new ArrayList<>();
    public SupportTagAdapter tagAdapter;
    /**
     * One RequestOptions instance is reused for every image load, and convert sets its placeholder
     * again on each bind.
     */
    public RequestOptions options = new RequestOptions();
    public HomeStationAdapter(int layoutResId, @Nullable List<HomeSiteListInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, HomeSiteListInfo.DataBean item) {
        ImageView ivCar = helper.getView(R.id.iv_car);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        TextView carDes = helper.getView(R.id.cart_des);
        TextView cartParking = helper.getView(R.id.tv_parking);
        // Only a vip value of exactly 1 shows the badge; any other value hides it. Both branches
        // set a visibility, so a recycled row cannot keep the previous station's state.
        if (item.getVip()==1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        // Only the string "0" hides the description; any other value shows it.
        if (item.getDesc_display().equals("0")) {
            carDes.setVisibility(View.GONE);
        } else {
            carDes.setVisibility(View.VISIBLE);
        }
        LinearLayout layout = helper.getView(R.id.order_item_layout);
        RecyclerView rvCarSupport = helper.getView(R.id.rv_car_support);
        // A new horizontal LinearLayoutManager is attached on every bind of the row.
        rvCarSupport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        support = item.getSupport();
        // When support is null, the adapter is removed, so a recycled row does not keep the tags of
        // whatever station it showed before.
        if (null != support) {
            // show at most 4 tags
            if (support.size()>4){
                // subList returns a view backed by the item's own list, not a copy. For example,
                // six tags become the first four, indices 0 to 3.
                support = support.subList(0, 4);
            }
            // A fresh SupportTagAdapter is created for each bind and replaces whatever adapter the
            // strip had.
            tagAdapter = new SupportTagAdapter(context, R.layout.tag_item, support);
            rvCarSupport.setAdapter(tagAdapter);
        } else {
            rvCarSupport.setAdapter(null);
        }
        options.placeholder(R.drawable.default_pic);
        // The placeholder drawable shows in ivCar until Glide finishes loading station_img.
        Glide.with(context).load(item.getStation_img()).apply(options).into(ivCar);

        TextView cartMeterPrice = helper.getView(R.id.tv_meter_price);
        TextView juli = helper.getView(R.id.tv_juli);
        TextView carName = helper.getView(R.id.txt_name);
        TextView carAddress = helper.getView(R.id.tv_car_address);

        // Concatenating with an empty string turns the price into text whatever its type.
        cartMeterPrice.setText(item.getElectricPrice() + "");
        cartParking.setText("停车:" + item.getParking_lot_fee()+"");
        // An empty distance clears the old text, so a recycled row cannot show another
        // station's distance. The same goes for the address below.
        if (StringUtils.isNotEmpty(item.getJuli())){
            juli.setText(item.getJuli() + "");
        } else {
            juli.setText("");
        }
        carName.setText(item.getStation_name());
        if (StringUtils.isNotEmpty(item.getAddr())){
            carAddress.setText(item.getAddr() + "");
        } else {
            carAddress.setText("");
        }

        TextView txtFreeTotal = helper.getView(R.id.txt_free_total);
        TextView txtTotal = helper.getView(R.id.txt_total);
        // Each group shows the free count followed by "/total". For example, free 3 and total 10
        // read as "3" and "/10". The same pattern repeats for the jl and ZL groups below.
        txtFreeTotal.setText(item.getFree_total() + "");
        txtTotal.setText("/" + item.getTotal());

        TextView txtJLFreeTotalPile = helper.getView(R.id.txt_free_total_jl);
        TextView txtTotalSlow = helper.getView(R.id.txt_total_jl);
        txtJLFreeTotalPile.setText(String.valueOf(item.getFree_jltotal()));
        txtTotalSlow.setText("/" + item.getJltotal());

        TextView txtZLFreeTotalPile = helper.getView(R.id.txt_free_total_ZL);
        TextView txtAllZL = helper.getView(R.id.txt_total_ZL);
        txtZLFreeTotalPile.setText(String.valueOf(item.getFree_zltotal()));
        txtAllZL.setText("/" + item.getZltotal());
        // New click listeners are made on every bind and receive the holder itself rather than a
        // fixed position.
        helper.getView(R.id.yuding).setOnClickListener(new OrderActionClickListener(this, helper));
        layout.setOnClickListener(new HomeStationRowClickListener(this, helper));
    }
    /**
     * Replaces any previously set listener.
     */
    public void setListener(HomeStationActionListener listener){
        this.listener = listener;
    }
    /**
     * Both callbacks identify the row by an int position: one for a row tap, one for the booking
     * button.
     */
    public interface HomeStationActionListener{
        void onItemClick(final int pos);
        void onButtonClick(final int pos);
    }
}
