/*
 * An EditText for a six-digit code that draws its own row of boxes in place of the normal text.
 * Input is limited to numbers and to six characters. onDraw splits the width into six equal boxes
 * and draws one character centred in each filled box. After every change the text watcher checks
 * the length and reports the code once it reaches six.
 */
package com.sybetix.miaoxu.view.widget.codeeditview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code input drawn as a row of boxes, one digit per box. The listener hears the code once every
 * box is filled.
 */
public class SplitEditTextView extends EditText implements TextWatcher {

    public static final int CONTENT_LENGTH = 6;

    public Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        super(context);
        init();
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at six characters, so the text never has more characters
        // than there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_LENGTH)});
        // The cursor and background are turned off because onDraw draws the whole look itself.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
        boxPaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Taken from the view on every draw, so text colour and size set through the usual setters
        // still apply.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        // For example, a width of 600 gives boxes 100 px wide, and box i spans from i*100+4 to
        // i*100+96.
        float boxWidth = (float) getWidth() / CONTENT_LENGTH;
        // Baseline that centres glyphs vertically: ascent is negative and descent positive, so
        // half their sum is subtracted from mid-height.
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        String content = getText().toString();
        for (int i = 0; i < CONTENT_LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + 4, 4, left + boxWidth - 4, getHeight() - 4, boxPaint);
            // Positions past the end of the text keep an empty box.
            if (i < content.length()) {
                canvas.drawText(content.substring(i, i + 1), left + boxWidth / 2f, textY, textPaint);
            }
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires whenever a change leaves exactly six characters, so replacing one full code with
        // another fires again; deleting below six fires nothing.
        if (s.length() == CONTENT_LENGTH && onInputListener != null) {
            onInputListener.onInputFinished(s.toString());
        }
    }

    public interface OnInputListener {
        void onInputFinished(String content);
    }
}
