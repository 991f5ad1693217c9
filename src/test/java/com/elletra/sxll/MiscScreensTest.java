/*
 * Covers two smaller screens: the WeChat pay result page, fed responses through the WeChat SDK's
 * own message channel, and the order list, which is checked by its title text. payResult builds a
 * PayResp, sends it with MMessageActV2, and then builds WXPayEntryActivity from the intent that
 * the send started, so the page reads the same extras a WeChat callback carries.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.elletra.sxll.view.activity.OrderActivity;
import com.elletra.sxll.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiscScreensTest extends AppTest {

    /** Delivers a pay response to WXPayEntryActivity the way WeChat does, through the SDK's message channel. */
    private static View payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that the receiving side parses back
        // into a PayResp; the token key is added beside them for the SDK's channel.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.elletra.sxll";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric, send only records the activity start, so the started intent is taken
        // from the application shadow and the activity is built from it here.
        assertTrue(MMessageActV2.send(app, args));
        Activity a = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void wechatPayResultShowsEachErrCode() {
        // Error code 0 gives a success toast while the page title still shows the processing
        // state; codes -1 and -2 each set their own title and message text.
        View root = payResult(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("支付处理中", text(root, R.id.title));
        root = payResult(-1);
        assertEquals("支付失败", text(root, R.id.title));
        assertEquals("支付失败, 请重试.", text(root, R.id.content));
        root = payResult(-2);
        assertEquals("支付退出", text(root, R.id.title));
        assertEquals("支付失败, 您取消了支付.", text(root, R.id.content));
    }

    @Test
    public void orderScreenOpensItsLayout() {
        Activity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Searching the decor view by text must find exactly one view that carries the order
        // screen's title, which shows that the layout was inflated.
        a.getWindow().getDecorView().findViewsWithText(found, "我的订单", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
