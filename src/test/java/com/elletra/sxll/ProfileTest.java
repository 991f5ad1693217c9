/*
 * Exercises the profile flows reached from the My tab: logout, help, nickname and address editing,
 * avatar upload and the about page. Each flow clicks in one activity, takes the intent it started,
 * builds the next activity from that intent, and hands results back with receiveResult as Android
 * would. Outcomes are checked in up to three places: the server's account map, the values stored
 * through SPManager, and the static fields on Factory. Network answers arrive asynchronously, so
 * every assertion that depends on one is preceded by idleUntil.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.RetrofitManager;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.activity.AboutUsActivity;
import com.elletra.sxll.view.activity.AddressActivity;
import com.elletra.sxll.view.activity.EditActivity;
import com.elletra.sxll.view.activity.HelpActivity;
import com.elletra.sxll.view.activity.LoginActivity;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.PersonDetailActivity;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // When intent is null, Robolectric supplies its default intent, which is how
        // PersonDetailActivity and AboutUsActivity are opened here.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        // Takes the next started intent and removes it from the shadow's queue; if nothing was
        // started, next is null and the class check throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A logged-in user's MainActivity on the My tab. */
    private static MainActivity myTab() {
        // login returns the intent that MainActivity is started with for the account that loggedIn
        // set up.
        MainActivity main = open(MainActivity.class, login(loggedIn(false), "secret1", false));
        ((ViewGroup) main.findViewById(R.id.bottom_nav_control)).getChildAt(3).performClick();
        // The logout view exists only after MyFragment has been inflated, so this wait is a wait
        // for the tab switch.
        idleUntil(() -> main.findViewById(R.id.logout) != null);
        return main;
    }

    /**
     * Matches rows by the text in R.id.text_address. Only the rows currently laid out are
     * searched, so a name that has scrolled off screen gives null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.text_address);
            if (t != null && t.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void pick(RecyclerView list, String name) {
        // The list's rows change after each pick, so the wait makes sure the next level's row has
        // been bound before it is clicked.
        idleUntil(() -> row(list, name) != null);
        row(list, name).performClick();
    }

    @Test
    public void logoutClearsSessionAndStoredAccount() {
        MainActivity main = myTab();
        click(main, R.id.logout);
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // The stored values are cleared after LoginActivity has started, so both keys are polled
        // rather than read at once.
        idleUntil(() -> SPManager.getString("token", "").isEmpty() && SPManager.getString("phone", "").isEmpty());
        int[] ret = {0};
        // This call needs a session and is made after logout. ret starts at 0, so the wait ends on
        // any answer, and the assertion then expects the server's -104 code.
        HttpUtils.checkPayPwd(new CallbackImpl<CheckPayPwdResponse>() {
            @Override
            public void onSuccess(CheckPayPwdResponse result) {
                ret[0] = result.getRetCode();
            }
        });
        idleUntil(() -> ret[0] != 0);
        assertEquals(-104, ret[0]);
        // Concatenating the two statics checks in one step that both the token and the phone were
        // emptied.
        assertEquals("", Factory.token + Factory.phone);
        // with the session gone on the server the logout is refused there, and still ends here
        MainActivity again = myTab();
        ((ClearableCookieJar) RetrofitManager.getClient().cookieJar()).clear();
        // The cookie jar was cleared just before this click, so this logout runs without a server
        // session, yet the stored token must still end up empty.
        click(again, R.id.logout);
        idleUntil(() -> SPManager.getString("token", "").isEmpty());
        assertEquals("", Factory.token + Factory.phone);
    }

    @Test
    public void helpOpensFromMyTabAndCloses() {
        MainActivity main = myTab();
        click(main, R.id.help);
        HelpActivity help = open(HelpActivity.class, started(main, HelpActivity.class));
        assertTrue(text(help, R.id.help_text).startsWith("1. 选课"));
        click(help, R.id.iv_back);
        assertTrue(help.isFinishing());
    }

    @Test
    public void editedNicknameIsSavedAndShown() {
        String phone = loggedIn(false);
        PersonDetailActivity p = open(PersonDetailActivity.class, null);
        // The expected nickname is the text nick followed by the phone number from index 7 onward.
        assertEquals("nick" + phone.substring(7), text(p, R.id.user_name_tv));
        click(p, R.id.tv_username_click);
        Intent request = started(p, EditActivity.class);
        EditActivity edit = open(EditActivity.class, request);
        assertEquals("nick" + phone.substring(7), text(edit, R.id.user_name_et));
        type(edit, R.id.user_name_et, "小明");
        // The edit reaches the server before EditActivity finishes, so the account map can be
        // checked as soon as isFinishing turns true.
        click(edit, R.id.confirm_btn);
        idleUntil(edit::isFinishing);
        assertEquals("小明", server.account(phone).get("nickName"));
        // The result code and intent that EditActivity set are handed back to
        // PersonDetailActivity, which must then show the new name in its name view.
        shadowOf(p).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小明", text(p, R.id.user_name_tv));
    }

    @Test
    public void pickedAddressIsSavedAndShown() {
        String phone = loggedIn(false);
        PersonDetailActivity p = open(PersonDetailActivity.class, null);
        click(p, R.id.tv_address_select);
        Intent request = started(p, AddressActivity.class);
        AddressActivity a = open(AddressActivity.class, request);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The province row is clicked only once it exists; each pick that follows waits for its
        // own row.
        idleUntil(() -> a.findViewById(R.id.ll_province) != null);
        a.findViewById(R.id.ll_province).performClick();
        pick(list, "浙江省");
        pick(list, "杭州市");
        pick(list, "西湖区");
        click(a, R.id.bt_confirm_adress);
        // RESULT_OK is set when confirm is clicked, but the server save and the local save finish
        // later, so each one is polled on its own.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        idleUntil(() -> "浙江省杭州市西湖区".equals(server.account(phone).get("address")));
        idleUntil(() -> "浙江省杭州市西湖区".equals(SPManager.getString("address", "")));
        shadowOf(p).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("浙江省杭州市西湖区", text(p, R.id.address_text));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        String phone = loggedIn(false);
        PersonDetailActivity p = open(PersonDetailActivity.class, null);
        click(p, R.id.user_image);
        Intent picker = shadowOf(p).getNextStartedActivity();
        // Clicking the avatar must start a content picker; the picker's reply is delivered below
        // with receiveResult.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        byte[] image = "picked avatar bytes".getBytes("UTF-8");
        Uri uri = Uri.parse("content://gallery/images/7");
        // Registering the stream makes the content resolver serve these bytes for the URI, so the
        // app reads a known image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(p).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload is done once the account's headshot field holds a URL on the test server;
        // String.valueOf turns a missing field into a string so the check can run while waiting.
        idleUntil(() -> String.valueOf(server.account(phone).get("headshot")).startsWith(server.baseUrl()));
        String url = (String) server.account(phone).get("headshot");
        assertEquals(url, SPManager.getString("head_shot", ""));
        assertEquals(url, Factory.userImage);
        // Downloading that URL again and comparing the bytes shows that the file stored on the
        // server is the one that was picked.
        byte[] uploaded = RetrofitManager.getClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(image, uploaded);
    }

    @Test
    public void aboutUsShowsImageAndCloses() {
        AboutUsActivity a = open(AboutUsActivity.class, null);
        ImageView image = a.findViewById(R.id.image_view);
        // The image is loaded asynchronously, so the drawable is polled before the screen is
        // closed.
        idleUntil(() -> image.getDrawable() != null);
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
