/*
 * Connects CourseTimeActivity to its layout: it looks up the RecyclerView field and attaches click
 * listeners to the back, clear, add and confirm views, which call handleBack, handleClear,
 * handleAdd and handleConfirm. The four views are kept in fields so that unbind can detach their
 * listeners and release them along with the target.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class CourseTimeActivity_ViewBinding implements Unbinder {
  private CourseTimeActivity target;

  private View courseTimeBackView;

  @UiThread
  public CourseTimeActivity_ViewBinding(CourseTimeActivity target) {
    // Uses the window's decor view as the root in which the bound ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTimeActivity_ViewBinding(CourseTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when the id is not
    // found in source.
    target.mCourseTimeList = Utils.findRequiredViewAsType(source, R.id.course_time_list, "field 'mCourseTimeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_time_back, "method 'handleBack'");
    courseTimeBackView= view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_time_clear, "method 'handleClear'");
    courseTimeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClear(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_time_add, "method 'handleAdd'");
    courseTimeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_time_confirm, "method 'handleConfirm'");
    courseTimeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleConfirm(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTimeActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseTimeList = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // callbacks into the activity.
    courseTimeBackView.setOnClickListener(null);
    courseTimeBackView = null;
    courseTimeClearView.setOnClickListener(null);
    courseTimeClearView = null;
    courseTimeAddView.setOnClickListener(null);
    courseTimeAddView = null;
    courseTimeConfirmView.setOnClickListener(null);
    courseTimeConfirmView = null;
  }

  private View courseTimeClearView;

  private View courseTimeAddView;

  private View courseTimeConfirmView;
}
