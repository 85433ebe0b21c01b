/*
 * Forwards clicks on a bound hot-site view to HotSiteActivity.onViewClicked; the ButterKnife
 * debouncing base ignores repeat clicks until the previous one is handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.HotSiteActivity;
import com.sybetix.miaoxu.view.ui.home.HotSiteActivity_ViewBinding;

public class HotSiteViewClickListener extends DebouncingOnClickListener {

    public final HotSiteActivity_ViewBinding binding;
    public final HotSiteActivity activity;
    public HotSiteViewClickListener(HotSiteActivity_ViewBinding binding,HotSiteActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
