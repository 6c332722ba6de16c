// Stand-in for MPAndroidChart's LineRadarDataSet: the fill and line settings shared by line and radar data sets.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {

    protected int mFillColor;
    protected int mFillAlpha = 85;
    protected boolean mDrawFilled = false;
    protected float mLineWidth = 2.5f;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }
}
