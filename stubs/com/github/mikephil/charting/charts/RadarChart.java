// Stand-in for MPAndroidChart's RadarChart: keeps the RadarData and the Y axis the app sets; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

/**
 * The web and rotation setters ignore their arguments here, while MPAndroidChart uses them when
 * drawing.
 */
public class RadarChart extends Chart<RadarData> {

    protected YAxis mYAxis = new YAxis();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setRotationAngle(float angle) {
    }

    public void setWebLineWidth(float width) {
    }

    public void setWebColor(int color) {
    }

    public void setWebLineWidthInner(float width) {
    }

    public void setWebColorInner(int color) {
    }

    public void setWebAlpha(int alpha) {
    }
}
