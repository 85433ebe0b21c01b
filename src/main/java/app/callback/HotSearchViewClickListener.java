/*
 * Forwards clicks on a bound hot-search view to HotSearchActivity.onViewClicked; the ButterKnife
 * debouncing base ignores repeat clicks until the previous one has been handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;
import com.sybetix.miaoxu.view.ui.home.HotSearchActivity_ViewBinding;

public class HotSearchViewClickListener extends DebouncingOnClickListener {

    public final HotSearchActivity_ViewBinding binding;
    public final HotSearchActivity activity;
    public HotSearchViewClickListener(HotSearchActivity_ViewBinding binding,HotSearchActivity activity){
        this.binding =  binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
