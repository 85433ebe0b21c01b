/*
 * Debounced click handler that hands its stored tag, text and args to Topbar.performAction for the
 * given Topbar. Everything is fixed at construction, so each click repeats the same action.
 */
package agreement;

import android.view.View;

import app.util.DebouncedClickListener;

import com.sybetix.miaoxu.view.widget.Topbar;

public class TopbarClickListener extends DebouncedClickListener {

    public final Topbar topbar;
    public final Object tag;
    public final String text;
    public final Object[] args;

    public TopbarClickListener(Topbar topbar, Object tag, String text, Object[] args) {
        super();
        this.topbar = topbar;
        this.tag = tag;
        this.text = text;
        this.args = args;
    }

    /**
     * Overrides onDebouncedClick from the base class and forwards the stored values unchanged.
     */
    @Override
    public void onDebouncedClick(View v) {
        Topbar.performAction(topbar, tag, text, args);
    }
}
