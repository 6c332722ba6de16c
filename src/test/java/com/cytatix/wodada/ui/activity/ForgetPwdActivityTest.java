/*
 * Drives the password-reset screen end to end. It is reached from the login screen carrying the
 * typed phone, a code is requested and read out of the alert dialog's message, and the form is
 * submitted with the code and two passwords. Server answers come as dialogs, read through
 * answer(), which dismisses the dialog before returning its text; local field checks show as
 * toasts. The tests cover success and the return to login, a wrong code followed by a second
 * request, and local and network failures.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.http.ApiConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPwdActivityTest extends AppTest {

    /** The forgot-password screen, opened from the login screen with the phone typed there. */
    private static ForgetPwdActivity open(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        // The reset screen used afterwards is the one this tap asks for, so its intent carries the
        // phone typed on the login screen, as the first test checks.
        click(login, R.id.ll_forget);
        return startNext(ForgetPwdActivity.class);
    }

    /** Asks for a code and gives the one the stand-in sent (it has no SMS gateway: the code is in its message). */
    private static String requestCode(ForgetPwdActivity forget) {
        // Cleared first so the wait below cannot be met by a dialog left over from an earlier
        // request or answer.
        ShadowAlertDialog.reset();
        click(forget, R.id.btn_getsmscode);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The code is the four digits that follow the prefix in the message; if nothing matches,
        // the assertion fails instead of returning a wrong code.
        Matcher m = Pattern.compile("验证码:(\\d{4})").matcher(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(m.find());
        Button button = forget.findViewById(R.id.btn_getsmscode);
        // Also waits for the button to show its countdown label and be disabled, so a later
        // request starts from a known button state.
        waitFor(() -> button.getText().toString().startsWith("已发送(") && !button.isEnabled());
        return m.group(1);
    }

    private static void submit(ForgetPwdActivity forget, String code, String pwd, String pwd1) {
        // Reset so that answer() can only see the dialog raised by this submit.
        ShadowAlertDialog.reset();
        ((EditText) forget.findViewById(R.id.login_smscode)).setText(code);
        ((EditText) forget.findViewById(R.id.login_pwd)).setText(pwd);
        ((EditText) forget.findViewById(R.id.login_pwd1)).setText(pwd1);
        click(forget, R.id.login_OK);
    }

    /** The message of the dialog that shows the answer, after tapping its one button ("确定"). */
    private static String answer() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The negative button is the dialog's only button; the screen is allowed to settle after
        // the click, so that what the click triggers (such as finishing the screen) has run before
        // the message is returned.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        return message;
    }

    @Test
    public void passwordIsResetWithTheSmsCodeAndThenLogsIn() {
        LoginActivity login = LoginActivityTest.openLogin();
        ForgetPwdActivity forget = open(login, "13800000002");
        assertEquals("13800000002", ((EditText) forget.findViewById(R.id.login_phone)).getText().toString());
        String code = requestCode(forget);
        submit(forget, code, "654321", "654321");
        assertEquals("密码重置成功,请用新密码登录", answer());
        assertTrue(forget.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The reset screen's result is not passed back on its own here, so it is handed to the
        // login screen by hand; the phone field is then checked to still hold the number.
        shadowOf(login).receiveResult(forget.getIntent(), Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        LoginActivityTest.typeAndLogin(login, "13800000002", "654321");
        waitFor(login::isFinishing);
        // The token read from the stored login info shows that logging in with the new password
        // succeeded for this account.
        assertEquals("vt-5002", LoginActivityTest.loginInfo().getString("validtoken", ""));
    }

    @Test
    public void aWrongCodeIsRefusedAndAnotherCodeCanBeAsked() {
        ForgetPwdActivity forget = open(LoginActivityTest.openLogin(), "13800000002");
        String code = requestCode(forget);
        // Adding one modulo 10000 and padding to four digits always gives a different four-digit
        // code; for example 9999 becomes 0000 and 0420 becomes 0421.
        submit(forget, String.format("%04d", (Integer.parseInt(code) + 1) % 10000), "654321", "654321");
        assertEquals("验证码错误", answer());
        assertFalse(forget.isFinishing());
        // After a refused code the request button is usable again, which lets requestCode below
        // ask for a second code.
        assertTrue(forget.findViewById(R.id.btn_getsmscode).isEnabled());
        // a second code, with its own countdown
        String second = requestCode(forget);
        submit(forget, second, "654321", "654321");
        assertEquals("密码重置成功,请用新密码登录", answer());
    }

    @Test
    public void fieldsAreCheckedBeforeSending() {
        // Opened with an empty phone, so the first tap fails the phone check before any request is
        // made.
        ForgetPwdActivity forget = open(LoginActivityTest.openLogin(), "");
        click(forget, R.id.btn_getsmscode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.login_phone)).setText("13800000002");
        // Each submit breaks one rule at a time: a two-digit code, then a three-character
        // password, then passwords that differ. The toast names the rule that was broken.
        submit(forget, "12", "654321", "654321");
        assertEquals("请输入正确的验证码!", ShadowToast.getTextOfLatestToast());
        submit(forget, "1234", "654", "654");
        assertEquals("密码至少6位数!", ShadowToast.getTextOfLatestToast());
        submit(forget, "1234", "654321", "654322");
        assertEquals("前后两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.login_phone)).setText("13900000000");
        ShadowAlertDialog.reset();
        click(forget, R.id.btn_getsmscode);
        // An unregistered number passes the local check but is refused by the server, and that
        // answer comes as a dialog rather than a toast.
        assertEquals("该手机号未注册", answer());
        // no network: asking for a code and resetting each say so
        ApiConstant.BASE_URL = noNetwork("api/");
        ((EditText) forget.findViewById(R.id.login_phone)).setText("13800000002");
        ShadowAlertDialog.reset();
        click(forget, R.id.btn_getsmscode);
        // With BASE_URL pointing where nothing answers, the request's dialog reports the network
        // failure and the button stays enabled for another try.
        assertEquals("网络异常,请稍后重试", answer());
        assertTrue(forget.findViewById(R.id.btn_getsmscode).isEnabled());
        submit(forget, "1234", "654321", "654321");
        // The reset submission fails the same way and leaves the screen open.
        assertEquals("网络异常,请稍后重试", answer());
        assertFalse(forget.isFinishing());
    }
}
