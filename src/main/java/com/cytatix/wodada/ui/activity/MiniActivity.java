package com.cytatix.wodada.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;

import com.cytatix.wodada.MainActivity;

import java.util.Locale;

/**
 * 启动页: the launcher. It keeps the speech engine for the order announcements and opens
 * MainActivity over itself; it stays below MainActivity until exit().
 */
public class MiniActivity extends AppCompatActivity {

    public static MiniActivity miniActivity;

    /**
     * 直播是否进行中: set by the live screens when a stream starts and ends.
     */
    public static boolean AliveIsStaring = false;

    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        miniActivity = this;
        textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINA);
            }
        });
        // A recreated MiniActivity has its MainActivity above it already.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * 语音播报. Nothing is spoken when the voice notice is switched off in the settings
     * (prefs "systemSetSp" key "voicenotice" = "0"; it is on by default).
     */
    public void speakText(String text) {
        SharedPreferences systemSetSp = getSharedPreferences("systemSetSp", Context.MODE_PRIVATE);
        if (systemSetSp.getString("voicenotice", "").equals("0")) {
            return;
        }
        // Queued, so announcements that come together are all spoken.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 退出程序
     */
    public void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
