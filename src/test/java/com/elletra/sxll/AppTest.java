/*
 * Starts the backend in a static initializer and sets the sxll.base_url system property from its
 * baseUrl. Each test begins with the server clock offset reset and the HTTP client's cookies
 * cleared. The helpers drive activities the way a user would, idling the main looper after clicks
 * so posted work and HTTP answers run. loggedIn builds on register and login: it registers a fresh
 * number with password secret1 and then logs in with it.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.elletra.sxll.http.RetrofitManager;
import com.elletra.sxll.view.activity.LoginActivity;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.RegisterActivity;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend replacement per test JVM, the app pointed at it before
 * its classes load, a fresh session per test, and the user's steps (register, log in).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created when AppTest is initialized and shared through this static field by every subclass.
     */
    protected static final BackendServer server = startServer();
    /**
     * Seeded from System.nanoTime() modulo 1000000, so the first number varies between runs. The
     * atomic increment gives each newPhone call its own counter value.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private static BackendServer startServer() {
        try {
            BackendServer s = BackendServer.start(0);
            // Set only after start succeeds, using the address the server reports.
            System.setProperty("sxll.base_url", s.baseUrl());
            return s;
        } catch (java.io.IOException e) {
            // Wrapped in an unchecked exception so the failure can leave the static initializer,
            // which makes initialization of AppTest fail.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void clearSession() {
        // Both resets run before every test, so a clock moved by one test and cookies from an
        // earlier login do not carry over.
        server.setClockOffset(0);
        ((ClearableCookieJar) RetrofitManager.getClient().cookieJar()).clear();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on it). */
    public static void idleUntil(Callable<Boolean> condition) {
        // Polls for up to 30 seconds: each round idles the main looper, checks the condition and
        // sleeps 10 ms so other threads can deliver answers.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from idling, sleeping or the condition fails the test at once instead
            // of being retried.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    public static String newPhone() {
        // Gives 139 followed by eight digits; counter 123456 gives 13900123456. The modulo keeps
        // the counter to eight digits.
        return String.format("139%08d", phones.incrementAndGet() % 100000000);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main looper, such as toasts
        // and dialogs, before the caller checks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers through RegisterActivity with the SMS code the backend printed. */
    protected static void register(String phone, String password, boolean teacher) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        if (teacher) {
            ((android.view.ViewGroup) activity.findViewById(R.id.text_group)).getChildAt(1).performClick();
        }
        type(activity, R.id.phone_text, phone);
        // Reset so the wait below accepts only the toast from this SMS request.
        ShadowToast.reset();
        click(activity, R.id.get_verify_btn);
        idleUntil(() -> "成功获取短信.".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.verify_text, server.lastSmsCode(phone));
        type(activity, R.id.pwd_text, password);
        type(activity, R.id.pwd_twice, password);
        // The nickname uses the phone from index 7 on; 13900123456 gives nick3456.
        type(activity, R.id.nick_name_text, "nick" + phone.substring(7));
        click(activity, R.id.confirm);
        // Answers the confirmation dialog that a valid form opens. Registration is treated as done
        // when the activity finishes.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        idleUntil(activity::isFinishing);
    }

    /** Clicks a button of the latest dialog, a framework or a support AlertDialog. */
    protected static void clickDialogButton(int which) {
        // The support AlertDialog and the framework one share no getButton method, so the latest
        // dialog is cast to whichever class it has.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity; answers the MainActivity it opens. */
    protected static Intent login(String phone, String password, boolean teacher) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (teacher) {
            ((android.view.ViewGroup) activity.findViewById(R.id.text_group)).getChildAt(1).performClick();
        }
        type(activity, R.id.phone, phone);
        type(activity, R.id.editText, password);
        click(activity, R.id.sxll_enter);
        idleUntil(activity::isFinishing);
        // The started intent is taken off the queue here, so callers can get it only from the
        // returned Intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A new account, registered and logged in; answers its phone. */
    protected static String loggedIn(boolean teacher) {
        String phone = newPhone();
        register(phone, "secret1", teacher);
        login(phone, "secret1", teacher);
        return phone;
    }

    protected static String text(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
