// Stand-in for MPAndroidChart's YAxis: an axis that keeps what the app sets.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
