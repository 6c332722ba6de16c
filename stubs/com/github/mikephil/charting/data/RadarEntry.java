// Stand-in for MPAndroidChart's RadarEntry: one spoke's value (kept as y; x is 0).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }
}
