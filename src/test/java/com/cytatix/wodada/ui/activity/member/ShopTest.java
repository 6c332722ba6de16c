package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.fragment.MemberFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Base of the member and store tests: the seed's shop account (13800000002, store 3001) logged in as LoginActivity
 * stores it, and the main screen started with its menu permissions loaded.
 */
public abstract class ShopTest extends AppTest {

    protected MainActivity main;

    protected void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit()
                .putString("store_id", "2001").putString("mid", "1001").putString("store_name", "沃达达旗舰店")
                .putString("mi_id", "5002").putString("mi_name", "周店长").putString("vs_id", "3001")
                .putString("vs_name", "沃达达旗舰店").putString("logintoken", "lt-5002-3001")
                .putString("loginidentity", "shop").putString("mi_phone", "13800000002")
                .putString("validtoken", "vt-5002").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !main.getMenuAuthMap().isEmpty());
    }

    /** Logs in, opens the member tab and clicks one of its tiles. */
    protected void memberTile(int id) {
        signIn();
        tile(id);
    }

    protected void tile(int id) {
        click(main, R.id.rl_pubish);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberFragment) {
                f.getView().findViewById(id).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view `id` (0: the row itself) of row `position`, once the list has laid it out. */
    protected static View row(RecyclerView list, int position, int id) {
        waitFor(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        View child = id == 0 ? view : view.findViewById(id);
        assertNotNull(child);
        return child;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Clicks a button of the dialog shown last (the platform's or the support library's). */
    protected static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an item of the list dialog shown last. */
    protected static void clickDialogItem(int position) {
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's timers run: `seconds` of the main looper's clock, the answers they ask for included. */
    protected static void pass(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        settle();
    }
}
