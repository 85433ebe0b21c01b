/*
 * Forwards clicks on a bound hot-site button to HotSiteActivity.onViewClicked; ButterKnife's
 * debouncing base drops repeat clicks arriving before the previous one is handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.HotSiteActivity;
import com.sybetix.miaoxu.view.ui.home.HotSiteActivity_ViewBinding;

public class HotSiteButtonClickListener extends DebouncingOnClickListener {
    public final HotSiteActivity_ViewBinding binding;
    public final HotSiteActivity activity;

    public HotSiteButtonClickListener(HotSiteActivity_ViewBinding binding, HotSiteActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
