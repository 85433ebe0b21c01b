/*
 * Plays a frame animation on an ImageView by posting one Runnable per frame to the view's queue.
 * Each constructor picks one of four schedules and posts frame 0. The schedules use either a fixed
 * delay or per-frame delays, each with or without a customDuration gap after the last frame. The
 * matching Mode*FrameTask shows its frame and posts the next one through the static schedule
 * methods. A pause takes effect when the next task runs: that task records mode and frame index,
 * and resume posts that same frame again.
 */
package app.util;

import android.widget.ImageView;

public class FrameAnimator {

    public ImageView imageView;
    /**
     * Drawable resource ids set as the view background, one per frame; must be non-empty, because
     * the first task reads frames[0].
     */
    public int[] frames;
    /**
     * Per-frame delays in milliseconds for the variable schedules; must be at least as long as
     * frames, since durations[index] is read for every frame.
     */
    public int[] durations;
    public int frameDuration;
    public int customDuration;
    public boolean loop;
    // 暂停标记：任务执行时若已暂停，只记下模式与帧序号，等 resume 时继续
    public boolean paused;
    // 播完最后一帧后置为 true；为 true 且 customDuration > 0 时以 customDuration 作为间隔
    public boolean finished;
    /**
     * Names the schedule that resume restarts, MODE_ONE to MODE_FOUR; stays 0 until a task finds
     * the animator paused.
     */
    public int mode;
    public int frameIndex;
    public int lastFrame;
    public AnimationCallback callback;

    public interface AnimationCallback {
        void onAnimationStart();
        void onAnimationEnd();
        void onLastFrame();
    }

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    /**
     * The third argument becomes the fixed frame delay; frame 0 appears only after that delay,
     * since postFixed waits frameDuration before its task runs.
     */
    public FrameAnimator(ImageView imageView, int[] frames, int customDuration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = customDuration;
        this.lastFrame = frames.length - 1;
        this.loop = loop;
        postFixed(0);
    }

    public FrameAnimator(ImageView imageView, int[] frames, int[] durations, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.durations = durations;
        this.lastFrame = frames.length - 1;
        this.loop = loop;
        postVariable(0);
    }

    /**
     * Always repeats, because the task for this schedule never checks loop. With frameDuration 100
     * and customDuration 1000 on three frames, frames change every 100 ms and a 1000 ms gap
     * follows the last one.
     */
    public FrameAnimator(ImageView imageView, int[] frames, int offsetDuration, int customDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = offsetDuration;
        this.customDuration = customDuration;
        this.lastFrame = frames.length - 1;
        postFixedCustom(0);
    }

    public FrameAnimator(ImageView imageView, int[] frames, int[] durations, int customDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.durations = durations;
        this.customDuration = customDuration;
        this.lastFrame = frames.length - 1;
        postVariableCustom(0);
    }

    public boolean isPaused() {
        return paused;
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        pause();
    }

    /**
     * Does nothing unless paused. Otherwise posts a fresh task for the recorded frameIndex through
     * the schedule that mode names; with mode still 0 the switch posts nothing.
     */
    public void resume() {
        if (paused) {
            paused = false;
            switch (mode) {
                case MODE_ONE:
                    postVariableCustom(frameIndex);
                    break;
                case MODE_TWO:
                    postFixedCustom(frameIndex);
                    break;
                case MODE_THREE:
                    postVariable(frameIndex);
                    break;
                case MODE_FOUR:
                    postFixed(frameIndex);
                    break;
            }
        }
    }

    /**
     * Waits customDuration instead of frameDuration only when finished is set and customDuration
     * is positive, which is the wait right after the last frame.
     */
    private void postFixedCustom(int index) {
        imageView.postDelayed(new ModeTwoFrameTask(this, index),
                finished && customDuration > 0 ? customDuration : frameDuration);
    }

    private void postVariable(final int index) {
        imageView.postDelayed(new ModeThreeFrameTask(this, index), durations[index]);
    }

    private void postVariableCustom(final int index) {
        imageView.postDelayed(new ModeOneFrameTask(this, index),
                finished && customDuration > 0 ? customDuration : durations[index]);
    }

    private void postFixed(final int index) {
        imageView.postDelayed(new ModeFourFrameTask(this, index), frameDuration);
    }

    /**
     * Package accessors the frame tasks use to read and update this animator; the setters return
     * the value they assign.
     */
    public static AnimationCallback getCallback(FrameAnimator instance) {
        return instance.callback;
    }

    public static ImageView getImageView(FrameAnimator instance) {
        return instance.imageView;
    }

    public static int[] getFrames(FrameAnimator instance) {
        return instance.frames;
    }

    public static int getLastFrame(FrameAnimator instance) {
        return instance.lastFrame;
    }

    public static boolean isLoop(FrameAnimator instance) {
        return instance.loop;
    }

    public static boolean isPaused(FrameAnimator instance) {
        return instance.paused;
    }

    public static int setMode(FrameAnimator instance, int mode) {
        return instance.mode = mode;
    }

    public static int setFrameIndex(FrameAnimator instance, int frameIndex) {
        return instance.frameIndex = frameIndex;
    }

    public static void scheduleFixedCustom(FrameAnimator instance, int index) {
        instance.postFixedCustom(index);
    }

    public static void scheduleVariable(FrameAnimator instance, int index) {
        instance.postVariable(index);
    }

    public static void scheduleVariableCustom(FrameAnimator instance, int index) {
        instance.postVariableCustom(index);
    }

    public static void scheduleFixed(FrameAnimator instance, int index) {
        instance.postFixed(index);
    }

    public static boolean setFinished(FrameAnimator instance, boolean finished) {
        return instance.finished = finished;
    }


}
