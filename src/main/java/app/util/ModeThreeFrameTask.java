/*
 * Shows one frame of the schedule whose waits come from durations. It then posts the next frame;
 * after the last frame it restarts at 0 when loop is set, or ends.
 */
package app.util;

public class ModeThreeFrameTask implements Runnable {
    public final FrameAnimator animator;
    public final int index;

    public ModeThreeFrameTask(FrameAnimator animator, int index) {
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        // When paused, records mode 3 and this index and returns without posting, so resume can
        // post this frame again.
        if (FrameAnimator.isPaused(animator)) {
            if (FrameAnimator.isPaused(animator)) {
                FrameAnimator.setMode(animator,3);
                FrameAnimator.setFrameIndex(animator,index);
            }
            return;
        }
        // Fires at the start of every pass, including each loop restart.
        if (index == 0 && FrameAnimator.getCallback(animator) != null) {
            FrameAnimator.getCallback(animator).onAnimationStart();
        }
        FrameAnimator.getImageView(animator).setBackgroundResource(FrameAnimator.getFrames(animator)[index]);
        if (index == FrameAnimator.getLastFrame(animator)) {
            // Looping reports onLastFrame and restarts; otherwise onAnimationEnd is the final call
            // and nothing more is posted.
            if (FrameAnimator.isLoop(animator)) {
                if (FrameAnimator.getCallback(animator) != null) {
                    FrameAnimator.getCallback(animator).onLastFrame();
                }
                FrameAnimator.scheduleVariable(animator,0);
            }else {
                if (FrameAnimator.getCallback(animator) != null) {
                    FrameAnimator.getCallback(animator).onAnimationEnd();
                }
            }
        } else {
            FrameAnimator.scheduleVariable(animator,index +1);
        }
    }
}
