/*
 * Checks that MiniActivity's speakText passes its text to TextToSpeech, and speaks nothing once
 * "voicenotice" in the "systemSetSp" preferences is "0".
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytatix.wodada.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

public class MiniActivityTest extends AppTest {

    @Test
    public void speaksOrderNoticesUnlessTheVoiceNoticeIsSwitchedOff() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The static miniActivity field used below is read only after this setup.
        Robolectric.buildActivity(MiniActivity.class, launch).setup();
        MiniActivity.miniActivity.speakText("您有新的订单,请及时处理");
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("您有新的订单,请及时处理", speech.getLastSpokenText());
        // 系统设置 switches the voice notice off.
        RuntimeEnvironment.getApplication().getSharedPreferences("systemSetSp", 0).edit().putString("voicenotice", "0").commit();
        // With the last spoken text cleared, the null check shows that the second call spoke
        // nothing.
        speech.clearLastSpokenText();
        MiniActivity.miniActivity.speakText("您有新的订单,请及时处理");
        assertNull(speech.getLastSpokenText());
    }
}
