/*
 * Ends the live room that the salesman's store left open and checks the summary screen that
 * follows. The resume dialog's negative button ends the room, finishes the setup screen and yields
 * the summary screen's intent. The test builds that screen directly from the intent. Its figures
 * and share code load later, so they are waited for before being read.
 */
package com.cytatix.wodada.ui.activity.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.cytatix.wodada.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AliveCameraFinishActivityTest extends LiveTest {

    @Test
    public void endingTheOpenRoomShowsItsFiguresAndShareCode() {
        CreateOpenLiveActivity live = openLive(SALES);
        resumeDialog();
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent intent = started();
        assertEquals("100", intent.getStringExtra("roomid"));
        AliveCameraFinishActivity finish = Robolectric.buildActivity(AliveCameraFinishActivity.class, intent).setup().get();
        assertTrue(live.isFinishing());
        assertEquals("2", room("100").get("liro_state").getAsString());
        // Waits on the id label and qrcodeurl together, so the figure assertions below run only
        // after both are filled.
        waitFor(() -> text(finish, R.id.play_ID).equals("直播ID:100") && finish.qrcodeurl.contains("alive-100"));
        assertEquals("王芳", text(finish, R.id.play_name));
        assertEquals("99.00", text(finish, R.id.play_deal));
        assertEquals("2次", text(finish, R.id.play_seenum));
        // storage not granted: the code is fetched and the permission asked, no spinner is left up
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(finish, R.id.play_wx);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The ok button closes the summary screen.
        click(finish, R.id.play_ok);
        assertTrue(finish.isFinishing());
    }
}
