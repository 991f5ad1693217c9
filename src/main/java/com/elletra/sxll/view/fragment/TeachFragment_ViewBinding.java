/*
 * Binds TeachFragment's tab layout, pager and two text buttons, and attaches debounced click
 * listeners to the two buttons. Each button view is kept in a field so that unbind can detach its
 * listener and clear the fragment's fields. unbind may run only once.
 */
package com.elletra.sxll.view.fragment;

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

public class TeachFragment_ViewBinding implements Unbinder {
  private TeachFragment target;

  /**
   * Keeps the get_teacher_qualification view so its listener can be removed. The next field does
   * the same for select_lesson.
   */
  private View view2131755218;

  private View view2131755217;

  @UiThread
  public TeachFragment_ViewBinding(final TeachFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Looked up once because this view feeds both the field and the method named getTeacherQua.
    // Java allows a field and a method to share a name.
    view = Utils.findRequiredView(source, R.id.get_teacher_qualification, "field 'getTeacherQua' and method 'getTeacherQua'");
    target.getTeacherQua = Utils.castView(view, R.id.get_teacher_qualification, "field 'getTeacherQua'", TextView.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTeacherQua(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_lesson, "field 'selectLesson' and method 'onSelectLessonClick'");
    target.selectLesson = Utils.castView(view, R.id.select_lesson, "field 'selectLesson'", TextView.class);
    view2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLessonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachFragment target = this.target;
    // A second call throws here instead of clearing fields on a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.getTeacherQua = null;
    target.selectLesson = null;

    // Removing the listeners, which capture target, lets the views stop referencing the fragment.
    view2131755218.setOnClickListener(null);
    view2131755218 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
  }
}
