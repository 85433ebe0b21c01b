/*
 * Produces two animators, scaleX and scaleY, that grow the view from the configured factor to its
 * full size of 1.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * item放大动画
 */

public class ScaleAnimator implements AnimatorFactory {

    /**
     * The default of 0.5 starts each item at half its width and height.
     */
    public final static float DEFAULT_SCALE = .5f;
    public final float scale;

    public ScaleAnimator() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimator(float scale) {
        this.scale = scale;
    }

    @Override public Animator[] createAnimators(View view) {
        return new ObjectAnimator[] { ObjectAnimator.ofFloat(view, "scaleX", scale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1f),
        };
    }
}
