/*
 * Forwards clicks on a bound search button to SearchActivity.onViewClicked; the ButterKnife
 * debouncing base ignores repeat clicks until the previous one has been handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.SearchActivity;
import com.sybetix.miaoxu.view.ui.home.SearchActivity_ViewBinding;

public class SearchButtonClickListener extends DebouncingOnClickListener {

    public final SearchActivity_ViewBinding target;
    public final SearchActivity activity;
    public SearchButtonClickListener(SearchActivity_ViewBinding target,SearchActivity activity){
        this.target = target;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
