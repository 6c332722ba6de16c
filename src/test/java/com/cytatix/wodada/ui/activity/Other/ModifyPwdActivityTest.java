/*
 * Checks the change-password screen opened from system settings. A successful change finishes it
 * with result code 1001; settings then clears the login preferences and opens a fresh login, where
 * the new password works. Empty fields, a mismatched repeat, a wrong current password and a
 * failing network each leave the screen open with their own toast. submit fills the three fields
 * and taps submit without waiting.
 */
package com.cytatix.wodada.ui.activity.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.LoginActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ModifyPwdActivityTest extends AppTest {

    /**
     * old is the current password, and pwd and pwd1 are the new one typed twice; "" reaches the
     * screen's empty-field checks.
     */
    private static void submit(ModifyPwdActivity modify, String old, String pwd, String pwd1) {
        ((EditText) modify.findViewById(R.id.et_oldpwd)).setText(old);
        ((EditText) modify.findViewById(R.id.et_newpwd)).setText(pwd);
        ((EditText) modify.findViewById(R.id.et_newpwd1)).setText(pwd1);
        click(modify, R.id.bt_submit);
    }

    @Test
    public void passwordIsChangedFromSettingsAndTheNewOneLogsIn() {
        SystemSetActivity set = SystemSetActivityTest.openSettings("13800000002");
        click(set, R.id.ll_modifypwd);
        ModifyPwdActivity modify = startNext(ModifyPwdActivity.class);
        submit(modify, "123456", "654321", "654321");
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // 1001 is the success code that settings reacts to below.
        assertEquals(1001, shadowOf(modify).getResultCode());
        // settings then drops the login and asks for a new one
        shadowOf(set).receiveResult(modify.getIntent(), 1001, shadowOf(modify).getResultIntent());
        // Every key is removed, not only the token.
        assertTrue(LoginActivityTest.loginInfo().getAll().isEmpty());
        Intent intent = nextAppActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginActivityTest.typeAndLogin(login, "13800000002", "654321");
        waitFor(login::isFinishing);
        // The new password logs in and stores the same validtoken as before, so the backend kept
        // the change.
        assertEquals("vt-5002", LoginActivityTest.loginInfo().getString("validtoken", ""));
    }

    @Test
    public void emptyFieldsAndAWrongCurrentPasswordGiveTheirMessages() {
        SystemSetActivity set = SystemSetActivityTest.openSettings("13800000002");
        click(set, R.id.ll_modifypwd);
        ModifyPwdActivity modify = startNext(ModifyPwdActivity.class);
        submit(modify, "", "654321", "654321");
        // The first three cases are checked on the device before any request, so their toasts are
        // asserted at once.
        assertEquals("请输入您当前登录的密码!", ShadowToast.getTextOfLatestToast());
        submit(modify, "123456", "", "");
        assertEquals("请输入新密码!", ShadowToast.getTextOfLatestToast());
        submit(modify, "123456", "654321", "654320");
        assertEquals("前后两次输入的密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        submit(modify, "111111", "654321", "654321");
        // A wrong current password needs the server's answer, so its toast is awaited.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed request the loading dialog is closed again and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(modify.isFinishing());
        // BASE_URL is a static field; pointing it at the address from noNetwork makes the request
        // fail, which gives the network-error toast.
        ApiConstant.BASE_URL = noNetwork("api/");
        submit(modify, "123456", "654321", "654321");
        waitFor(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(modify.isFinishing());
    }
}
