/*
 * Binds advertising banner entries to a recycled list, loading each entry's image into one
 * ImageView through Glide. The image URL is a fixed service host prefix followed by the entry's
 * image path. A single RequestOptions instance lives on the adapter and is configured again on
 * every bind, so all rows share the same placeholder, error image and four-pixel rounded corners.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HomeListInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class AdBannerAdapter extends CommonListAdapter<HomeListInfo.DataBean.AdBean> {

    /**
     * Shared by every row; each convert call sets the same placeholder, error drawable and
     * transform on it before it is applied.
     */
    public RequestOptions requestOptions = new RequestOptions();

    public AdBannerAdapter(Context context, int layoutId, List<HomeListInfo.DataBean.AdBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(CommonViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // AutoUtils runs on the row's root view once, when the holder is created, not on each
        // rebind.
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    public void convert(CommonViewHolder holder, HomeListInfo.DataBean.AdBean o, int position) {
        ImageView mImgMonth = (ImageView) holder.getView(R.id.iv_home_ad);
        requestOptions.placeholder(R.drawable.bg_pic_img);
        requestOptions.error(R.drawable.bg_pic_img)
                .transform(new RoundedCorners(4))
                .dontAnimate();
        // The image path is appended to the host prefix with no separator added, so a path of
        // "ads/1.png" loads the host followed directly by "ads/1.png".
        Glide.with(context)
                .load("http://service.app.example/" + o.getImg_path())
                .apply(requestOptions)
                .into(mImgMonth);
        Log.d("pdsds", "===========" + "http://service.app.example/" + o.getImg_path());
    }

}
