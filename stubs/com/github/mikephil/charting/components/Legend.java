// Stand-in for MPAndroidChart's Legend: keeps the placement the app sets; draws nothing.
package com.github.mikephil.charting.components;

/**
 * The enums carry only the constants used here, while MPAndroidChart's also have others, such as
 * BOTTOM, LEFT and VERTICAL.
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    protected LegendVerticalAlignment mVerticalAlignment;
    protected LegendHorizontalAlignment mHorizontalAlignment;
    protected LegendOrientation mOrientation;
    protected boolean mDrawInside = false;
    protected float mYEntrySpace = 0f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }
}
