/*
 * Shows one frame of the per-frame-delay schedule and always repeats, with no loop check.
 */
package app.util;

public class ModeOneFrameTask implements Runnable {
    public final FrameAnimator animator;
    public final int index;

    public ModeOneFrameTask(FrameAnimator animator, int index) {
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        // Pausing records mode 1 and this index for resume.
        if (FrameAnimator.isPaused(animator)) {
            FrameAnimator.setMode(animator,1);
            FrameAnimator.setFrameIndex(animator,index);
            return;
        }
        if (index == 0 && FrameAnimator.getCallback(animator) != null) {
            FrameAnimator.getCallback(animator).onAnimationStart();
        }
        FrameAnimator.getImageView(animator).setBackgroundResource(FrameAnimator.getFrames(animator)[index]);
        if (index == FrameAnimator.getLastFrame(animator)) {
            if (FrameAnimator.getCallback(animator) != null) {
                FrameAnimator.getCallback(animator).onLastFrame();
            }
            // Set before frame 0 is posted, so postVariableCustom uses customDuration for that
            // wait when it is positive; this task does not clear it again.
            FrameAnimator.setFinished(animator,true);
            FrameAnimator.scheduleVariableCustom(animator,0);
        } else {
            FrameAnimator.scheduleVariableCustom(animator,index +1);
        }
    }
}
