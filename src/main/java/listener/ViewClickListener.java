/*
 * Forwards a debounced tap on the map's locate-me button to MapsFragment.onViewClicked. That
 * method takes no arguments, so the tapped view is not passed on.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.maps.MapsFragment;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment_ViewBinding;

/**
 * Debounced click on the locate-me button of the map.
 */
public class ViewClickListener extends DebouncingOnClickListener {
    public final MapsFragment_ViewBinding binding;
    public final MapsFragment fragment;

    public ViewClickListener(MapsFragment_ViewBinding binding, MapsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
