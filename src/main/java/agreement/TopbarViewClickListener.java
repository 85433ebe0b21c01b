package agreement;

import android.view.View;

import app.util.DebouncedClickListener;

import com.sybetix.miaoxu.view.widget.Topbar;

/**
 * Debounced click handler that forwards the clicked view to the Topbar's listener, and does
 * nothing when no listener is set.
 */
public class TopbarViewClickListener extends DebouncedClickListener {

    public final Topbar topbar;

    public TopbarViewClickListener(Topbar topbar) {
        super();
        this.topbar = topbar;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is read on each click, so one set after this handler was created is still
        // used.
        if ((null != topbar.listener)) {
            topbar.listener.onTobbarViewClick(v);
        }
    }
}
