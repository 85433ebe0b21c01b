/*
 * Forwards clicks on the search screen's bound back view to SearchActivity.onViewClicked;
 * ButterKnife's debouncing base drops repeat clicks arriving before the previous one is handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.SearchActivity;
import com.sybetix.miaoxu.view.ui.home.SearchActivity_ViewBinding;

public class SearchBackClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;
    public final SearchActivity_ViewBinding target;

    public SearchBackClickListener(SearchActivity_ViewBinding target, SearchActivity activity){
        this.target = target;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
