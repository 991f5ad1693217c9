/*
 * Exercises the student's and teacher's lesson screens against the test backend. buy and pay set
 * up a wallet-paid course through HttpUtils directly, and answer turns each callback into a
 * returned value. clock moves the server's time within term week 2, counted from the monday that
 * buy records, so it must run after buy. page, row, shown, pull and more find fragments and rows
 * and trigger refresh and load-more without gestures, and lessons opens a course's lesson times.
 * The tests cover selected and completed lists, load-more failure, row recycling, lesson status
 * flags, settlement and drop requests, and lesson equality.
 */
package com.elletra.sxll;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.domain.request.PayWithWalletRequset;
import com.elletra.sxll.domain.request.SetWalletPayRequest;
import com.elletra.sxll.domain.request.StudentConfigRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.FirstLevelResponse;
import com.elletra.sxll.domain.response.StudentConfigResponse;
import com.elletra.sxll.domain.response.TeacherQueResponse;
import com.elletra.sxll.domain.response.TermWeekResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.RetrofitManager;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.MyLessonActivity;
import com.elletra.sxll.view.activity.SecondLevelLessonActivity;
import com.elletra.sxll.view.activity.TeacherConfigActivity;
import com.elletra.sxll.view.activity.WorkOrderActivity;
import com.elletra.sxll.view.fragment.CompletedLessonFragment;
import com.elletra.sxll.view.fragment.SelectedLessonFragment;
import com.elletra.sxll.view.widget.LessonAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LessonTest extends AppTest {
    /**
     * The teacher named on the bought course's rows; tests also log in with this phone.
     */
    static final String TEACHER = "13800000001";
    /** Monday of term week 2, from the last buy(). */
    static LocalDate monday;

    /**
     * Turns an asynchronous HttpUtils call into its result: the callback stores a success in a
     * one-slot array, and the looper idles until it is set. Only onSuccess stores, so a failure or
     * a null result never fills the slot.
     */
    @SuppressWarnings("unchecked")
    static <T> T answer(Consumer<Callback<T>> call) {
        Object[] got = new Object[1];
        call.accept(new CallbackImpl<T>() {
            @Override
            public void onSuccess(T result) {
                got[0] = result;
            }
        });
        idleUntil(() -> got[0] != null);
        return (T) got[0];
    }

    /**
     * A new student buys 数学 by wallet with CourseSelectActivity's calls: term week 2, 周一 and 周二
     * 16:00-17:00. The student stays logged in; answers the phone.
     */
    static String buy() {
        String phone = loggedIn(false);
        SetWalletPayRequest pwd = new SetWalletPayRequest();
        // The server receives the MD5 of the password, as the app sends it, and must answer
        // retCode 1.
        pwd.setPaymentCode(HashUtil.getMD5String("123456"));
        assertEquals(1, LessonTest.<BaseResponseModel>answer(c -> HttpUtils.setPayPwd(pwd, c)).getRetCode());
        // Entry 1 of the term weeks is week 2; its start date becomes monday, which clock counts
        // from.
        TermWeekResponse.TermWeekEntity week = LessonTest.<TermWeekResponse>answer(HttpUtils::getTermWeek).getData().get(1);
        monday = LocalDate.parse(week.getStartTime());
        pay(phone, week.getNumber());
        return phone;
    }

    /** The logged-in student (pay password 123456) buys that course in that term week. */
    static void pay(String phone, int week) {
        // Days "1,2" at 16:00-17:00 give two lesson times, Monday and Tuesday, which is why
        // lessons waits for two rows.
        StudentConfigRequest order = new StudentConfigRequest("数学", "1,2", "", "初一", "", 2, phone, Factory.nickname,
                "师范大学", "", String.valueOf(week), "16:00:00,17:00:00");
        PayWithWalletRequset pay = new PayWithWalletRequset();
        // Creating the course config answers an order number, and the wallet payment then pays
        // that order.
        pay.setOrderNo(LessonTest.<StudentConfigResponse>answer(c -> HttpUtils.addStudentConfigs(order, c)).getData().getOrderNo());
        pay.setPassword(HashUtil.getMD5String("123456"));
        assertEquals(1, LessonTest.<BaseResponseModel>answer(c -> HttpUtils.payWallet(pay, c)).getRetCode());
    }

    /**
     * Sets the backend's clock to that time of term week 2 (day 0 周一), once the answers already
     * asked for have come: one reckoned on the old clock could otherwise land after a later one.
     */
    static void clock(int day, int hour, int minute) {
        // Reads OkHttp's count of running calls from the shared client's dispatcher.
        idleUntil(() -> RetrofitManager.getClient().dispatcher().runningCallsCount() == 0);
        // The offset is target minus now. For example, clock(1, 18, 0) aims at Tuesday 18:00 of
        // week 2, after both 16:00-17:00 lessons end, and the server's time then advances from
        // there as the test runs.
        server.setClockOffset(monday.plusDays(day).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant()
                .toEpochMilli() - System.currentTimeMillis());
    }

    /** Does what a pull on the SwipeRefreshLayout ends in. */
    static void pull(SwipeRefreshLayout srl) throws Exception {
        // Reads the private listener by reflection and calls onRefresh directly, skipping the
        // gesture and the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** Does what a scroll to the list's end ends in. */
    static void more(View page) throws Exception {
        // The same approach is used for BaseQuickAdapter's load-more listener, fetched from the
        // adapter the page shows.
        Field listener = BaseQuickAdapter.class.getDeclaredField("mRequestLoadMoreListener");
        listener.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) listener.get(shown(page))).onLoadMoreRequested();
    }

    /**
     * The cast expects the page's recycler_view to use a LessonAdapter.
     */
    static LessonAdapter shown(View page) {
        return (LessonAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
    }

    static View page(FragmentActivity a, Class<?> type) {
        return page(a.getSupportFragmentManager(), type);
    }

    /** The view of that fragment, looked for in the manager and its fragments' child managers. */
    static View page(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            // A matching fragment gives its view, which is null before the view is created.
            // Otherwise only added fragments are searched further, and the first non-null view
            // found wins.
            View v = type.isInstance(f) ? f.getView() : f.isAdded() ? page(f.getChildFragmentManager(), type) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The course row showing that phone label, scrolled into view; null if none. */
    static View row(View page, String phone) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Scrolls to each position and idles so its holder is bound; rows without a phone view are
        // skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if (v.findViewById(R.id.phone) != null && phone.equals(text(v, R.id.phone))) {
                return v;
            }
        }
        return null;
    }

    /** Taps the selected course with that phone label in MyLessonActivity; its lesson times with rows loaded. */
    static SecondLevelLessonActivity lessons(String phone) {
        MyLessonActivity a = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        View page = page(a, SelectedLessonFragment.class);
        // The list fills from the server after the activity starts, so the test waits for the row.
        idleUntil(() -> row(page, phone) != null);
        row(page, phone).performClick();
        SecondLevelLessonActivity s = Robolectric.buildActivity(SecondLevelLessonActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Two rows, one for each of the course's lesson times.
        idleUntil(() -> ((ViewGroup) s.findViewById(R.id.second_list)).getChildCount() == 2);
        return s;
    }

    static int flag(SecondLevelLessonActivity a, int row) {
        View v = ((ViewGroup) a.findViewById(R.id.second_list)).getChildAt(row);
        // Answers the mipmap id the flag drawable was created from, so tests compare resource ids.
        return shadowOf(((ImageView) v.findViewById(R.id.second_flag)).getDrawable()).getCreatedFromResId();
    }

    static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentAndTeacherListSelectedAndFinishedCoursesAndTheTeacherEntryFollowsQualification() throws Exception {
        String student = buy();
        String label = "老师手机号：" + TEACHER;
        MyLessonActivity mine = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        View selected = page(mine, SelectedLessonFragment.class), completed = page(mine, CompletedLessonFragment.class);
        idleUntil(() -> row(selected, label) != null);
        assertEquals("数学", text(row(selected, label), R.id.course_name));
        assertNull(row(completed, label));
        // A student sees the select-lesson entry but not the teacher-qualification one.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.select_lesson).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.get_teacher_qualification).getVisibility());
        // At Tuesday 18:00 both lessons are over; once both tabs refresh, the course must move
        // from selected to completed.
        clock(1, 18, 0);
        pull(selected.findViewById(R.id.swipe_refresh_layout));
        pull(completed.findViewById(R.id.swipe_refresh_layout));
        idleUntil(() -> row(completed, label) != null && row(selected, label) == null);

        login(TEACHER, "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_nav_control)).getChildAt(2).performClick();
        idleUntil(() -> page(main, CompletedLessonFragment.class) != null
                && row(page(main, CompletedLessonFragment.class), "学生手机号：" + student) != null);
        assertEquals(View.GONE, main.findViewById(R.id.select_lesson).getVisibility());
        // The qualification entry is waited for rather than asserted at once.
        idleUntil(() -> main.findViewById(R.id.get_teacher_qualification).getVisibility() == View.GONE);

        loggedIn(true);
        // A new teacher account stores status 0 under teacher-qualification before the fresh
        // activity is built.
        idleUntil(() -> SPManager.getInt("teacher-qualification", -1) == 0);
        MyLessonActivity fresh = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        assertEquals(0, (int) LessonTest.<TeacherQueResponse>answer(HttpUtils::getTeachCoachStatus).getData());
        assertEquals(View.GONE, fresh.findViewById(R.id.select_lesson).getVisibility());
        // With status 0 the entry shows, and tapping it opens TeacherConfigActivity.
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.get_teacher_qualification).getVisibility());
        click(fresh, R.id.get_teacher_qualification);
        assertEquals(TeacherConfigActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreKeepsTheShownCoursesWhenItFailsAndAddsOnlyToTheReloadedList() throws Exception {
        pay(buy(), 3); // a second course, in week 3, stays selected once the first is over
        MyLessonActivity mine = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        View selected = page(mine, SelectedLessonFragment.class), completed = page(mine, CompletedLessonFragment.class);
        idleUntil(() -> shown(selected).getData().size() == 2);
        // Pages in turn: selected with two courses, completed after the first course ends, then
        // selected again with one.
        for (View page : new View[]{selected, completed, selected}) {
            if (page == completed) {
                // Tuesday 18:00 ends the week 2 course while the week 3 course stays selected,
                // leaving one course in each list.
                clock(1, 18, 0);
                pull(selected.findViewById(R.id.swipe_refresh_layout));
                pull(completed.findViewById(R.id.swipe_refresh_layout));
                idleUntil(() -> shown(selected).getData().size() == 1 && shown(completed).getData().size() == 1);
            }
            int size = shown(page).getData().size();
            ShadowToast.reset();
            more(page);
            // Cancelling the pending load-more makes it fail; the network toast must appear and
            // the shown rows must stay.
            HttpUtils.cancelAll();
            toast("您的网络已经爆炸（。－_－。）");
            assertEquals(size, shown(page).getData().size());
            List<?> before = shown(page).getData();
            more(page);
            // A successful load-more swaps in a new list object, and the unchanged size means
            // nothing beyond what was shown was added.
            idleUntil(() -> shown(page).getData() != before);
            assertEquals(size, shown(page).getData().size());
        }
    }

    @Test
    public void aRecycledRowShowsNoEarlierPhoneForALessonWithNoneOrBoth() {
        FirstLevelResponse.FirstLevelEntity one = new FirstLevelResponse.FirstLevelEntity();
        FirstLevelResponse.FirstLevelEntity none = new FirstLevelResponse.FirstLevelEntity();
        FirstLevelResponse.FirstLevelEntity both = new FirstLevelResponse.FirstLevelEntity();
        one.setTeacherPhone(TEACHER);
        both.setTeacherPhone(TEACHER);
        both.setStudentPhone("13900000000");
        LessonAdapter adapter = new LessonAdapter(R.layout.recycler_lesson_record_adapter);
        // One holder is bound to each item in turn, as recycling would: items 0 and 2 have only a
        // teacher phone, item 1 has none and item 3 has both.
        adapter.reload(Arrays.asList(one, none, one, both));
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        for (int i = 0; i < 4; i++) {
            adapter.bindViewHolder(row, i);
            // Only a lone teacher phone shows. For none and for both the label must be cleared,
            // not left over from the previous bind, so i = 1 and i = 3 expect "".
            assertEquals(i % 2 == 0 ? "老师手机号：" + TEACHER : "", text(row.itemView, R.id.phone));
        }
    }

    @Test
    public void lessonTimesCarryTheServerClockStatusAndRefreshReloadsThem() throws Exception {
        buy();
        // Monday 16:10 falls inside the first lesson (16:00-17:00), giving flag_going there and
        // flag_coach_none for Tuesday's lesson.
        clock(0, 16, 10);
        SecondLevelLessonActivity a = lessons("老师手机号：" + TEACHER);
        assertEquals("数学", text(a.getWindow().getDecorView(), R.id.title));
        View first = ((ViewGroup) a.findViewById(R.id.second_list)).getChildAt(0);
        // Start and end join monday's date with the ordered 16:00:00 and 17:00:00.
        assertEquals("开始时间：" + monday + " 16:00:00", text(first, R.id.second_time_start));
        assertEquals("结束时间：" + monday + " 17:00:00", text(first, R.id.second_time_end));
        assertEquals(R.mipmap.flag_going, flag(a, 0));
        assertEquals(R.mipmap.flag_coach_none, flag(a, 1));
        // At 17:30 the first lesson is over; the refresh reloads both rows and its flag becomes
        // flag_coached, while Tuesday's stays unchanged.
        clock(0, 17, 30);
        pull(a.findViewById(R.id.srl));
        idleUntil(() -> ((ViewGroup) a.findViewById(R.id.second_list)).getChildCount() == 2
                && flag(a, 0) == R.mipmap.flag_coached);
        assertEquals(R.mipmap.flag_coach_none, flag(a, 1));
    }

    @Test
    public void teacherSettlesAndStudentDropsOnceAndBadFormsAreRefused() {
        String student = buy();
        login(TEACHER, "123456", true);
        SecondLevelLessonActivity t = lessons("学生手机号：" + student);
        // coachId identifies the course, and the server's work orders are looked up by it at the
        // end.
        long coach = t.getIntent().getLongExtra("coachId", 0);
        assertEquals("申请结算", text(t.getWindow().getDecorView(), R.id.text_handle));
        // The first settlement request succeeds, and the same request again is refused as already
        // submitted.
        for (String said : new String[]{"课程结业申请提交成功，请等待工作人员审核", "该课程已提交结算申请，请等待审核"}) {
            click(t, R.id.text_handle);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            toast(said);
        }

        login(student, "secret1", false);
        SecondLevelLessonActivity s = lessons("老师手机号：" + TEACHER);
        assertEquals("申请退课", text(s.getWindow().getDecorView(), R.id.text_handle));
        click(s, R.id.text_handle);
        Intent drop = shadowOf(s).getNextStartedActivity();
        WorkOrderActivity w = Robolectric.buildActivity(WorkOrderActivity.class, drop).setup().get();
        // A malformed phone, then a reason of only spaces, then a valid form; each gives its own
        // toast, and only the last one submits and finishes the activity.
        String[][] forms = {{"2345678901", "搬家"}, {student, "  "}, {student, "搬家"}};
        String[] said = {"请输入正确的手机号码.", "请填写原因", "课程结业申请提交成功，请等待工作人员审核"};
        for (int i = 0; i < forms.length; i++) {
            type(w, R.id.phone_et, forms[i][0]);
            type(w, R.id.reason_et, forms[i][1]);
            click(w, R.id.confirm_text);
            toast(said[i]);
        }
        idleUntil(w::isFinishing);
        // A second form built from the same intent is refused as already submitted, and the
        // activity finishes anyway.
        WorkOrderActivity again = Robolectric.buildActivity(WorkOrderActivity.class, drop).setup().get();
        type(again, R.id.phone_et, student);
        type(again, R.id.reason_et, "再次");
        click(again, R.id.confirm_text);
        toast("该课程已提交退课申请，请等待审核");
        assertTrue(again.isFinishing());

        // Both requests are kept for this course in submission order: the teacher's settlement
        // with type 18 and contact, then the student's drop with type 17, contact and reason.
        List<Map<String, String>> orders = server.workOrders(coach);
        assertEquals(2, orders.size());
        assertEquals("18 " + TEACHER, orders.get(0).get("type") + " " + orders.get(0).get("contact"));
        assertEquals("17 " + student + " 搬家", orders.get(1).get("type") + " " + orders.get(1).get("contact")
                + " " + orders.get(1).get("reason"));
    }

    @Test
    public void aLessonCountsOnceWhateverItsStatus() {
        Set<FirstLevelResponse.FirstLevelEntity> lessons = new HashSet<>();
        // Equal ids with different statuses collapse to one set entry, so equality and hashing
        // ignore status here.
        for (int status : new int[]{0, 1}) {
            lessons.add(Factory.getGson().fromJson("{\"id\":7,\"status\":" + status + "}", FirstLevelResponse.FirstLevelEntity.class));
        }
        assertEquals(1, lessons.size());
    }
}
