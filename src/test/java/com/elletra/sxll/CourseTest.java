/*
 * Drives the course-purchase flow under Robolectric against the test backend. choose fills
 * CourseSelectActivity's five choices in order through step, pick and the week and time dialogs.
 * payBy ticks the protocol and confirms a payment method, and buyCourse chains these with a wallet
 * password to finish a real wallet purchase. The tests then check the computed price and discount
 * code, balances and the course lists the server returns through selected, and the refusal toasts
 * and their order. They also cover clashes with an already bought course, CourseDetailActivity's
 * display of a stored order, and a parcel round-trip of a term week.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elletra.sxll.domain.model.CourseOrder;
import com.elletra.sxll.domain.request.FirstLevelLessonRequest;
import com.elletra.sxll.domain.response.FirstLevelResponse;
import com.elletra.sxll.domain.response.TermWeekResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.activity.CourseDetailActivity;
import com.elletra.sxll.view.activity.CourseSelectActivity;
import com.elletra.sxll.view.activity.CourseTimeActivity;
import com.elletra.sxll.view.activity.RechargePwdActivity;
import com.elletra.sxll.view.widget.KeyboardDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends AppTest {
    // 高一, 数学, 理工大学 in the pickers: 7.00 + 12.00 + 12.00 = 31.00 a 15-minute slot
    private static final int[] ROWS = {R.id.course_grade_out, R.id.course_suject_out, R.id.course_teacher_out};
    /**
     * Picker index for each entry of ROWS; step reads ROWS[i] and PICKS[i] together, so both
     * arrays must keep the same length and the same order (grade, subject, school).
     */
    private static final int[] PICKS = {3, 1, 1};

    /**
     * Logs in a new student, sets the pay password "123456" in RechargePwdActivity and buys by
     * wallet 高一 数学 理工大学 in term week `week` (2 or later) at `times` (as in choose; {0, 0, 0} is
     * 周一 16:00-16:45, 83.70). The student stays logged in; answers the student's phone.
     */
    public static String buyCourse(int week, int[]... times) {
        // The pay password is set first because without one a wallet payment only toasts a prompt
        // to set it, as refusesMissingChoicesInOrder checks.
        String phone = loggedIn(false);
        RechargePwdActivity r = Robolectric.buildActivity(RechargePwdActivity.class).setup().get();
        type(r, R.id.recharge_pwd_1, "123456");
        type(r, R.id.recharge_pwd_2, "123456");
        click(r, R.id.confirm);
        // The password activity finishing marks the password as accepted, and waiting for it
        // ensures the password exists before the purchase starts.
        idleUntil(r::isFinishing);
        CourseSelectActivity a = choose(new int[]{week}, times);
        payBy(a, R.id.course_pay_purse);
        // Wallet payment asks for the pay password in a KeyboardDialog, which appears only once
        // the selection passes its checks; a clash shows a toast instead.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof KeyboardDialog);
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(R.id.password_et)).setText("123456");
        keyboard.findViewById(R.id.confirm_tv).performClick();
        // On success the selection activity finishes and starts CourseDetailActivity, which the
        // next two assertions check.
        idleUntil(a::isFinishing);
        assertEquals("钱包支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return phone;
    }

    /** A new CourseSelectActivity with every choice made; times: {day} or {day, start, end} picker indexes. */
    static CourseSelectActivity choose(int[] weeks, int[]... times) {
        // setup() brings the activity to resumed, so its views exist before the first click.
        CourseSelectActivity a = Robolectric.buildActivity(CourseSelectActivity.class).setup().get();
        // Steps run in the order the activity checks them: grade, subject, school, weeks, times.
        for (int step = 0; step < 5; step++) {
            step(a, step, weeks, times);
        }
        // The price is filled in only after the last choice has been answered, so callers get a
        // priced selection to read or pay.
        idleUntil(() -> !shown(a, R.id.course_money_pay).isEmpty());
        return a;
    }

    /**
     * Makes choice number step (0 to 4) on a; refusesMissingChoicesInOrder calls it one step at a
     * time between confirm clicks, so each step has to work on its own.
     */
    private static void step(CourseSelectActivity a, int step, int[] weeks, int[]... times) {
        // Steps 0 to 2 open a row's picker dialog and set its single column to PICKS[step].
        if (step < 3) {
            click(a, ROWS[step]);
            pick(a, "Dialog", PICKS[step]);
        } else if (step == 3) {
            click(a, R.id.course_weekly_out);
            // The weekly dialog is a support DialogFragment tagged WeeklyDialog and is added
            // asynchronously, so the test waits for the tag before reading its view.
            idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("WeeklyDialog") != null);
            View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("WeeklyDialog")).getView();
            RecyclerView list = dialog.findViewById(R.id.dialog_list);
            for (int week : weeks) {
                // Week n sits at adapter position n-1, so week 12 is position 11. Scrolling first
                // makes the RecyclerView bind that row, because findViewHolderForAdapterPosition
                // answers null for a row that is not laid out.
                list.scrollToPosition(week - 1);
                idleUntil(() -> list.findViewHolderForAdapterPosition(week - 1) != null);
                list.findViewHolderForAdapterPosition(week - 1).itemView.performClick();
            }
            // The dialog is confirmed once, after every requested week has been toggled.
            dialog.findViewById(R.id.dialog_confirm).performClick();
        } else {
            click(a, R.id.course_class_time_out);
            // Clicking the time row starts CourseTimeActivity, and that intent is reused to build
            // it so the activity gets the same extras.
            Intent started = shadowOf(a).getNextStartedActivity();
            CourseTimeActivity t = Robolectric.buildActivity(CourseTimeActivity.class, started).setup().get();
            for (int[] time : times) {
                // Each entry adds a row and picks its day: index 0 is 周一, 2 is 周三 and 5 is 周六. A
                // one-element entry leaves the TimeDialog unconfirmed.
                click(t, R.id.course_time_add);
                pick(t, "WeekDialog", time[0]);
                if (time.length > 1) {
                    pick(t, "TimeDialog", time[1], time[2]);
                }
            }
            click(t, R.id.course_time_confirm);
            // Hands CourseTimeActivity's result back to the selection activity as onActivityResult
            // would; without it, a never sees the chosen times.
            shadowOf(a).receiveResult(started, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        }
        // Runs pending main-looper work so the next step sees this step's effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the shown PhoneOptionsPickerDialog's columns and confirms. */
    private static void pick(Activity a, String tag, int... values) {
        // The picker dialogs are platform fragments, so they are looked up through
        // getFragmentManager, not the support manager, by the tag that names the dialog.
        idleUntil(() -> a.getFragmentManager().findFragmentByTag(tag) != null);
        View v = a.getFragmentManager().findFragmentByTag(tag).getView();
        ((NumberPicker) v.findViewById(R.id.picker_first)).setValue(values[0]);
        // Only the TimeDialog gets a second value, the end column; the other dialogs have just
        // their first column set.
        if (values.length > 1) {
            ((NumberPicker) v.findViewById(R.id.picker_second)).setValue(values[1]);
        }
        v.findViewById(R.id.picker_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void payBy(CourseSelectActivity a, int payment) {
        // The protocol box is ticked before confirming, since confirm is refused with the protocol
        // toast otherwise.
        click(a, R.id.course_protocol_agree);
        click(a, payment);
        click(a, R.id.course_confirm);
    }

    private static String shown(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /**
     * Waits until the latest toast is exactly this text. An earlier, different toast doesn't
     * satisfy it, while an identical leftover would, which is why refusesClashWithOwnCourse resets
     * toasts between tries.
     */
    private static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The selected courses (status 0) the server lists for a student or a teacher. */
    private static List<FirstLevelResponse.FirstLevelEntity> selected(String student, String teacher) {
        // Callers pass one phone and null for the other, which picks whose list the server
        // answers.
        FirstLevelLessonRequest request = new FirstLevelLessonRequest();
        request.setStudentPhone(student);
        request.setTeacherPhone(teacher);
        // A one-slot array lets the anonymous callback hand its result out; only onSuccess fills
        // it, so the wait needs a success with non-null data.
        Object[] got = new Object[1];
        HttpUtils.getFirstLevelLesson(request, new CallbackImpl<FirstLevelResponse>() {
            @Override
            public void onSuccess(FirstLevelResponse result) {
                got[0] = result.getData();
            }
        });
        idleUntil(() -> got[0] != null);
        return (List<FirstLevelResponse.FirstLevelEntity>) got[0];
    }

    @Test
    public void choosesCourseAndGetsItsPrice() {
        // A new student is logged in with no pay password set.
        loggedIn(false);
        // 周一 16:00-16:45, 周三 the same range, 周六 10:00-11:00; weeks 2 and 3
        CourseSelectActivity a = choose(new int[]{2, 3}, new int[]{0, 0, 0}, new int[]{2}, new int[]{5, 4, 1});
        // Weeks 2 and 3 are joined as 第2,3周, and 6课时 is 3 time entries × 2 weeks.
        assertEquals("第2,3周", shown(a, R.id.course_weekly));
        assertEquals("6课时", shown(a, R.id.course_class_hour));
        // 31.00 × (2 × 3 + 4) slots × 2 weeks × 0.90
        assertEquals("558.00", shown(a, R.id.course_money_pay));
        // A valid code takes 10.00 off, so 558.00 becomes 548.00; an invalid code toasts and
        // restores the undiscounted 558.00.
        type(a, R.id.course_discount_code, "SXLL10");
        idleUntil(() -> shown(a, R.id.course_money_pay).equals("548.00"));
        type(a, R.id.course_discount_code, "NOCODE");
        toast("优惠码无效");
        idleUntil(() -> shown(a, R.id.course_money_pay).equals("558.00"));
    }

    @Test
    public void paysCourseByWallet() {
        // 周一 16:00-16:45 is 3 slots of 15 minutes: 3 × 31.00 = 93.00 before the discount, and
        // 93.00 × 0.90 = 83.70 after it.
        String phone = buyCourse(2, new int[]{0, 0, 0});
        // The new student's 500.00 balance, less 83.70, leaves 416.30.
        assertEquals("416.30", server.account(phone).get("balance"));
        // The detail page built without an intent shows the order just paid.
        CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class).setup().get();
        assertEquals("高一 数学 理工大学 93.00 83.70 第2周", shown(d, R.id.grade_tv) + " " + shown(d, R.id.subject_tv) + " "
                + shown(d, R.id.teacher_school_tv) + " " + shown(d, R.id.origin_price_tv) + " "
                + shown(d, R.id.discount_price_tv) + " " + shown(d, R.id.weeks_tv));
        // Weekday times fill the 工作日 part, and the 双休日 part stays empty for this order.
        assertEquals("工作日: 16:00:00,16:45:00,\n  双休日: ", shown(d, R.id.course_time_tv));
        List<FirstLevelResponse.FirstLevelEntity> mine = selected(phone, null);
        assertEquals(1, mine.size());
        assertEquals("数学", mine.get(0).getLessonName());
        // The same course must also appear in teacher 13800000001's list, matched by the buyer's
        // phone.
        login("13800000001", "123456", true);
        boolean listed = false;
        for (FirstLevelResponse.FirstLevelEntity c : selected(null, "13800000001")) {
            // |= keeps listed true once any entry matches, even when the teacher has other
            // students.
            listed |= phone.equals(c.getStudentPhone());
        }
        assertTrue(listed);
    }

    @Test
    public void priceNamedInPriceRow13IsWrittenOnce() {
        loggedIn(false);
        // 31.00 × 3 slots × 2 weeks × 0.90, the argument of the seed's price row 13
        CourseSelectActivity a = choose(new int[]{2, 3}, new int[]{0, 0, 0});
        CharSequence shown = ((TextView) a.findViewById(R.id.course_money_pay)).getText();
        assertEquals("167.40", shown.toString());
        // Idles for two seconds of wall time so any later price answer would have landed.
        // assertSame then proves the TextView's text object was never replaced, which is stronger
        // than checking that it reads the same.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertSame(shown, ((TextView) a.findViewById(R.id.course_money_pay)).getText());
    }

    @Test
    public void alipayAndWechatLeaveTheCourseUnpaid() {
        String phone = loggedIn(false);
        // Each payment method gets a fresh selection; for these two the activity finishes without
        // starting CourseDetailActivity.
        for (int payment : new int[]{R.id.course_pay_ali, R.id.course_pay_wechat}) {
            CourseSelectActivity a = choose(new int[]{2}, new int[]{0, 0, 0});
            payBy(a, payment);
            idleUntil(a::isFinishing);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // Neither payment touched the wallet or registered the course: the balance is still 500.00
        // and the selected list is empty.
        assertEquals("500.00", server.account(phone).get("balance"));
        assertTrue(selected(phone, null).isEmpty());
    }

    @Test
    public void refusesMissingChoicesInOrder() {
        loggedIn(false);
        // Refusals in the order the activity checks: steps 0 to 4, then the protocol.
        String[] refusals = {"请选择年级", "请选择学科", "请选择学校", "请选择周次", "请选择上课时间", "要同意交易协议才能选课哦"};
        CourseSelectActivity a = Robolectric.buildActivity(CourseSelectActivity.class).setup().get();
        // Each round clicks confirm, expects the refusal for the first missing choice, then fills
        // that choice. The last round has no step because the missing item is the protocol, which
        // payBy ticks.
        for (int step = 0; step < refusals.length; step++) {
            click(a, R.id.course_confirm);
            toast(refusals[step]);
            if (step < 5) {
                step(a, step, new int[]{2}, new int[]{0, 0, 0});
            }
        }
        payBy(a, R.id.course_pay_purse);
        // No pay password was ever set, so the wallet payment stops at a toast and no
        // KeyboardDialog opens.
        toast("请前往钱包设置钱包支付密码.");
        assertFalse(ShadowDialog.getLatestDialog() instanceof KeyboardDialog);
    }

    @Test
    public void refusesClashWithOwnCourse() {
        // The student now owns week 2 周一 16:00-16:45 and 周六 10:00-10:45.
        buyCourse(2, new int[]{0, 0, 0}, new int[]{5, 4, 0});
        // 周一 16:15-17:00 of week 2 overlaps the bought 16:00-16:45, and so do 16:00-17:00 (same
        // start, later end) and 周六 10:00-11:00 against the bought 10:00-10:45
        String[] days = {"1", "1", "6"};
        int[][] times = {{0, 1, 0}, {0, 0, 1}, {5, 4, 1}};
        for (int i = 0; i < times.length; i++) {
            // Cleared because the first two tries expect the same toast text, and a leftover toast
            // would pass the second try.
            ShadowToast.reset();
            CourseSelectActivity a = choose(new int[]{2}, times[i]);
            payBy(a, R.id.course_pay_purse);
            // The toast gives the week and a 1-based weekday (picker day 0 is 星期1, 5 is 星期6), and
            // the activity stays open for a new choice.
            toast("您选的第2周星期" + days[i] + "的课程与已选的课程有冲突, 请重新选择.");
            assertFalse(a.isFinishing());
        }
        // week 12 only shares a digit with week 2
        CourseSelectActivity other = choose(new int[]{12}, new int[]{0, 1, 0});
        // Week 12 passes the clash check and reaches the password dialog, which is kept so it can
        // be told apart from the next one.
        payBy(other, R.id.course_pay_purse);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof KeyboardDialog);
        Dialog paying = ShadowDialog.getLatestDialog();
        // 16:45-17:30 only touches it
        CourseSelectActivity next = choose(new int[]{2}, new int[]{0, 3, 0});
        payBy(next, R.id.course_pay_purse);
        // Starting exactly when the owned lesson ends is not a clash: a new KeyboardDialog,
        // different from week 12's, must appear.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof KeyboardDialog && ShadowDialog.getLatestDialog() != paying);
    }

    @Test
    public void showsTheLastOrder() {
        // With no stored order the page shows 暂无; only grade_tv is checked.
        CourseDetailActivity empty = Robolectric.buildActivity(CourseDetailActivity.class).setup().get();
        assertEquals("暂无", shown(empty, R.id.grade_tv));
        // Stores an order as gson JSON under success_order, then builds a new detail page to read
        // it.
        SPManager.put("success_order", Factory.getGson().toJson(new CourseOrder("英语", "初二", "6", "90.00", "100.00",
                "0", "师范大学", "已选择", "10:00:00,11:00:00", "第4周", "")));
        CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class).setup().get();
        assertEquals("初二 英语 师范大学 100.00 90.00 第4周", shown(d, R.id.grade_tv) + " " + shown(d, R.id.subject_tv) + " "
                + shown(d, R.id.teacher_school_tv) + " " + shown(d, R.id.origin_price_tv) + " "
                + shown(d, R.id.discount_price_tv) + " " + shown(d, R.id.weeks_tv));
        // This order's time string lands under 双休日, and the 工作日 part is empty.
        assertEquals("工作日: ,\n  双休日: 10:00:00,11:00:00", shown(d, R.id.course_time_tv));
    }

    @Test
    public void weekKeepsItsStatusThroughAParcel() {
        // A week with status 1 deserializes as usable.
        TermWeekResponse.TermWeekEntity week = Factory.getGson().fromJson("{\"number\":3,\"status\":1}", TermWeekResponse.TermWeekEntity.class);
        Parcel parcel = Parcel.obtain();
        week.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        assertTrue(TermWeekResponse.TermWeekEntity.CREATOR.createFromParcel(parcel).isCanUse());
    }
}
