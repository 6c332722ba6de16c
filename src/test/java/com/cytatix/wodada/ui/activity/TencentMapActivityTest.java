/*
 * Checks that TencentMapActivity, started with an explicit intent and taken through setup, shows
 * its map view.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TencentMapActivityTest extends AppTest {

    @Test
    public void showsTheMap() {
        TencentMapActivity a = Robolectric.buildActivity(TencentMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TencentMapActivity.class)).setup().get();
        // VISIBLE shows the layout came up with the map view in it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mapView).getVisibility());
    }
}
