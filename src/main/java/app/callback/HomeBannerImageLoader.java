/*
 * Fills each banner view with an image. The image path of the matching bannerList entry is
 * prefixed with a fixed server address and loaded through Glide, with a placeholder shown while
 * loading and the same image shown on error.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.sybetix.miaoxu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;

public class HomeBannerImageLoader implements XBanner.XBannerAdapter {

    public final HomeDataCallback owner;

    public HomeBannerImageLoader(HomeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void loadBanner(XBanner b, Object p, View v, int i) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.aaaaaaa);
        // dontAnimate turns off Glide's fade when the loaded image replaces the placeholder.
        requestOptions.error(R.mipmap.aaaaaaa).dontAnimate();
        Log.d("HomeHeaderPicListHolder","====轮播======http://app.example/"+ owner.fragment.bannerList.get(i).getImg_path());
        // v must be an ImageView, because it is cast before loading.
        Glide.with(owner.fragment.getActivity()).load("http://app.example/"+ owner.fragment.bannerList.get(i).getImg_path()).apply(requestOptions).into((ImageView) v);
    }
}
