/*
 * Binds news entries to rows with a title, an optional description and a thumbnail loaded by
 * Glide, and routes taps on the row container to an OnNewsLinkListener. Each bind attaches a new
 * NewsItemClickListener holding the current entry, so a recycled row reports the entry it now
 * shows rather than an earlier one.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.NewsListInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class NewsListAdapter extends QuickItemAdapter<NewsListInfo.DataBean, QuickViewHolder> {

    /**
     * One options object reused for every row; each bind sets the same placeholder on it again
     * before loading.
     */
    public RequestOptions requestOptions = new RequestOptions();

    public interface OnNewsLinkListener {
        void onLinkClick(String url);
    }

    /**
     * Set through setOnNewsLinkListener and read through NewsItemClickListener when a row is
     * tapped, so it must be assigned before the first tap.
     */
    public OnNewsLinkListener listener;

    public void setOnNewsLinkListener(OnNewsLinkListener listener) {
        this.listener = listener;
    }

    public NewsListAdapter(int layoutResId, @Nullable List<NewsListInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final QuickViewHolder helper, final NewsListInfo.DataBean item) {

        TextView mTitleText = helper.getView(R.id.tv_title);
        TextView mSubjectText = helper.getView(R.id.tv_newslist_entitle);
        ImageView mImageView = helper.getView(R.id.iv_home_ad);
        LinearLayout mItemView = helper.getView(R.id.ll_newslist_item_click);

        mItemView.setOnClickListener(new NewsItemClickListener(this,item));

        mTitleText.setText(item.getTitle());

        // An empty description clears whatever text the recycled view last showed.
        if (StringUtils.isNotEmpty(item.getSeo_description())) {
            mSubjectText.setText(item.getSeo_description());
        } else {
            mSubjectText.setText("");
        }
        requestOptions.placeholder(R.drawable.tongkong);
        Glide.with(context)
                .load(item.getSmall_img())
                .apply(requestOptions)
                .into(mImageView);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // AutoUtils runs on the item view on every bind, after the base class's binding has
        // finished.
        AutoUtils.auto(holder.getItemView());
    }

}
