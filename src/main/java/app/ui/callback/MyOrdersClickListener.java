/*
 * Holds the view binding and the fragment. Its one job is to forward the orders entry's tap,
 * together with the tapped view, to the fragment's onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.my.MyFragment_ViewBinding;

/**
 * Passes a debounced click through to the fragment's shared click handler, which branches on the
 * view.
 */
public class MyOrdersClickListener extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    /**
     * The binding is only stored; the tap path uses the fragment alone, so the tapped view is the
     * only hint of its origin.
     */
    public MyOrdersClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Because the click listener debounces, a rapid second tap arrives here at most once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
