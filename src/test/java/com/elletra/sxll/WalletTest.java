/*
 * Walks the wallet screens reached from the My tab: setting a pay password, recharging through
 * Alipay and WeChat, withdrawing money, and changing or resetting the pay password by SMS. Each
 * screen is reached the way a user reaches it, by clicking in one activity and building the next
 * one, through next, from the intent it started. Two Robolectric shadows record what leaves the
 * app, the Alipay order string and the WeChat recharge price, and then call the real method
 * through a reflector so the flow goes on. Results are checked in toasts, in view text and in the
 * server's account map.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.elletra.sxll.domain.response.WXPayResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.RetrofitManager;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.view.activity.ForgetPayPwdActivity;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.RealizeActivity;
import com.elletra.sxll.view.activity.RechargeActivity;
import com.elletra.sxll.view.activity.RechargePwdActivity;
import com.elletra.sxll.view.activity.ResetRechargePwdActivity;
import com.elletra.sxll.view.activity.WalletActivity;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The PayTask shadow applies to every test in this class; RecordingHttp is added only on the test
 * that declares it.
 */
@Config(shadows = WalletTest.RecordingPayTask.class)
public class WalletTest extends AppTest {

    @Test
    public void myOpensPayPasswordSetupThenWallet() {
        String phone = loggedIn(false);
        RechargePwdActivity set = wallet(RechargePwdActivity.class);
        click(set, R.id.confirm);
        // Checks run in this order: both fields filled, then six digits, then matching entries; a
        // mismatch also empties both fields.
        assertEquals("请填写全部密码.", toast());
        setPwd(set, "12345", "12345");
        assertEquals("支付密码为6位数", toast());
        setPwd(set, "123456", "654321");
        assertEquals("两次密码输入不一样", toast());
        assertEquals("", text(set, R.id.recharge_pwd_1) + text(set, R.id.recharge_pwd_2));
        // Nothing is stored on the server while the two entries differ.
        assertEquals(false, server.account(phone).get("payCodeSet"));
        setPwd(set, "123456", "123456");
        // Once the password is set, the setup screen opens the wallet and finishes itself.
        WalletActivity w = next(set, WalletActivity.class);
        assertTrue(set.isFinishing());
        assertEquals(true, server.account(phone).get("payCodeSet"));
        // The balance loads asynchronously; the fresh account shows 500.00.
        idleUntil(() -> text(w, R.id.balance_tv).equals("500.00"));
        // With the password now set, the wallet row on a new MainActivity leads to WalletActivity,
        // which next asserts.
        wallet(WalletActivity.class);
    }

    @Test
    public void rechargeHandsOrderToBillingAndStaysUnpaid() {
        String phone = loggedIn(false);
        WalletActivity w = walletWithPwd("123456");
        click(w, R.id.recharge);
        RechargeActivity r = next(w, RechargeActivity.class);
        click(r, R.id.recharge_now);
        assertEquals("请输入充值金额.", toast());
        // A lone dot passes the empty check but is not a valid amount, so it gets the second
        // toast.
        type(r, R.id.balance_et, ".");
        click(r, R.id.recharge_now);
        assertEquals("请输入正确的充值金额.", toast());

        // order is static and outlives each test, so it is reset before the recharge it has to
        // catch.
        RecordingPayTask.order = null;
        type(r, R.id.balance_et, "12.5");
        click(r, R.id.recharge_now);
        idleUntil(() -> RecordingPayTask.order != null);
        // An entry of 12.5 must reach the order with two decimals as 12.50; the match is made on
        // the URL-encoded JSON fragment, and the whole order is printed if it fails.
        assertTrue(RecordingPayTask.order, RecordingPayTask.order.contains("total_amount%22%3A%2212.50%22"));

        type(r, R.id.balance_et, "3");
        click(r, R.id.ll_wechat);
        // With WeChat chosen, the recharge goes through the WeChat SDK instead of PayTask.
        click(r, R.id.recharge_now);
        // the WeChat SDK logs this once it has accepted the PayReq built from the server's answer
        idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq, req type = 5")));
        // The amount field is cleared once the request is made, and the server balance stays at
        // 500.00 because no payment was completed.
        assertEquals("", text(r, R.id.balance_et));
        assertEquals("500.00", server.account(phone).get("balance"));
    }

