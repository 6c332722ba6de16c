package com.cytatix.wodada.ui.activity.Live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import javax.imageio.ImageIO;

/** What the live tests share: the app's start up to the live tile, the host's part (picker, surface), read-backs. */
abstract class LiveTest extends AppTest {

    /** Store 3001's shop login; store 3002's salesman, whose store has a live room (100) left open. */
    static final String SHOP = "13800000002", SALES = "13800000006";
    static CreateOpenLiveActivity setup;

    /** The app from its start: log in through LoginActivity, the "my" tab, its live tile. */
    static CreateOpenLiveActivity openLive(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MiniActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        MainActivity main = startNext(MainActivity.class);
        LoginActivity login = startNext(LoginActivity.class);
        click(login, R.id.btn_tongyi);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        click(login, R.id.login_OK);
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
        settle();
        while (nextAppActivity() != null) {
        }
        click(main, R.id.rl_my);
        click(main, R.id.ll_alive);
        return setup = startNext(CreateOpenLiveActivity.class);
    }

    /** A call to the backend stand-in, to read back what the app left there. */
    JsonObject call(String method, String... kv) {
        try {
            StringBuilder body = new StringBuilder("method=" + method + "&mid=1001");
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.shopUrl()).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(in.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The store's rooms that are not ended. */
    JsonArray living(String sid) {
        return call("getlivingroom", "sid", sid).getAsJsonArray("result");
    }

    JsonObject room(String roomid) {
        return call("getliveroom", "roomid", roomid).getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** The room the setup screen created for store 3001, once the screen holds it (a tap before would create another). */
    String createdRoom() {
        waitFor(() -> !heldRoom().isEmpty());
        assertEquals(1, living("3001").size());
        return heldRoom();
    }

    static String heldRoom() {
        try {
            java.lang.reflect.Field f = CreateOpenLiveActivity.class.getDeclaredField("aliveroomid");
            f.setAccessible(true);
            return (String) f.get(setup);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the screen asks for (waits for it); the main screen's own (e.g. a call from a push) are skipped. */
    static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextAppActivity()) != null && !next[0].getComponent().getClassName().contains(".Other."));
        return next[0];
    }

    /** The user picks a picture in the picker the screen opened; waits for its upload. */
    static void pickPicture(Activity screen) {
        choosePicture(screen);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user picks a picture in the picker the screen opened. */
    static void choosePicture(Activity screen) {
        Intent picker = started();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        try {
            File f = File.createTempFile("pick", ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath()))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Title and cover given, then centre_alive: the intent of the push screen it opens. */
    static Intent startLive(CreateOpenLiveActivity live) {
        ((EditText) live.findViewById(R.id.et_title)).setText("周末新品直播");
        click(live, R.id.iv_select_img);
        pickPicture(live);
        click(live, R.id.centre_alive);
        Intent camera = started();
        assertEquals(LiveCameraActivity.class.getName(), camera.getComponent().getClassName());
        return camera;
    }

    /** The host creates the camera surface of the push screen; the pusher then previews. */
    static void createSurface(LiveCameraActivity camera) {
        SurfaceView view = camera.findViewById(R.id.camera_surface);
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(view.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push screen built from the intent the app asked for, its surface created. */
    static LiveCameraActivity camera(Intent intent) {
        LiveCameraActivity camera = Robolectric.buildActivity(LiveCameraActivity.class, intent).setup().get();
        createSurface(camera);
        return camera;
    }

    /** A new room of store 3001 started from the setup screen, on air (the poll's config made it push). */
    LiveCameraActivity onAir(boolean muted) {
        CreateOpenLiveActivity live = openLive(SHOP);
        createdRoom();
        if (muted) {
            click(live, R.id.iv_live_jingyin);
        }
        LiveCameraActivity camera = camera(startLive(live));
        waitFor(() -> "●直播推流中...".equals(camera.tvAlivestate.getText().toString()));
        return camera;
    }

    /** The resume dialog store 3002's open room 100 gives on the setup screen. */
    static void resumeDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A view of the panel (popup window) on top. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inPanel(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (v != null) {
                return (T) v;
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** Row i of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Presses a button of the alert dialog on top. */
    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
