package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds CourseDetailActivity's text views and back button.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View viewIvBack;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    target.teacherSchoolTv = Utils.findRequiredViewAsType(source, R.id.teacher_school_tv, "field 'teacherSchoolTv'", TextView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.weeksTv = Utils.findRequiredViewAsType(source, R.id.weeks_tv, "field 'weeksTv'", TextView.class);
    target.courseTimeTv = Utils.findRequiredViewAsType(source, R.id.course_time_tv, "field 'courseTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTv = null;
    target.subjectTv = null;
    target.teacherSchoolTv = null;
    target.originPriceTv = null;
    target.discountPriceTv = null;
    target.weeksTv = null;
    target.courseTimeTv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
