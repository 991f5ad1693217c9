/*
 * Walks a teacher and a student through a live lesson: LessonTest buys a course, the server clock
 * moves into the first lesson, camera and microphone are granted, and each side enters the room
 * from the lesson list. The teacher's room intent is marked as creator, and the student's intent
 * carries the same roomId. Other tests cover refusals before the lesson or without permissions,
 * and a plan upload that both sides see, ending with the lesson flagged as coached and the room
 * closed to late entries. Room and gallery activities are built with Robolectric from the captured
 * intents.
 */
package com.elletra.sxll;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.view.activity.ChatRoomActivity;
import com.elletra.sxll.view.activity.GalleryActivity;
import com.elletra.sxll.view.activity.SecondLevelLessonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

import static com.elletra.sxll.LessonTest.TEACHER;
import static com.elletra.sxll.LessonTest.lessons;
import static com.elletra.sxll.LessonTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassroomTest extends AppTest {
    /**
     * The two permissions the room needs; the refusal test checks that exactly this many are
     * requested.
     */
    private static final String[] AV = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** A student bought a course; the clock stands in its first lesson; camera and microphone are granted. */
    private static String inLesson() {
        String student = LessonTest.buy();
        // Moves the server clock into the first lesson; without this step, entry is refused as not
        // started.
        LessonTest.clock(0, 16, 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        return student;
    }

    /** Taps 进入教室 on the first lesson. */
    private static void enter(SecondLevelLessonActivity a) {
        ((ViewGroup) a.findViewById(R.id.second_list)).getChildAt(0).findViewById(R.id.second_enter_room).performClick();
    }

    private static ChatRoomActivity teacherRoom(String student) {
        login(TEACHER, "123456", true);
        SecondLevelLessonActivity a = lessons("学生手机号：" + student);
        enter(a);
        // The teacher's list finishes after opening the room, so its next started intent is built
        // into a ChatRoomActivity with setup.
        idleUntil(a::isFinishing);
        return Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    private static Intent studentRoom(String student) {
        login(student, "secret1", false);
        SecondLevelLessonActivity a = lessons("老师手机号：" + TEACHER);
        enter(a);
        // The student's list is not expected to finish. peek waits for the intent without taking
        // it, and get then takes it for the caller.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the server's room-state answer (asked by the room too) and the AV join after it. */
    private static int roomState(Intent room) {
        // Asks the server directly with the intent's id. The extra idle then lets the room's own
        // request and the join that follows it run.
        int state = LessonTest.<BaseResponseModel>answer(c -> HttpUtils.obtainChatRoomState(room.getStringExtra("id"), c)).getRetCode();
        idleUntil(() -> true);
        return state;
    }

    /** The teaching-plan pages GalleryActivity shows from the room's 教学计划. */
    private static int planPages(ChatRoomActivity room) {
        click(room, R.id.chat_plan);
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        // The counter reads 0 / 0 until the plan pages load, so the wait ends once they arrive.
        idleUntil(() -> !"0 / 0".equals(text(g.getWindow().getDecorView(), R.id.text_view)));
        return ((ViewPager) g.findViewById(R.id.view_pager)).getAdapter().getCount();
    }

    @Test
    public void teacherCreatesTheRoomAndTheStudentEntersIt() {
        String student = inLesson();
        ChatRoomActivity t = teacherRoom(student);
        // The creator flag shows the close button to the teacher, while the student's room hides
        // the upload button.
        assertTrue(t.getIntent().getBooleanExtra("isCreator", false));
        assertEquals(View.VISIBLE, t.findViewById(R.id.chat_close).getVisibility());
        Intent in = studentRoom(student);
        assertEquals(t.getIntent().getStringExtra("roomId"), in.getStringExtra("roomId"));
        ChatRoomActivity s = Robolectric.buildActivity(ChatRoomActivity.class, in).setup().get();
        // The server answers retCode 1 for the room the teacher opened.
        assertEquals(1, roomState(in));
        assertFalse(s.isFinishing());
        assertEquals(View.GONE, s.findViewById(R.id.chat_upload).getVisibility());
    }

    @Test
    public void roomRefusesBeforeTheLessonAndWithoutPermissions() {
        String student = LessonTest.buy();
        // Before the clock moves, the student is refused with a not-started toast and the teacher
        // gets a different message. Neither starts a room.
        enter(lessons("老师手机号：" + TEACHER));
        assertEquals("课程还未开始.", ShadowToast.getTextOfLatestToast());
        login(TEACHER, "123456", true);
        SecondLevelLessonActivity early = lessons("学生手机号：" + student);
        enter(early);
        assertEquals("要正在进行中的才能进哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(early).getNextStartedActivity());

        LessonTest.clock(0, 16, 10);
        SecondLevelLessonActivity a = lessons("学生手机号：" + student);
        enter(a);
        // Permissions are not granted in this test, so entry requests them. Robolectric records
        // the request as a started REQUEST_PERMISSIONS intent, which the next assertion takes.
        assertEquals(AV.length, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        // Answers with request code 10 and both permissions denied, which gives a toast instead of
        // a room.
        a.onRequestPermissionsResult(10, AV, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast());
        // Idles once so work posted after the denial runs before checking that no room was opened.
        idleUntil(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void teacherUploadsAPlanBothSeeItAndEndingTheClassMarksTheLessonDone() throws Exception {
        String student = inLesson();
        ChatRoomActivity t = teacherRoom(student);
        click(t, R.id.chat_upload);
        Intent pick = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The test supplies the picker's answer: a content URI mapped to a local image file,
        // returned as the result of the GET_CONTENT intent.
        Uri picture = Uri.parse("content://gallery/plan1.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new FileInputStream("stubs/server/files/course.png"));
        shadowOf(t).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        toast("上传成功.");
        // One upload gives one plan page, first for the teacher and below for the student.
        assertEquals(1, planPages(t));

        Intent in = studentRoom(student);
        ChatRoomActivity s = Robolectric.buildActivity(ChatRoomActivity.class, in).setup().get();
        assertEquals(1, planPages(s));

        // The student's login replaced the stored phone and token, so the teacher logs in again
        // before closing the room.
        login(TEACHER, "123456", true);
        click(t, R.id.chat_close);
        idleUntil(t::isFinishing);
        // After the room closes, the teacher's list shows the first lesson with the coached flag.
        assertEquals(R.mipmap.flag_coached, LessonTest.flag(lessons("学生手机号：" + student), 0));

        login(student, "secret1", false);
        // Rebuilding the room from the student's old intent after it closed shows the closed toast
        // and finishes the activity.
        ChatRoomActivity late = Robolectric.buildActivity(ChatRoomActivity.class, in).setup().get();
        toast("教室已关闭.");
        assertTrue(late.isFinishing());
    }
}
