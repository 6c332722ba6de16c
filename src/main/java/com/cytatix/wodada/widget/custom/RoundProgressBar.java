/*
 * Draws a background ring, a progress arc that starts at the top, and the value with a percent
 * sign centred inside. setProgress stores the value and asks for a redraw. All sizes scale with
 * the shorter side of the view.
 */
package com.cytatix.wodada.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（达成率）
 * 进度为百分数，中间显示“n%”；超过100时圆环画满，文字照实显示。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF6A3D"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度（百分数，可超过100）
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // For a 200 px square the stroke is 20 and the radius 90, so the stroke's outer edge lands
        // exactly on the view's edge.
        float strokeWidth = size / 10;
        float radius = (size - strokeWidth) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        ringPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The value is clamped to 0..100 before scaling: 25 gives 90°, -10 gives 0° and 150 gives
        // 360°.
        float sweep = 360f * Math.max(0, Math.min(progress, MAX)) / MAX;
        // -90° is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);

        textPaint.setTextSize(size / 5);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this moves the baseline down by half the glyph height, centring
        // the text vertically on cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(progress + "%", cx, baseline, textPaint);
    }
}
