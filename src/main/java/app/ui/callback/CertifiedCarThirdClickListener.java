/*
 * Third click route on the certified-car screen: each debounced click forwards its view to the
 * activity's onViewClicked, which does the branching. The held binding is not read by this class.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;
import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity_ViewBinding;

public class CertifiedCarThirdClickListener extends DebouncingOnClickListener {
    public final CertifiedCarActivity_ViewBinding binding;
    public final CertifiedCarActivity activity;

    public CertifiedCarThirdClickListener(CertifiedCarActivity_ViewBinding binding, CertifiedCarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
