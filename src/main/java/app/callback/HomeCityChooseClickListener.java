/*
 * Sends debounced taps on the home city chooser to the fragment's shared onViewClicked. The same
 * handler also gets taps from the other home listeners, so the view passed in is what tells them
 * apart.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.HomeFragment_ViewBinding;

/**
 * Debounced click that sends the view to the fragment's click handler, so rapid repeat taps are
 * dropped.
 */
public class HomeCityChooseClickListener extends DebouncingOnClickListener {
    /**
     * Kept beside the fragment but never read in this class.
     */
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeCityChooseClickListener (HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
