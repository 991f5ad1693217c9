/*
 * Connects MyLessonActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view under the given root and stores it in
 * the target's fields. It then attaches a debouncing click listener that forwards to the matching
 * method. The views that have listeners are also kept here so that unbind can detach them.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class MyLessonActivity_ViewBinding implements Unbinder {
    private MyLessonActivity target;

    private View view2131755218;
    private View view2131755217;
    private View view2131755158;

    @UiThread
    public MyLessonActivity_ViewBinding(MyLessonActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLessonActivity_ViewBinding(final MyLessonActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type, so a layout
        // change fails here rather than later.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.get_teacher_qualification, "field 'getTeacherQua' and method 'getTeacherQua'");
        target.getTeacherQua = Utils.castView(view, R.id.get_teacher_qualification, "field 'getTeacherQua'", TextView.class);
        view2131755218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getTeacherQua(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_lesson, "field 'selectLesson' and method 'onSelectLessonClick'");
        target.selectLesson = Utils.castView(view, R.id.select_lesson, "field 'selectLesson'", TextView.class);
        view2131755217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectLessonClick();
            }
        });
        // The back view is kept only for its listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2131755158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLessonActivity target = this.target;
        // A second unbind throws, because target is cleared at the start of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.getTeacherQua = null;
        target.selectLesson = null;

        view2131755218.setOnClickListener(null);
        view2131755218 = null;
        view2131755217.setOnClickListener(null);
        view2131755217 = null;
        view2131755158.setOnClickListener(null);
        view2131755158 = null;
    }
}
