/*
 * Tests the voice-call screen as it opens for an incoming call. incomingCall grants the microphone
 * permission and starts the app as the fuel-station store. It waits until the app's own polling
 * asks for VoiceCallActivity, then builds that screen from the intent. Each test then answers or
 * declines, reads the screen's labels, the AudioManager mode and the toasts, and asks the API
 * through callState for the stored state of call 9901. The app started by startAs is closed after
 * every test.
 */
package com.cytatix.wodada.ui.activity.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivityTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class VoiceCallActivityTest extends AppTest {

    @After
    public void close() {
        // closeApp runs after every test, whether it passed or failed.
        MainActivityTest.closeApp();
    }

    /** The app runs at the store a visitor is calling (seed: call 9901 to store 3002); its polling opens the call screen. */
    private static VoiceCallActivity incomingCall() {
        // The permission is granted before the app starts, because the call screen opens at
        // startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivityTest.startAs("shopmanage", "3002", "5001", "沃达达加油站店");
        Intent[] call = new Intent[1];
        // The one-element array lets the lambda hand out the intent it pulled. The first intent
        // the app queues is taken, and the next line requires it to be the call screen.
        waitFor(() -> (call[0] = nextAppActivity()) != null);
        assertEquals(VoiceCallActivity.class.getName(), call[0].getComponent().getClassName());
        // The screen is built from the app's own intent, so the caller's name and tip come from
        // its extras.
        VoiceCallActivity screen = Robolectric.buildActivity(VoiceCallActivity.class, call[0]).setup().get();
        assertEquals("访客小林", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("邀请你进行语音通话", tip(screen));
        return screen;
    }

    private static String tip(VoiceCallActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_yaoqingtip)).getText().toString();
    }

    /** The state of the call that the stand-in holds. */
    private static String callState() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.voice.call");
        param.put("lvc_id", "9901");
        param.put("sid", "3002");
        // Only the first record of the reply is read. The test expects state "1" after answering,
        // "2" after declining and "3" after hanging up.
        return RxService.createApi(APIFunction.class).getVoiceCall(param).blockingFirst().get(0).getLvc_state();
    }

    @Test
    public void answerMuteSpeakerAndHangUp() {
        VoiceCallActivity screen = incomingCall();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Answering is checked through a toast and the tip text, which are both waited for because
        // the update arrives asynchronously.
        click(screen, R.id.ll_jieting);
        waitFor(() -> "语音通话已开始!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "听筒模式(请将手机靠近耳朵)".equals(tip(screen)));
        assertEquals("1", callState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jietingbar_success).getVisibility());
        // An answered call puts the audio into communication mode, and hanging up returns it to
        // MODE_NORMAL.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        click(screen, R.id.ll_jingyin);
        // Mute is checked through the resource the icon was set from.
        assertEquals(R.mipmap.btn_jingyin_k,
                shadowOf(((ImageView) screen.findViewById(R.id.iv_jingyin)).getDrawable()).getCreatedFromResId());
        click(screen, R.id.ll_mianti);
        assertEquals("扬声器模式", tip(screen));
        assertTrue(audio.isSpeakerphoneOn());
        click(screen, R.id.ll_over);
        assertTrue(screen.isFinishing());
        // The hang-up reaches the stored call after the screen has finished, so the state is
        // polled rather than read once.
        waitFor(() -> "3".equals(callState()));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void declineEndsTheCall() {
        VoiceCallActivity screen = incomingCall();
        click(screen, R.id.ll_guaduan);
        assertTrue(screen.isFinishing());
        waitFor(() -> "已拒接".equals(ShadowToast.getTextOfLatestToast()));
        // Declining stores state "2", and the answered-call bar never becomes visible.
        assertEquals("2", callState());
        assertFalse(screen.findViewById(R.id.ll_jietingbar_success).getVisibility() == View.VISIBLE);
    }
}
