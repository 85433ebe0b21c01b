/*
 * Custom view that draws a square bubble with three rounded corners and one square corner, filled
 * with the background colour and holding a single text. Colours and text size default to system
 * values and can be overridden by QuickSideBarView styleable attributes. onMeasure stores a square
 * size and a corner radius of half the width. setText measures the text against that size to place
 * it and requests a redraw. onDraw builds the rounded path and paints it only when the text is not
 * empty.
 */
package ui.sidebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import quicksidebar.R;

public class QuickSideBarTipsView extends View {

    /**
     * textX and textY are computed in setText; width, height and cornerRadius are set in
     * onMeasure.
     */
    public int textColor,bgColor,textX,textY,width,height,cornerRadius;
    public float textSize;

    public Paint bgPaint,textPaint;
    public Path path = new Path();
    /**
     * The path and rectangle are reused across draws instead of being allocated each time.
     */
    public RectF rectF = new RectF();

    public String text = "";

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context,AttributeSet attributeSet){
        // Defaults are black text, a dark gray background and the library's text-size dimension;
        // XML attributes replace them when present.
        textColor = context.getResources().getColor(android.R.color.black);
        bgColor = context.getResources().getColor(android.R.color.darker_gray);
        textSize = context.getResources().getDimension(R.dimen.textSize_quicksidebartips);

        if(null != attributeSet){
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.QuickSideBarView);
            textColor = typedArray.getColor(R.styleable.QuickSideBarView_sidebarTextColor,textColor);
            bgColor = typedArray.getColor(R.styleable.QuickSideBarView_sidebarBackgroundColor,bgColor);
            textSize = typedArray.getDimension(R.styleable.QuickSideBarView_sidebarTextSize,textSize);
            // recycle returns the TypedArray to the framework; it is not read after this.
            typedArray.recycle();
        }

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With null or empty text nothing is drawn, so the bubble is invisible.
        if(TextUtils.isEmpty(text)) return;

        canvas.drawColor(getResources().getColor(android.R.color.transparent));

        rectF.set(0,0,width,height);

        float[] cornerRadii;
        if (isRtl()){
            // The array holds x and y radii for top-left, top-right, bottom-right and bottom-left,
            // in that order. In RTL the bottom-left pair is zero, so that corner is square;
            // otherwise the bottom-right corner is square.
            cornerRadii = new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0};
        }else {
            cornerRadii = new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0,cornerRadius,cornerRadius};
        }
        // The path is reset first, so each draw holds only the current rectangle.
        path.reset();
        path.addRoundRect(rectF,cornerRadii, Path.Direction.CW);

        canvas.drawPath(path,bgPaint);
        canvas.drawText(text,textX,textY,textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measured width is read, since getWidth still holds the previous layout's size
        // during measure. Height copies width so the bubble stays square.
        width = getMeasuredWidth();
        height = width;

        // For example, width 100 gives radius 50, so each rounded corner is a quarter circle
        // reaching the middle of its sides.
        cornerRadius = (int) (width * 0.5);
    }

    /**
     * Text positions are computed from the width and height stored by the last onMeasure at the
     * time of this call.
     */
    public void setText(String text){
        this.text = text;

        Rect rect = new Rect();
        textPaint.getTextBounds(this.text,0,this.text.length(),rect);

        // For example, width 100 and text bounds 30 wide by 40 tall give textX 35 and textY 60,
        // which drawText uses as the baseline.
        textX = (int) ((width - rect.width()) * 0.5);
        textY = (height - rect.height());

        // invalidate schedules onDraw so the new text and position appear.
        invalidate();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isRtl(){
        // Returns false below API 17; otherwise a layout direction of 1 matches
        // View.LAYOUT_DIRECTION_RTL.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getContext().getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
