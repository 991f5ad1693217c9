/*
 * Drives the registration, login and password reset screens through Robolectric against AppTest's
 * backend, checking what the user sees (toasts, field errors, countdown text) and what the server
 * then holds. SMS codes are read back from the server, and HTTP answers are awaited with idleUntil
 * because they arrive on the main looper. Each test uses fresh numbers from newPhone, apart from
 * the existing teacher account 13800000001 with password 123456.
 */
package com.elletra.sxll;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elletra.sxll.domain.request.LoginRequest;
import com.elletra.sxll.domain.request.ResetWithOldRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.LoginResponseModel;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.activity.ForgetPwdActivity;
import com.elletra.sxll.view.activity.LoginActivity;
import com.elletra.sxll.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** Asks for an SMS code on the screen and answers it once the app holds the verify token. */
    private static String smsCode(android.app.Activity activity, String phone) {
        type(activity, R.id.phone_text, phone);
        // Resetting the toasts first means the wait below accepts only the toast raised by this
        // request, not one left over from earlier.
        ShadowToast.reset();
        click(activity, R.id.get_verify_btn);
        idleUntil(() -> "成功获取短信.".equals(ShadowToast.getTextOfLatestToast()));
        // Read only after the success toast, when the server holds the code for this phone.
        return server.lastSmsCode(phone);
    }

    /**
     * Fills the form and presses confirm but does not answer the dialog. The dialog appears only
     * once local checks pass, so callers press its button themselves.
     */
    private static void fill(RegisterActivity a, String code, String pwd, String twice, String nick) {
        type(a, R.id.verify_text, code);
        type(a, R.id.pwd_text, pwd);
        type(a, R.id.pwd_twice, twice);
        type(a, R.id.nick_name_text, nick);
        click(a, R.id.confirm);
    }

    @Test
    public void registersTeacherAndStudent() {
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.text_group)).getChildAt(1).performClick();
        // The second child of text_group selects the teacher role and changes the title. The
        // server stores userType 1 for this account, and the student registered below gets 2.
        assertEquals("老师注册", text(a, R.id.tv_title));
        String code = smsCode(a, phone);
        // One second after the request, the button shows 剩余59秒 and stays unclickable while the
        // countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余59秒", text(a, R.id.get_verify_btn));
        assertFalse(a.findViewById(R.id.get_verify_btn).isClickable());
        fill(a, code, "secret1", "secret1", "王老师");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        idleUntil(a::isFinishing);
        assertEquals("注册成功，请登陆.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.account(phone).get("userType"));
        assertEquals("王老师", server.account(phone).get("nickName"));
        // the server holds the MD5 of the password: logging in with that digest succeeds
        LoginRequest r = new LoginRequest();
        r.setPhone(phone);
        r.setPassword("e5e86212b9af265ceaa0d65f329d0f32");
        r.setUserType(1);
        // The one-element array lets the callback hand its result to the wait. 0 means no answer
        // yet, and a successful login answers retCode 1.
        int[] ret = {0};
        HttpUtils.login(r, new CallbackImpl<LoginResponseModel>() {
            @Override
            public void onSuccess(LoginResponseModel result) {
                ret[0] = result.getRetCode();
            }
        });
        idleUntil(() -> ret[0] != 0);
        assertEquals(1, ret[0]);

        String student = newPhone();
        register(student, "secret1", false);
        assertEquals(2, server.account(student).get("userType"));
    }

    @Test
    public void registerRefusesEmptyFieldMismatchAndWrongCode() {
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = smsCode(a, phone);
        fill(a, code, "secret1", "secret1", "");
        // Each local check ends in a toast without a dialog: first the empty nickname, then the
        // mismatched passwords.
        assertEquals("请输入昵称.", ShadowToast.getTextOfLatestToast());
        fill(a, code, "secret1", "secret2", "nick");
        assertEquals("两次输入的密码不一致.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Makes a code that cannot match by adding one, wrapping at a million and keeping six
        // digits; for example, 123456 becomes 123457 and 999999 becomes 000000.
        fill(a, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000), "secret1", "secret1", "nick");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open and creates no account.
        assertFalse(a.isFinishing());
        assertNull(server.account(phone));
    }

    @Test
    public void loginStoresAccountAndChecksTeacherQualification() {
        // After this login the phone, token and account type are in SPManager. The teacher
        // qualification arrives later, so it is awaited separately.
        login("13800000001", "123456", true);
        assertEquals("成功登录.", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", SPManager.getString("phone", ""));
        assertFalse(SPManager.getString("token", "").isEmpty());
        assertEquals(1, SPManager.getInt("account_type", 0));
        idleUntil(() -> SPManager.getInt("teacher-qualification", -1) == 1);
        // A second preferences file named Demo receives an account and its own token; only the
        // sxll prefix of the account is checked.
        SharedPreferences im = RuntimeEnvironment.getApplication().getSharedPreferences("Demo", 0);
        assertTrue(im.getString("account", "").startsWith("sxll"));
        assertFalse(im.getString("token", "").isEmpty());
    }

    @Test
    public void loginRefusesBadPhoneEmptyPasswordAndWrongPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A number starting with 2 fails the phone check and shows as an EditText error without
        // any request.
        type(a, R.id.phone, "23800000001");
        type(a, R.id.editText, "123456");
        click(a, R.id.sxll_enter);
        assertEquals("手机号码不正确", ((EditText) a.findViewById(R.id.phone)).getError().toString());
        type(a, R.id.phone, "13800000001");
        type(a, R.id.editText, "");
        click(a, R.id.sxll_enter);
        assertEquals("不能为空", ((EditText) a.findViewById(R.id.editText)).getError().toString());
        // This valid input with a wrong password does reach the server. Nothing is stored, so the
        // phone preference stays empty.
        type(a, R.id.editText, "654321");
        click(a, R.id.sxll_enter);
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", SPManager.getString("phone", ""));
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = newPhone();
        register(phone, "secret1", false);
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        String code = smsCode(a, phone);
        type(a, R.id.verify_text, code);
        type(a, R.id.pwd, "newpass2");
        click(a, R.id.confirm);
        idleUntil(a::isFinishing);
        assertEquals("重置密码成功，请重新登录.", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows the reset reached the server, and login itself
        // asserts that MainActivity opens.
        login(phone, "newpass2", false);
    }

    @Test
    public void loginPasswordChangeAndPaySmsRequestsAreSent() {
        loggedIn(false);
        int[] answers = {0};
        // Success and failure both count, because only the arrival of both responses is checked,
        // not what they contain.
        CallbackImpl<BaseResponseModel> answered = new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel result) {
                answers[0]++;
            }

            @Override
            public void onFailure(String info) {
                answers[0]++;
            }
        };
        // An empty ResetWithOldRequest is enough, since only an answer of either kind is expected.
        HttpUtils.resetLoginWithOld(new ResetWithOldRequest(), answered);
        HttpUtils.getSmsCodeAboutPay(answered);
        idleUntil(() -> answers[0] == 2);
    }
}
