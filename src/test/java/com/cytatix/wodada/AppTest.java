package com.cytatix.wodada;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytatix.wodada.http.ApiConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import server.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in on localhost for each test, the app's base URLs pointed at it,
 * and ways to let the main looper run until the app has what it waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    /** Errors that reach RxJava's last resort, which on a device crashes the app. */
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() {
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = BackendServer.start(0);
        ApiConstant.BASE_URL = server.apiUrl();
        ApiConstant.SHOP_URL = server.shopUrl();
    }

    @After
    public void stopBackend() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** A base URL (path such as "api/") on which nothing answers, as when the network is down. */
    protected static String noNetwork(String path) {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/" + path;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Lets the pending network calls answer and the main looper run them. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app asked the host to start last, started as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = nextAppActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /** The next activity of this app that was asked to start (system intents such as permission requests skipped). */
    protected static Intent nextAppActivity() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())));
        return intent;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
