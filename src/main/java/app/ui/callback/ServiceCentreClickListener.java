/*
 * Service-centre click route: clicks that pass the debouncing base go to the activity's
 * onViewClicked with the tapped view, which chooses the action. The stored binding is unused in
 * this listener.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity_ViewBinding;

public class ServiceCentreClickListener extends DebouncingOnClickListener {
    public final ServiceCentreActivity_ViewBinding binding;
    public final ServiceCentreActivity activity;

    public ServiceCentreClickListener(ServiceCentreActivity_ViewBinding binding, ServiceCentreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
