/*
 * Click handler holding one news entry that passes the entry's getIs_url value to the adapter's
 * OnNewsLinkListener. The listener field is read when the click happens, not when the handler is
 * created.
 */
package app.adapter;

import android.view.View;

import com.sybetix.miaoxu.model.NewsListInfo;

public class NewsItemClickListener implements View.OnClickListener {

   public final NewsListAdapter adapter;
   public final NewsListInfo.DataBean bean;

   public NewsItemClickListener(NewsListAdapter adapter, NewsListInfo.DataBean bean) {
       this.adapter = adapter;
       this.bean = bean;
   }

   @Override
   public void onClick(View v) {
       adapter.listener.onLinkClick(bean.getIs_url());
   }

}