    @Test
    @Config(shadows = RecordingHttp.class)
    public void rechargeSendsWholeFenAndShowsRefusal() {
        loggedIn(false);
        WalletActivity w = walletWithPwd("123456");
        click(w, R.id.recharge);
        RechargeActivity r = next(w, RechargeActivity.class);
        type(r, R.id.balance_et, "1.1");
        click(r, R.id.ll_wechat);
        click(r, R.id.recharge_now);
        // The shadow records the price when the call is made, so it can be checked at once: 1.1
        // yuan times 100 is 110 fen, sent as a whole-number string.
        assertEquals("110", RecordingHttp.wechatPrice);
        idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq, req type = 5")));

        // the session is gone, so the server refuses the Alipay order and sends no data
        ((ClearableCookieJar) RetrofitManager.getClient().cookieJar()).clear();
        click(r, R.id.ll_alipay);
        type(r, R.id.balance_et, "12.5");
        click(r, R.id.recharge_now);
        // The server's refusal reaches the user as the login toast.
        idleUntil(() -> "请先登录".equals(toast()));
    }

    @Test
    public void withdrawDeductsAfterConfirm() {
        String phone = loggedIn(false);
        WalletActivity w = walletWithPwd("123456");
        click(w, R.id.realization);
        RealizeActivity r = next(w, RealizeActivity.class);
        // The withdraw screen shows the user's phone as the account.
        assertEquals(phone, text(r, R.id.realize_account));
        idleUntil(() -> text(r, R.id.crash).equals("500.00"));
        click(r, R.id.realize_now);
        assertEquals("请输入您需要提现的金额.", toast());
        // An entry of 0.005 is below one fen and is refused, a lone dot is refused as not a
        // number, and even a valid amount still needs a platform chosen.
        type(r, R.id.et_realize_crash, "0.005");
        click(r, R.id.realize_now);
        assertEquals("提现金额不能小于1分.", toast());
        type(r, R.id.et_realize_crash, ".");
        click(r, R.id.realize_now);
        assertEquals("请输入正确的提现金额.", toast());
        type(r, R.id.et_realize_crash, "120.5");
        click(r, R.id.realize_now);
        assertEquals("请选择提现平台.", toast());

        click(r, R.id.ll_alipay);
        click(r, R.id.realize_now);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要从钱包提现支付宝金额.", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 500.00 minus 120.5 is 379.50; after the confirm, both the screen and the server must
        // show that balance.
        idleUntil(() -> text(r, R.id.crash).equals("379.50"));
        assertEquals("已提交申请，客服马上帮您处理。", toast());
        assertEquals("", text(r, R.id.et_realize_crash));
        assertEquals("379.50", server.account(phone).get("balance"));
    }

