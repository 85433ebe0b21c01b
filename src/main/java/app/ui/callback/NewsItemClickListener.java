/*
 * Opens a news link from the list in the in-app web view screen, with the title set to news
 * details.
 */
package app.ui.callback;

import android.content.Intent;

import app.adapter.NewsListAdapter;
import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;

public class NewsItemClickListener implements NewsListAdapter.OnNewsLinkListener {
    public final NewsInfoActivity activity;

    public NewsItemClickListener(NewsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String url) {
        // Links that fail StringUtils.isValidUrl are ignored, so a tap on them does nothing. A
        // valid URL is passed under the "web_url" extra key.
        if (StringUtils.isValidUrl(url)) {
            Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("title", "资讯详情");
            activity.startActivity(intent);
        }
    }
}
