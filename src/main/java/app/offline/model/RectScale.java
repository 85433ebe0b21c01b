/*
 * Pairs a source rectangle and a target rectangle with a start scale and an end scale, so the four
 * values travel together as one argument or result.
 */
package app.offline.model;

import android.graphics.RectF;

public class RectScale {
    public RectF sourceRect;
    public RectF targetRect;
    public float startScale;
    public float endScale;

    /**
     * Keeps the passed RectF references rather than copies, so edits made to those rectangles
     * elsewhere also change this object.
     */
    public RectScale(RectF sourceRect, RectF targetRect, float startScale, float endScale) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.startScale = startScale;
        this.endScale = endScale;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getEndScale() {
        return endScale;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getStartScale() {
        return startScale;
    }

}
