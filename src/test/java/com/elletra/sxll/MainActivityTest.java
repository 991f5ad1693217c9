/*
 * Drives MainActivity through Robolectric to check its bottom tab bar: which fragment fills
 * R.id.lay_container, which tab shows as selected, and how tabs that need a login behave before
 * and after one. Each test builds the activity, clicks children of the bottom_nav_control group by
 * index, then waits with idleUntil for the fragment swap or the backend answer before asserting.
 * Selection is read from the enabled flags of the tab children, so the helpers expect the selected
 * tab to be the one disabled child. Later tests recreate or stop the activity during a switch to
 * check that the tab survives lifecycle changes.
 */
package com.elletra.sxll;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elletra.sxll.view.activity.LoginActivity;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.fragment.ActiveFragment;
import com.elletra.sxll.view.fragment.HomeFragment;
import com.elletra.sxll.view.fragment.MyFragment;
import com.elletra.sxll.view.fragment.TeachFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** Opens the activity the manifest names as the launcher, as the phone does. */
    private static MainActivity launch() {
        // Resolving the launch intent through the package manager checks the manifest entry, so
        // the assertion below fails if another activity becomes the launcher; if the package had
        // no launch intent, launcher would be null and the next line would throw instead.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elletra.sxll");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the first fragment is
        // already attached when this returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Reads whichever fragment occupies the container at this moment, so a swap is seen only
        // after its transaction has run; that is why callers poll this with idleUntil.
        return activity.getSupportFragmentManager().findFragmentById(R.id.lay_container);
    }

    /**
     * The selected tab is the only disabled child. For index 1, child 1 must be disabled and every
     * other child enabled, and the message names the child that breaks this.
     */
    private static void assertSelected(MainActivity activity, int index) {
        ViewGroup tabs = activity.findViewById(R.id.bottom_nav_control);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals("tab " + i, i != index, tabs.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void startsOnHomeTabWithBackendBannersAndNews() {
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertSelected(activity, 0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ConvenientBanner banner = activity.findViewById(R.id.bannerView);
        // The banner has no adapter until the banner data has come back, so the count is read only
        // after waiting; two entries are expected.
        idleUntil(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        // the empty view stands at 2 until the news arrive
        idleUntil(() -> list.getChildCount() > 2 && list.getChildAt(2).findViewById(R.id.title) != null);
        // Once the news has loaded, row 2 holds the first news item and its title must match the
        // expected headline.
        assertEquals("大学生支教志愿者招募开始", text(list.getChildAt(2), R.id.title));
    }

    @Test
    public void tabsBehindLoginAskToLogInThenOpenForAUser() {
        MainActivity activity = launch();
        ViewGroup tabs = activity.findViewById(R.id.bottom_nav_control);
        // Tab 1 needs no login, so clicking it switches straight to ActiveFragment.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> shown(activity) instanceof ActiveFragment);
        assertSelected(activity, 1);

        // Tab 3 is guarded. With no user, clicking it raises a dialog and leaves ActiveFragment in
        // the container, as the next two asserts check.
        tabs.getChildAt(3).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shown(activity) instanceof ActiveFragment);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // peek waits without consuming the intent, so getNextStartedActivity below can still take
        // it and check that LoginActivity was started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After loggedIn has run, the same click on tab 3 switches directly to MyFragment and
        // raises no dialog.
        loggedIn(false);
        tabs.getChildAt(3).performClick();
        idleUntil(() -> shown(activity) instanceof MyFragment);
        assertSelected(activity, 3);
        // The education tab is visited twice, with a trip to Home in between. The second pass
        // needs the pager to come back with both pages and the tab layout with two tabs when the
        // fragment is shown again.
        for (int visit = 0; visit < 2; visit++) {
            tabs.getChildAt(2).performClick();
            idleUntil(() -> shown(activity) instanceof TeachFragment
                    && ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildCount() == 2);
            assertEquals(2, ((TabLayout) activity.findViewById(R.id.tablayout)).getTabCount());
            tabs.getChildAt(0).performClick();
            idleUntil(() -> shown(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void educationTabShowsItsTwoPagesAgainAfterTheActivityIsRecreated() {
        loggedIn(false);
        // Unlike launch, this builds the activity without the launcher intent, because only the
        // tab contents are under test here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int visit = 0; visit < 2; visit++) {
            if (visit == 1) {
                // recreate destroys the activity and rebuilds it from its saved state, so the
                // second pass must click on the new instance that controller.get() returns.
                controller.recreate();
            }
            MainActivity activity = controller.get();
            ((ViewGroup) activity.findViewById(R.id.bottom_nav_control)).getChildAt(2).performClick();
            idleUntil(() -> shown(activity) instanceof TeachFragment
                    && ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildCount() == 2);
        }
    }

    @Test
    public void loginCheckAnsweringAfterTheAppIsLeftStillSwitches() {
        loggedIn(false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) c.get().findViewById(R.id.bottom_nav_control)).getChildAt(3).performClick();
        // The activity is paused, its state saved and then stopped right after the tab 3 click, so
        // the switch to MyFragment has to go through while the activity is stopped.
        c.pause().saveInstanceState(new Bundle()).stop();
        idleUntil(() -> shown(c.get()) instanceof MyFragment);
        // After the activity returns to the foreground, the tab bar must still show tab 3 as
        // selected, matching the fragment chosen while it was stopped.
        c.start().resume();
        assertSelected(c.get(), 3);
    }
}
