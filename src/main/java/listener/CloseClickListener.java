/*
 * Hides the bottom sheet that holds the tapped close button. It walks up the view tree from the
 * clicked view to the first view whose CoordinatorLayout params carry a BottomSheetBehavior. It
 * therefore needs no reference to the dialog itself.
 */
package listener;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sybetix.miaoxu.view.ui.maps.MapsFragment;

/**
 * The close button of the station sheet: hides the bottom sheet it sits in, which dismisses the
 * sheet's dialog.
 */
public class CloseClickListener implements View.OnClickListener {
    public final MapsFragment fragment;

    public CloseClickListener(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View view = v;
        // Stops at the first matching ancestor. If the top of the tree is reached with no match,
        // the click does nothing.
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                // The instanceof checks above make sure this view has a BottomSheetBehavior, which
                // BottomSheetBehavior.from requires.
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            ViewParent parent = view.getParent();
            // The root view's parent is not a View, and that is what ends the loop.
            view = parent instanceof View ? (View) parent : null;
        }
    }
}
