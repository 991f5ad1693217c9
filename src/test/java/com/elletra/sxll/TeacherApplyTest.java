/*
 * Covers the teacher application form in TeacherConfigActivity: filling it in from the Teach tab,
 * the order in which missing input is refused, and the multi-choice list in ItemActivity that the
 * grade and subject rows open. Helpers copy each step a user takes: typing, ticking items in a
 * child activity and passing its result back, choosing a start and end in a NumberPicker dialog,
 * and answering the picture picker with bytes the test provides. Each submit confirms through a
 * dialog, and the saved application is then read back from the server's account map.
 */
package com.elletra.sxll;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.elletra.sxll.domain.model.GradeModel;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.view.activity.ItemActivity;
import com.elletra.sxll.view.activity.MainActivity;
import com.elletra.sxll.view.activity.TeacherConfigActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherApplyTest extends AppTest {

    @Test
    public void teacherAppliesFromTeachTab() {
        String phone = loggedIn(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom_nav_control)).getChildAt(2).performClick();
        // The qualification button is there but hidden until the Teach tab has loaded the user's
        // status, so the test waits for it to exist and also to be visible.
        idleUntil(() -> main.get().findViewById(R.id.get_teacher_qualification) != null
                && main.get().findViewById(R.id.get_teacher_qualification).getVisibility() == View.VISIBLE);
        click(main.get(), R.id.get_teacher_qualification);
        TeacherConfigActivity a = Robolectric.buildActivity(TeacherConfigActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        fill(a, "张三", "13912345678", "北京大学", "数学系");
        type(a, R.id.student_number_et, "2020001");
        // The numbers are adapter positions in the list that ItemActivity shows: positions 2 and 0
        // for grade, 1 and 3 for subject.
        pick(a, R.id.course_grade_out, 2, 0);
        pick(a, R.id.course_subject_out, 1, 3);
        // Start and end are NumberPicker values for the weekend and the workday dialogs; they turn
        // into the time strings that the assertion below expects.
        range(a, R.id.course_class_time_out, 4, 2);
        range(a, R.id.course_class_work_out, 2, 1);
        // Each upload waits until its label shows the uploaded state before the next one begins,
        // so the three images reach the server one after another.
        upload(a, R.id.upload_header_image, R.id.is_header_image_get);
        upload(a, R.id.upload_student_card_image, R.id.is_student_card_get);
        upload(a, R.id.upload_id_card_image, R.id.is_id_card_get);
        submit(a);
        idleUntil(a::isFinishing);
        assertEquals("保存成功.", ShadowToast.getTextOfLatestToast());

        Map<String, Object> account = server.account(phone);
        // A teachStatus of 2 and the nested teacherInfo map are what the server recorded for the
        // account after the submit.
        assertEquals(2, account.get("teachStatus"));
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) account.get("teacherInfo");
        // Joining the six fields with | lets a single assertion show all of them when it fails.
        assertEquals("初三, 初一|数学, 物理|10:00:00至11:15:00|16:30:00至17:30:00|13912345678|2020001",
                String.join("|", info.get("grade"), info.get("tutorial"), info.get("weekendConfig"),
                        info.get("workdayConfig"), info.get("phone"), info.get("studentNo")));
        // The image fields only have to point into the server's uploads path; their exact file
        // names are not fixed.
        assertTrue(info.get("headshot").contains("/uploads/") && info.get("idCard").contains("/uploads/")
                && info.get("studentCard").contains("/uploads/"));

        // Pausing and resuming makes the Teach tab refresh, so the button text must now show the
        // under-review state.
        main.pause().resume();
        assertEquals("资格审核中", text(main.get(), R.id.get_teacher_qualification));
    }

    @Test
    public void missingInputIsRefusedInOrderThenServerNamesMissingImages() {
        loggedIn(true);
        TeacherConfigActivity a = Robolectric.buildActivity(TeacherConfigActivity.class).setup().get();
        // Each refused call clicks submit and reads the latest toast, so the checks below follow
        // the form's validation order: name, phone, university, major, grade, subject, weekend
        // time, then workday time.
        refused(a, "请输入姓名");
        fill(a, "张三", "", "", "");
        refused(a, "请输入正确的手机号码.");
        // A number that starts with 2 and one with only ten digits are both refused, just like an
        // empty one, before the eleven-digit number is accepted.
        type(a, R.id.phone_et, "23912345678");
        refused(a, "请输入正确的手机号码.");
        fill(a, "张三", "1391234567", "", "");
        refused(a, "请输入正确的手机号码.");
        fill(a, "张三", "13912345678", "", "");
        refused(a, "请输入大学");
        fill(a, "张三", "13912345678", "北京大学", "");
        refused(a, "请输入专业");
        fill(a, "张三", "13912345678", "北京大学", "数学系");
        refused(a, "请选择辅导年级");
        // The subject row will not open until a grade has been chosen.
        click(a, R.id.course_subject_out);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.course_grade_out, 0);
        refused(a, "请选择辅导学科");
        pick(a, R.id.course_subject_out, 0);
        refused(a, "请选择周末闲暇时间");
        range(a, R.id.course_class_time_out, 0, 0);
        refused(a, "请选择工作日闲暇时间");
        range(a, R.id.course_class_work_out, 0, 0);

        // Once the local checks pass, the form is sent, and the server names the missing images
        // one at a time: the student card first, then the ID card, then the personal photo.
        submit(a);
        idleUntil(() -> "学生证图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        upload(a, R.id.upload_student_card_image, R.id.is_student_card_get);
        submit(a);
        idleUntil(() -> "身份证图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        upload(a, R.id.upload_id_card_image, R.id.is_id_card_get);
        submit(a);
        idleUntil(() -> "个人照片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused submits closes the form.
        assertFalse(a.isFinishing());
    }

    private static void fill(Activity a, String name, String phone, String university, String major) {
        type(a, R.id.name_et, name);
        type(a, R.id.phone_et, phone);
        type(a, R.id.university_et, university);
        type(a, R.id.major_et, major);
    }

    @Test
    public void itemListShowsTicksOfItsOwnItemsAfterScrolling() {
        // Forty items are parsed from JSON so that the list is longer than one screen and its rows
        // get recycled when it scrolls.
        ArrayList<GradeModel> items = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            items.add(Factory.getGson().fromJson("{\"argument\":\"item" + i + "\",\"status\":1}", GradeModel.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class)
                .putParcelableArrayListExtra("Gradle-Model", items);
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
        RecyclerView list = item.findViewById(R.id.recycler_view);
        // Every row laid out on the first screen is ticked, so ticked is both the number of
        // visible rows and the first adapter position that stays unticked.
        int ticked = list.getChildCount();
        for (int i = 0; i < ticked; i++) {
            list.getChildAt(i).performClick();
        }
        // a page further down the rows come from the ticked ones that left the screen
        list.scrollBy(0, list.getHeight());
        // After a scroll of one list height, each row below position ticked must show a tick and
        // every later row none, so a recycled row must not keep the tick of the item it showed
        // before.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) < ticked, ((CheckBox) row.findViewById(R.id.ck)).isChecked());
        }
        // Ticking one more row and then confirming must return ticked plus one entries in the
        // result list.
        list.getChildAt(list.getChildCount() - 1).performClick();
        click(item, R.id.confirm_text);
        assertEquals(ticked + 1, shadowOf(item).getResultIntent().getStringArrayListExtra("result").size());
    }

    private static void refused(Activity a, String toast) {
        click(a, R.id.ok_image);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens ItemActivity from the row (once getLessonInfo has answered), ticks the items, returns its result. */
    private static void pick(Activity a, int row, int... items) {
        Intent[] started = new Intent[1];
        // The row is clicked again on every poll, because ItemActivity starts only after the
        // lesson info has come back.
        idleUntil(() -> {
            click(a, row);
            // The intent is kept inside the condition because getNextStartedActivity removes it
            // from the queue.
            return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, started[0]).setup().get();
        RecyclerView list = item.findViewById(R.id.recycler_view);
        for (int i : items) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
            // positions on the first screen can be ticked.
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        click(item, R.id.confirm_text);
        // The child's result is handed back to the form, which then fills in the row it opened.
        shadowOf(a).receiveResult(started[0], shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
    }

    private static void range(Activity a, int row, int start, int end) {
        click(a, row);
        // The row click opens the picker dialog, and the latest dialog is taken to be that one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.picker_first)).setValue(start);
        ((NumberPicker) d.findViewById(R.id.picker_second)).setValue(end);
        d.findViewById(R.id.picker_confirm).performClick();
    }

    /** Answers the picture picker with a content URI whose bytes the test provides, and waits for the upload. */
    private static void upload(Activity a, int button, int label) {
        // Using the button id in the URI gives each picture its own URI, so the three
        // registrations do not overwrite one another.
        Uri uri = Uri.parse("content://test.pictures/" + button);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        click(a, button);
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The label changes to the uploaded text only after the upload's answer arrives.
        idleUntil(() -> "已上传".equals(text(a, label)));
    }

    private static void submit(Activity a) {
        click(a, R.id.ok_image);
        // Submitting first asks for confirmation, and the positive button is the one that sends
        // the form.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    }
}
