/*
 * An EditText for a 6-digit numeric PIN that draws its own box of six cells, with one dot per
 * entered digit. The constructor caps the length and sets a numeric keyboard. onSelectionChanged
 * pins the caret to the end, so dot i always stands for the i-th digit. onDraw paints the grid and
 * dots from length() alone.
 */
package com.cytatix.wodada.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位数字支付密码输入框
 * 画6个格子，每输入一位在格子中显示一个圆点，不显示密码本身。
 */
public class PayPsdInputView extends EditText {

    private static final int PSD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, used for the stroke width and the corner radius.
     */
    private final float density;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Replaces any filters given in XML, so at most six characters are accepted.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PSD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // Removes the default EditText background so only the drawn grid shows.
        setBackground(null);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * 清空密码
     */
    public void cleanPsd() {
        setText("");
    }

    /**
     * 已输入的密码
     */
    public String getPasswordString() {
        return getText().toString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾，只能依次输入、删除
        int end = length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the digits themselves are never painted. Everything is
        // inset by half the stroke so the border is not cut off at the view edge; at density 2 the
        // stroke is 2 px and half is 1.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = getWidth() - half * 2;
        float height = getHeight() - half * 2;
        // At density 2, a view 302 px wide gives width 300 and cells of 50 px.
        float cell = width / PSD_LENGTH;

        rect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint);
        // Five dividers separate the six cells.
        for (int i = 1; i < PSD_LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }

        // A dot's radius is an eighth of the cell's smaller side, so a 50 × 98 cell gives 6.25.
        float radius = Math.min(cell, height) / 8;
        int count = length();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, dotPaint);
        }
    }
}
