/*
 * Produces one alpha animator that runs from the configured start value up to fully opaque 1.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * item渐显动画
 */

public class FadeAnimator implements AnimatorFactory {

    /**
     * The default start of 0 fades an item in from fully transparent.
     */
    public final static float DEFAULT_ALPHA = 0;
    public final float alpha;

    public FadeAnimator() {
        this(DEFAULT_ALPHA);
    }

    public FadeAnimator(float alpha) {
        this.alpha = alpha;
    }

    @Override public Animator[] createAnimators(View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", alpha, 1f),
        };
    }
}
