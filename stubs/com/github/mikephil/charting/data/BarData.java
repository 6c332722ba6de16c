// Stand-in for MPAndroidChart's BarData: the bar data sets, their bar width, and the grouping of side-by-side bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the bars of entry i of every set side by side: group i starts at fromX + i * groupWidth,
     * where groupWidth = sets * (barWidth + barSpace) + groupSpace, and the bar of set k is centred at
     * start + groupSpace / 2 + k * (barWidth + barSpace) + (barWidth + barSpace) / 2.
     * With 2 sets, width 0.40, barSpace 0.06 and groupSpace 0.08 the bars of group i sit at i + 0.27 and i + 0.73.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float step = mBarWidth + barSpace;
        float groupWidth = setCount * step + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float start = fromX + i * groupWidth;
            for (int k = 0; k < setCount; k++) {
                IBarDataSet set = mDataSets.get(k);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(start + groupSpace / 2f + k * step + step / 2f);
                }
            }
        }
    }
}
