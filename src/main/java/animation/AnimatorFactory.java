/*
 * Builds the animators a caller plays on a given item view.
 */
package animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画工厂
 */

public interface AnimatorFactory {
  Animator[] createAnimators(View view);
}