    @Test
    public void changePayPasswordWithOldOne() {
        loggedIn(false);
        WalletActivity w = walletWithPwd("123456");
        ResetRechargePwdActivity reset = openReset(w);
        // The empty and mismatch checks are made locally, so no request goes out until the third
        // call.
        resetPwd(reset, "123456", "", "");
        assertEquals("填写的密码不能为空.", toast());
        resetPwd(reset, "123456", "654321", "654322");
        assertEquals("新的密码不一致.", toast());
        resetPwd(reset, "123456", "654321", "654321");
        idleUntil(reset::isFinishing);
        assertEquals("成功修改支付密码", toast());

        ResetRechargePwdActivity again = openReset(w);
        // The current password is now 654321, so 123456 is refused by the server and the screen
        // stays open.
        resetPwd(again, "123456", "111111", "111111");
        idleUntil(() -> "原支付密码错误".equals(toast()));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void forgottenPayPasswordResetBySms() {
        String phone = loggedIn(false);
        WalletActivity w = walletWithPwd("123456");
        ResetRechargePwdActivity reset = openReset(w);
        click(reset, R.id.forget_pwd);
        ForgetPayPwdActivity f = next(reset, ForgetPayPwdActivity.class);
        assertEquals(phone, text(f, R.id.phone_text));
        // A short number fails the phone check, then a password and then a code are required in
        // that order; the expected messages come from resources, so the test follows their text.
        type(f, R.id.phone_text, "1390000");
        click(f, R.id.confirm);
        assertEquals(f.getString(R.string.right_phone), toast());
        type(f, R.id.phone_text, phone);
        click(f, R.id.confirm);
        assertEquals(f.getString(R.string.null_password), toast());
        type(f, R.id.pwd, "246810");
        click(f, R.id.confirm);
        assertEquals(f.getString(R.string.null_verify), toast());

        click(f, R.id.get_verify_btn);
        idleUntil(() -> "成功获取短信.".equals(toast()));
        // Putting a 9 before the real code makes a code the server refuses; the real code then
        // completes the reset.
        type(f, R.id.verify_text, "9" + server.lastSmsCode(phone));
        click(f, R.id.confirm);
        idleUntil(() -> "验证码不正确".equals(toast()));
        type(f, R.id.verify_text, server.lastSmsCode(phone));
        click(f, R.id.confirm);
        idleUntil(f::isFinishing);
        assertEquals("支付密码修改成功.", toast());

        // The new pay password 246810 is proved to work by giving it as the current password in a
        // change.
        resetPwd(openReset(w), "246810", "135790", "135790");
        idleUntil(() -> "成功修改支付密码".equals(toast()));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the My tab of a new MainActivity and taps its wallet row; answers the screen it opens. */
    private static <T extends Activity> T wallet(Class<T> screen) {
        // Which screen the wallet row opens depends on whether a pay password has been set, as
        // myOpensPayPasswordSetupThenWallet shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_nav_control)).getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.wallet) != null);
        click(main, R.id.wallet);
        return next(main, screen);
    }

    private static WalletActivity walletWithPwd(String pwd) {
        // Entering the same password in both fields makes setup succeed and lead on to the wallet.
        RechargePwdActivity set = wallet(RechargePwdActivity.class);
        setPwd(set, pwd, pwd);
        return next(set, WalletActivity.class);
    }

    private static void setPwd(RechargePwdActivity set, String first, String second) {
        type(set, R.id.recharge_pwd_1, first);
        type(set, R.id.recharge_pwd_2, second);
        click(set, R.id.confirm);
    }

    private static ResetRechargePwdActivity openReset(WalletActivity w) {
        click(w, R.id.reset_pwd);
        return next(w, ResetRechargePwdActivity.class);
    }

    private static void resetPwd(ResetRechargePwdActivity reset, String old, String pwd, String again) {
        type(reset, R.id.current_pwd_et, old);
        type(reset, R.id.new_pwd_et, pwd);
        type(reset, R.id.again_pwd_et, again);
        click(reset, R.id.confirm);
    }

    /** Waits for the activity that from starts, checks its class and builds it from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // peek waits without consuming the intent; get then removes it, so a later next on the
        // same activity sees only newer starts.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the Alipay stand-in answer as it does and keeps the order it was handed. */
    @Implements(PayTask.class)
    public static class RecordingPayTask {
        /**
         * volatile because payV2 may run on a thread other than the test's, which reads the field.
         */
        static volatile String order;
        @RealObject PayTask real;

        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            order = orderInfo;
            // reflector with the Pay interface and its @Direct method calls the real payV2,
            // bypassing this shadow, so the app receives whatever the real task returns.
            return reflector(Pay.class, real).payV2(orderInfo, showLoading);
        }
    }

    /** Keeps the price the WeChat recharge sends and lets the request go on. */
    @Implements(HttpUtils.class)
    public static class RecordingHttp {
        static volatile String wechatPrice;

        @Implementation
        protected static void rechargeWalletByWechat(String price, Callback<WXPayResponse> callback) {
            wechatPrice = price;
            // Calls the unshadowed static method through the Http interface, so the request still
            // goes to the server.
            reflector(Http.class).rechargeWalletByWechat(price, callback);
        }
    }

    @ForType(HttpUtils.class)
    interface Http {
        @Static
        @Direct
        void rechargeWalletByWechat(String price, Callback<WXPayResponse> callback);
    }

    @ForType(PayTask.class)
    interface Pay {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }
}
