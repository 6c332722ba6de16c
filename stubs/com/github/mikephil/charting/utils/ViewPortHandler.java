// Stand-in for MPAndroidChart's ViewPortHandler: only a parameter type of the value formatter (the stand-in charts pass null).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
