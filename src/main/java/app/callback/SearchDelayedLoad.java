/*
 * Delayed refresh step for the hot search. It resets page to 1 and loading to false so the
 * callback clears the list, then reloads page one.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;

public class SearchDelayedLoad implements Runnable {
    public final HotSearchRefreshListener hotSearchRefreshListener;
    public SearchDelayedLoad(HotSearchRefreshListener hotSearchRefreshListener){
        this.hotSearchRefreshListener = hotSearchRefreshListener;
    }
    @Override
    public void run() {
        hotSearchRefreshListener.activity.page = 1;
        HotSearchActivity.setLoading(hotSearchRefreshListener.activity, false);
        // searchMode "1" calls loadSearchResults; any other mode calls loadSitesByKeyword with the
        // current text of etContent.
        if (hotSearchRefreshListener.activity.searchMode.equals("1")){
            HotSearchActivity.loadSearchResults(hotSearchRefreshListener.activity, hotSearchRefreshListener.activity.page);
        }else {
            HotSearchActivity.loadSitesByKeyword(hotSearchRefreshListener.activity, hotSearchRefreshListener.activity.page,hotSearchRefreshListener.activity.etContent.getText().toString());
        }
    }
}
