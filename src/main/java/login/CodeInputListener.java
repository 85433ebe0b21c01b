/*
 * Submits the login as soon as the split code field reports that it is full.
 */
package login;

import com.sybetix.miaoxu.view.ui.GetCodeActivity;
import com.sybetix.miaoxu.view.widget.codeeditview.SplitEditTextView;

/**
 * Logs in as soon as every box of the code has been typed.
 */
public class CodeInputListener implements SplitEditTextView.OnInputListener {
    public final GetCodeActivity activity;

    public CodeInputListener(GetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinished(String content) {
        // content is not used; submitLoginFor receives only the activity.
        GetCodeActivity.submitLoginFor(activity);
    }
}
