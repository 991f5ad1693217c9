/*
 * Checks MainActivity's home screen against the test backend. home waits for the news list and the
 * banner to fill, web finds the WebView a container received last, and detail builds the
 * NewsDetailActivity that MainActivity started and checks the URL it loaded. The tests cover the
 * double back press to leave and news and banner clicks opening their pages. They also cover the
 * share chooser and its failure toast, the QR image URL read out of Glide's request, and the
 * activity tab's web page.
 */
package com.elletra.sxll;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.NewsDetailActivity;
import com.elletra.sxll.view.activity.QRActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /**
     * Key-down event only; every back press in the tests sends it followed by a matching key-up.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    private static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        ViewGroup banner = a.findViewById(R.id.bannerView);
        // Waits for more than three news rows and more than one banner child, because the tests
        // click row 3 and banner child 1.
        idleUntil(() -> list.getChildCount() > 3 && banner.getChildCount() > 1);
        return a;
    }

    /** The web view AgentWeb put last into the parent. */
    private static WebView web(ViewGroup parent) {
        // Takes the last child, so this relies on the web view being added after any other
        // children.
        return (WebView) parent.getChildAt(parent.getChildCount() - 1);
    }

    private static NewsDetailActivity detail(MainActivity a, String link) {
        // The detail page is built from the intent MainActivity just started, so it gets that
        // click's extras.
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Robolectric's WebView records the last URL without fetching it, so the check compares
        // strings: the server's base URL plus the link.
        assertEquals(server.baseUrl() + link, shadowOf(web(d.findViewById(R.id.frameLayout))).getLastLoadedUrl());
        return d;
    }

    @Test
    public void secondBackWithinThreeSecondsLeaves() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.dispatchKeyEvent(BACK);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first press only warns and leaves the activity running.
        assertEquals("再按一次退出.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A second press right away, well inside the window, finishes the activity.
        a.dispatchKeyEvent(BACK);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void newsRowAndBannerPageOpenTheirLinkTitledByThePage() {
        MainActivity a = home();
        ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(3).performClick();
        NewsDetailActivity d = detail(a, "files/activity.html?news=2");
        WebView web = web(d.findViewById(R.id.frameLayout));
        // The shadow WebView loads no page, so the title callback is fired by hand; the page then
        // shows that title in its header.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "寒假辅导");
        assertEquals("寒假辅导", text(d.findViewById(android.R.id.content), R.id.title));
        // The back icon finishes the detail page.
        click(d, R.id.iv_back);
        assertTrue(d.isFinishing());

        ((ViewGroup) a.findViewById(R.id.bannerView)).getChildAt(1).performClick();
        detail(a, "files/activity.html?banner=2");
    }

    @Test
    public void shareHandsTitleAndLinkToTheShareSheetOrToastsItsFailure() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share goes through a chooser whose title is the share title, and whose wrapped intent
        // carries the title and link as one text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("师兄来了--名校老师一对一辅导", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals("师兄来了--名校老师一对一辅导 http://share.example/app/promotion/promotion.html",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // From here Robolectric throws ActivityNotFoundException for intents nothing resolves, so
        // the second share fails and the app toasts the exception's text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(a, R.id.share);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("android.content.ActivityNotFoundException"));
    }

    @Test
    public void qrButtonShowsTheHomeInfoQrImage() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.qr_code);
        QRActivity q = Robolectric.buildActivity(QRActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ImageView image = q.findViewById(R.id.qr_code_image);
        // Glide keeps its Request as the image view's tag, and waiting for isComplete means the
        // load has finished.
        idleUntil(() -> image.getTag() instanceof Request && ((Request) image.getTag()).isComplete());
        // SingleRequest's private model field holds what was asked to load, here the QR image's
        // URL.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(server.baseUrl() + "files/qr.png", model.get(image.getTag()));
    }

    @Test
    public void activityTabLoadsTheCompanyActivityUrl() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_nav_control)).getChildAt(1).performClick();
        // The tab's page holding R.id.ll is created after the click, so the test waits for it to
        // exist and for its web view to load something.
        idleUntil(() -> a.findViewById(R.id.ll) != null && shadowOf(web(a.findViewById(R.id.ll))).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "files/activity.html", shadowOf(web(a.findViewById(R.id.ll))).getLastLoadedUrl());
    }
}
