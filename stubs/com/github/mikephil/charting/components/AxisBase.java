// Stand-in for MPAndroidChart's AxisBase: keeps the formatter, range, label count and line settings the app sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Setters only store their values, without the checks and range updates that MPAndroidChart makes.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mGridColor;
    protected int mAxisLineColor;
    protected float mAxisLineWidth = 1f;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mAxisMaximum;
    protected float mAxisMinimum;
    protected boolean mCustomAxisMax = false;
    protected boolean mCustomAxisMin = false;

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    // Dashed grid lines are a drawing detail: nothing is drawn here.
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * MPAndroidChart clamps the count to 2..25, but this keeps any value.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
        mCustomAxisMax = true;
    }

    /**
     * This gives 0 until setAxisMaximum is called, while MPAndroidChart works the maximum out from
     * the data.
     */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mCustomAxisMin = true;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
