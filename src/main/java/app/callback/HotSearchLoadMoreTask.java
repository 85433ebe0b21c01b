/*
 * Delayed load-more step for the hot search: it marks the activity as loading and requests the
 * next page while page is below total.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

public class HotSearchLoadMoreTask implements Runnable{
    public final HotSearchLoadMoreListener hotSearchLoadMoreListener;
    public HotSearchLoadMoreTask(HotSearchLoadMoreListener hotSearchLoadMoreListener){
        this.hotSearchLoadMoreListener = hotSearchLoadMoreListener;
    }
    @Override
    public void run() {
        // Setting loading first makes the callback append the page instead of clearing the list.
        HotSearchActivity.setLoading(hotSearchLoadMoreListener.activity, true);
        // Example: page 2 of total 3 becomes 3 and is requested. At page 3 of 3 nothing is fetched
        // and only the load-more spinner is closed.
        if (hotSearchLoadMoreListener.activity.page < hotSearchLoadMoreListener.activity.total){

            hotSearchLoadMoreListener.activity.page = hotSearchLoadMoreListener.activity.page+1;
            // searchMode "1" loads through loadSearchResults; any other mode searches with the
            // text typed into etContent.
            if (hotSearchLoadMoreListener.activity.searchMode.equals("1")){
                HotSearchActivity.loadSearchResults(hotSearchLoadMoreListener.activity, hotSearchLoadMoreListener.activity.page);
            }else {
                HotSearchActivity.loadSitesByKeyword(hotSearchLoadMoreListener.activity, hotSearchLoadMoreListener.activity.page,hotSearchLoadMoreListener.activity.etContent.getText().toString());
            }
            hotSearchLoadMoreListener.activity.swip.finishLoadMore();
        }  else {
            hotSearchLoadMoreListener.activity.swip.finishLoadMore();
        }
    }
}
