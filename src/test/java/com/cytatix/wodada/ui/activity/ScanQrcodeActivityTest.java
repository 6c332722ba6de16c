/*
 * Checks that ScanQrcodeActivity decodes a QR code in a picture picked from the album and finishes
 * with RESULT_OK, putting the decoded text and a result type into its result intent. The picture
 * and the album round trip come from SimpleCaptureActivityTest's helpers.
 */
package com.cytatix.wodada.ui.activity;

import static com.cytatix.wodada.ui.activity.SimpleCaptureActivityTest.pickFromAlbum;
import static com.cytatix.wodada.ui.activity.SimpleCaptureActivityTest.qr;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.grant;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics make the QR picture decode into real pixels, so the scanner reads an actual
 * code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded for real
public class ScanQrcodeActivityTest extends AppTest {

    @Test
    public void codeInPickedPictureIsTheResult() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanQrcodeActivity scanner = Robolectric.buildActivity(ScanQrcodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanQrcodeActivity.class)).setup().get();
        assertEquals("二维码", ((TextView) scanner.findViewById(R.id.tv_title)).getText().toString());
        pickFromAlbum(scanner, qr("DESK-3001-A01"));
        // Decoding completes only after the pick, so the test waits for isFinishing instead of
        // checking at once.
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The type is checked as a raw number; 0, the default given to getIntExtra, would mean the
        // extra was absent.
        assertEquals(599, shadowOf(scanner).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("DESK-3001-A01", shadowOf(scanner).getResultIntent().getStringExtra("result_string"));
    }
}
