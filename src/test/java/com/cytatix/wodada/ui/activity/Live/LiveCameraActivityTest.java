/*
 * Tests the push screen reached by starting a live room. onAir creates a room for the shop
 * account, starts it and waits for the pushing label. The tests then check the backend state, the
 * pusher and the controls. Ending through the exit dialog moves the room to state 2 and starts the
 * summary screen with the room id. With an external source the screen plays the rtmp address
 * instead of pushing. Another test resumes the salesman store's open room to see its viewers and
 * comments load.
 */
package com.cytatix.wodada.ui.activity.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alivc.live.pusher.AlivcLivePusher;
import com.cytatix.wodada.R;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

public class LiveCameraActivityTest extends LiveTest {

    @Test
    public void startedLiveGoesOnAirAndTheHostEndsIt() {
        LiveCameraActivity camera = onAir(false);
        String id = camera.getIntent().getStringExtra("pushguid");
        // Once on air the room is in state 1 and the pusher reports that it is pushing.
        assertEquals("1", room(id).get("liro_state").getAsString());
        assertTrue(camera.mAlivcLivePusher.isPushing());

        // Exit asks for confirmation; the positive button ends the room, finishes the screen and
        // starts the summary screen.
        click(camera, R.id.btn_exit);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent finish = started();
        assertEquals(AliveCameraFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(id, finish.getStringExtra("roomid"));
        assertTrue(camera.isFinishing());
        assertEquals("2", room(id).get("liro_state").getAsString());
    }

    @Test
    public void aShareCodeSentAsAnInlineImageIsSharedAsItIs() throws Exception {
        LiveCameraActivity camera = onAir(false);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 40 PNG, encoded as a data URI, is handed to the share result handler
        // directly with status 1.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        LinkedTreeMap<String, Object> code = new LinkedTreeMap<>();
        code.put("qrcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        camera.getShareImgResult(1, "", code);
        click(camera, R.id.btn_share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        // decoded in place: nothing is fetched, so no spinner comes up
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNotEquals("分享图片加载失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void externalSourceIsPlayedAndTheHostEndsIt() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_waibutuiliu);
        ((EditText) inPanel(R.id.et_waibutuiliu)).setText("rtmp://cdn.example/live/7");
        inPanel(R.id.iv_close).performClick();
        LiveCameraActivity camera = camera(startLive(live));
        // With an external source the video player view is shown.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.videoplayer).getVisibility());
        // The exit is tapped only after ismainjiwei reads "1".
        waitFor(() -> "1".equals(camera.ismainjiwei));
        click(camera, R.id.btn_exit);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AliveCameraFinishActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("2", room(id).get("liro_state").getAsString());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void resumedRoomShowsItsViewersCommentsAndEntries() {
        openLive(SALES);
        resumeDialog();
        // The resume dialog's positive button continues room 100, whose id comes back as pushguid.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = started();
        assertEquals("100", intent.getStringExtra("pushguid"));
        LiveCameraActivity camera = camera(intent);
        // The comments, viewer count and entry text load separately, so the wait needs two
        // comments and both labels filled before any of them is read.
        waitFor(() -> camera.rvCommentList.getAdapter().getItemCount() == 2 && camera.tvPeopleNum.getText().length() > 0
                && camera.tvLiveIn.getText().length() > 0);
        assertEquals("2人", camera.tvPeopleNum.getText().toString());
        assertEquals("在线人数:1人", text(camera, R.id.tv_onlinecount));
        assertEquals("欢迎郑华等2人进入直播间!", camera.tvLiveIn.getText().toString());
    }

    @Test
    public void controlsKeepTheMuteChoiceAndReconnectPushesAgain() {
        LiveCameraActivity camera = onAir(true);
        // onAir(true) started the room muted, so this first tap unmutes.
        click(camera, R.id.btn_jingyin);
        assertEquals("已取消静音", ShadowToast.getTextOfLatestToast());
        click(camera, R.id.btn_qingping);
        assertEquals(View.GONE, camera.findViewById(R.id.rl_area_top).getVisibility());
        // The clear-screen button toggles the top area between hidden and shown.
        click(camera, R.id.btn_qingping);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.rl_area_top).getVisibility());

        AlivcLivePusher old = camera.mAlivcLivePusher;
        // After confirmation, reconnecting replaces the pusher object, and the new one must reach
        // the pushing state.
        click(camera, R.id.btn_chongxinlj);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(old, camera.mAlivcLivePusher);
        waitFor(() -> camera.mAlivcLivePusher.isPushing());
    }
}
