/*
 * Launches the app with no login stored and follows the screens it requests: MiniActivity, then
 * MainActivity, then LoginActivity.
 */
package com.cytatix.wodada;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.MiniActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {

    @Test
    public void launcherStartsShellWhichOpensLoginWhenNoLoginIsStored() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MiniActivity mini = Robolectric.buildActivity(MiniActivity.class, launch).setup().get();
        assertSame(mini, MiniActivity.miniActivity);
        // startNext consumes the requested intents in order, so MainActivity has to be set up
        // here; its setup is what requests the login screen.
        startNext(MainActivity.class);
        LoginActivity login = startNext(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.login_OK));
    }
}
