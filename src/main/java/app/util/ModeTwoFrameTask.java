/*
 * Shows one frame of the fixed-delay schedule, with a custom gap after the last frame, and always
 * repeats.
 */
package app.util;

public class ModeTwoFrameTask implements Runnable {
    public final FrameAnimator animator;
    public final int index;

    public ModeTwoFrameTask(FrameAnimator animator, int index) {
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        // When paused, records mode 2 and this index and returns without posting, so resume can
        // post this frame again.
        if (FrameAnimator.isPaused(animator)) {
            if (FrameAnimator.isPaused(animator)) {
                FrameAnimator.setMode(animator,2);
                FrameAnimator.setFrameIndex(animator,index);
            }
            return;
        }
        // Cleared on every shown frame and set again after the last one below, so only the wait
        // before frame 0 uses customDuration.
        FrameAnimator.setFinished(animator,false);
        if (index == 0 && FrameAnimator.getCallback(animator) != null) {
            FrameAnimator.getCallback(animator).onAnimationStart();
        }
        FrameAnimator.getImageView(animator).setBackgroundResource(FrameAnimator.getFrames(animator)[index]);
        if (index == FrameAnimator.getLastFrame(animator)) {
            if (FrameAnimator.getCallback(animator) != null) {
                FrameAnimator.getCallback(animator).onLastFrame();
            }
            FrameAnimator.setFinished(animator,true);
            FrameAnimator.scheduleFixedCustom(animator,0);
        } else {
            FrameAnimator.scheduleFixedCustom(animator,index +1);
        }
    }
}
