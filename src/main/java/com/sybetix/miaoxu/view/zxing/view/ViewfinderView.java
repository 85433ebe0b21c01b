/*
 * Draws the scan overlay over a camera preview. On every draw it computes a centred square two
 * thirds the size of the shorter side. It dims the four strips around that square and outlines the
 * square in white. It holds no state apart from the paint, so any size change gives a correct
 * frame on the next draw.
 */
package com.sybetix.miaoxu.view.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame over the camera preview: the area outside a centred square is dimmed and the square
 * gets a border.
 */
public class ViewfinderView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example: 1080 by 1920 gives size 720, left 180 and top 600.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        paint.setStyle(Paint.Style.FILL);
        // An ARGB colour: black at alpha 0x60, so the preview stays visible through the dimmed
        // area.
        paint.setColor(0x60000000);
        // The four strips are the top band, the left and right sides beside the square, and the
        // bottom band, so the square itself is never dimmed.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, width, top + size, paint);
        canvas.drawRect(0, top + size, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        // The 4 px stroke is centred on the square's edge, so half of it overlaps the dimmed area.
        canvas.drawRect(left, top, left + size, top + size, paint);
    }

    /**
     * Draws the frame anew.
     */
    public void recycleBitmap() {
        // Only schedules onDraw again; no bitmap is held here.
        invalidate();
    }
}
