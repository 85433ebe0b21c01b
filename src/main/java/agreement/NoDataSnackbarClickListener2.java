/*
 * Same behaviour as NoDataSnackbarClickListener: a short "暂无数据" Snackbar on the tapped view.
 */
package agreement;

import android.support.design.widget.Snackbar;
import android.view.View;

public final class NoDataSnackbarClickListener2 implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            Snackbar.make(view, "暂无数据", Snackbar.LENGTH_SHORT).show();
        }
    }
