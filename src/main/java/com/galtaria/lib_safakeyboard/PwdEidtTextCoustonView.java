/*
 * One TextWatcher, added by init from every constructor, notes the length before each change and
 * then compares the new length with getPwdMaxLength. onDraw uses the same maximum as its box
 * count, so the boxes drawn and the point where the listener fires agree. eidtPwdTag chooses
 * between that box drawing and EditText's own.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The PIN field of PopupPwdInputWindow and PwdDialog (imePasswordEdit in poppwdinput and
 * poppwdinput_two). The pads put one placeholder character into it per digit pressed and delete
 * them again; the field shows a row of boxes with a dot for each digit entered, and tells its
 * listener once the text reaches the field's maximum length (its LengthFilter, else 6).
 */
public class PwdEidtTextCoustonView extends EditText {

    /** Box count when no LengthFilter is set: both pads default to a length of 6. */
    private static final int DEFAULT_LENGTH = 6;
    /** The LengthFilter Android 15 puts on a single-line EditText that sets no maxLength. */
    private static final int PLATFORM_SINGLE_LINE_MAX = 5000;

    public interface OnEidtTextChangeListener {
        /** Called when the text has just reached the maximum length. */
        void onEidtTextLengthFull();
    }

    /**
     * The same listener under the spelling PopupPwdInputWindow uses; it is accepted by
     * setOnEidtTextChangeListener like the one above.
     */
    public interface OnEditTextChangeListener extends OnEidtTextChangeListener {
    }

    private OnEidtTextChangeListener onEidtTextChangeListener;
    /**
     * How the text is shown: 0 draws the boxes with a dot per character, any other value leaves the
     * plain EditText drawing.
     */
    private int eidtPwdTag = 0;
    private Paint boxPaint;
    private Paint dotPaint;

    public PwdEidtTextCoustonView(Context context) {
        super(context);
        init();
    }

    public PwdEidtTextCoustonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEidtTextCoustonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the paints and the watcher exist however the field is
     * made, from code or from a layout.
     */
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit is kept so that afterTextChanged can tell whether
                // this edit crossed the maximum.
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The maximum is read on each change, so a filter set later takes effect at once.
                // With a maximum of 6, going from 5 to 6 characters reports once, deleting one and
                // typing it again reports again, and a setText from empty to 6 characters reports
                // once.
                int max = getPwdMaxLength();
                // Only the change that brings the text up to the maximum reports it, not every
                // later change while it stays full.
                if (onEidtTextChangeListener != null && lengthBefore < max && s.length() >= max) {
                    onEidtTextChangeListener.onEidtTextLengthFull();
                }
            }
        });
    }

    public void setOnEidtTextChangeListener(OnEidtTextChangeListener listener) {
        this.onEidtTextChangeListener = listener;
    }

    public void setEidtPwdTag(int tag) {
        // Redraws at once, as the tag decides which drawing onDraw uses.
        this.eidtPwdTag = tag;
        invalidate();
    }

    /**
     * The LengthFilter's maximum when one is set, else 6. Android 15 gives every single-line
     * EditText without a maxLength a LengthFilter of 5000 of its own; that one is no PIN length.
     */
    private int getPwdMaxLength() {
        InputFilter[] filters = getFilters();
        if (filters != null) {
            // The first LengthFilter in filter order, other than the platform's 5000 one, decides;
            // with none, the default applies.
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter
                        && ((InputFilter.LengthFilter) filter).getMax() != PLATFORM_SINGLE_LINE_MAX) {
                    return ((InputFilter.LengthFilter) filter).getMax();
                }
            }
        }
        return DEFAULT_LENGTH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (eidtPwdTag != 0) {
            super.onDraw(canvas);
            return;
        }
        // In box mode EditText's own drawing is skipped, so no text, hint or cursor appears, only
        // the boxes and dots.
        int count = getPwdMaxLength();
        // A LengthFilter of 0 leaves nothing to draw.
        if (count <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes share the content width evenly: 300 px over 6 boxes gives 50 px each, and with a
        // 40 px content height each dot has radius 40 / 6 ≈ 6.7 px.
        float boxWidth = width / count;
        float radius = Math.min(boxWidth, height) / 6f;
        // Characters past the box count draw no extra dots.
        int filled = getText() == null ? 0 : Math.min(getText().length(), count);
        for (int i = 0; i < count; i++) {
            float boxLeft = left + i * boxWidth;
            canvas.drawRect(boxLeft, top, boxLeft + boxWidth, top + height, boxPaint);
            if (i < filled) {
                canvas.drawCircle(boxLeft + boxWidth / 2f, top + height / 2f, radius, dotPaint);
            }
        }
    }
}
