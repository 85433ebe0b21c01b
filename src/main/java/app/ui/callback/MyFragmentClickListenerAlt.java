/*
 * A second debounced listener for MyFragment with the same behavior: the base class filters quick
 * repeat taps, and doClick forwards the clicked view to the fragment's onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.my.MyFragment_ViewBinding;

public class MyFragmentClickListenerAlt extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentClickListenerAlt(MyFragment_ViewBinding binding, MyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;

    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);

    }
}
