/*
 * Binds CourseSelectActivity's fields to views from its layout and routes clicks to its handler
 * methods, then undoes all of it in unbind. The constructor looks up each view in the given
 * source, stores twelve of them in the activity's fields and attaches debouncing click listeners
 * to eleven, keeping its own reference to each clicked view. unbind must be called only once, when
 * the activity no longer needs its views; it nulls the fields and detaches the listeners so the
 * views stop referring to the activity.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class CourseSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CourseSelectActivity target;

  /**
   * Each of these view fields holds a clicked view so unbind can remove its listener; the first
   * three also back a bound field, the rest are click targets only.
   */
  private View view2131755188;

  private View view2131755189;

  private View view2131755190;

  private View view2131755172;

  private View view2131755175;

  private View view2131755178;

  private View view2131755181;

  private View view2131755184;

  private View view2131755194;

  private View view2131755196;

  private View view2131755158;

  @UiThread
  public CourseSelectActivity_ViewBinding(CourseSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSelectActivity_ViewBinding(final CourseSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another class, so a layout change shows which field broke.
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.course_grade, "field 'mGrade'", TextView.class);
    target.mSuject = Utils.findRequiredViewAsType(source, R.id.course_suject, "field 'mSuject'", TextView.class);
    target.mUniverse = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'mUniverse'", TextView.class);
    target.mWeekly = Utils.findRequiredViewAsType(source, R.id.course_weekly, "field 'mWeekly'", TextView.class);
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.course_class_time, "field 'mClassTime'", TextView.class);
    target.mClassHour = Utils.findRequiredViewAsType(source, R.id.course_class_hour, "field 'mClassHour'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.course_pay_ali, "field 'mPayAli' and method 'handlePayAliClick'");
    target.mPayAli = Utils.castView(view, R.id.course_pay_ali, "field 'mPayAli'", TextView.class);
    view2131755188 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, which
    // limits duplicate calls to the payment handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlePayAliClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_pay_wechat, "field 'mPayWechat' and method 'handlerPayWechat'");
    target.mPayWechat = Utils.castView(view, R.id.course_pay_wechat, "field 'mPayWechat'", TextView.class);
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerPayWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_pay_purse, "field 'mPayPurse' and method 'handlePayPurseClick'");
    target.mPayPurse = Utils.castView(view, R.id.course_pay_purse, "field 'mPayPurse'", TextView.class);
    view2131755190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlePayPurseClick(p0);
      }
    });
    // The discount code is the only EditText binding; every other field, including the protocol
    // agree icon, is a TextView.
    target.mDiscountCode = Utils.findRequiredViewAsType(source, R.id.course_discount_code, "field 'mDiscountCode'", EditText.class);
    target.mMoneyPay = Utils.findRequiredViewAsType(source, R.id.course_money_pay, "field 'mMoneyPay'", TextView.class);
    target.mProtocolAgreeIcon = Utils.findRequiredViewAsType(source, R.id.course_protocol_agree_icon, "field 'mProtocolAgreeIcon'", TextView.class);
    // From here on the views are only click targets, so their lookups describe just the method.
    view = Utils.findRequiredView(source, R.id.course_grade_out, "method 'handleGradeClick'");
    view2131755172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGradeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_suject_out, "method 'handleSujectClick'");
    view2131755175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSujectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_teacher_out, "method 'handleTeacherClick'");
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_weekly_out, "method 'handleWeeklyClick'");
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWeeklyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_class_time_out, "method 'handleClassTimeClick'");
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClassTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_protocol_agree, "method 'handleProtocolAgreeClick'");
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleProtocolAgreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_confirm, "method 'handleConfirmClick'");
    view2131755196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleConfirmClick(p0);
      }
    });
    // The back button is wired like the others and gets the same debouncing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view2131755158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the rest of the teardown runs.
    CourseSelectActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the twelve fields drops the activity's references to its views.
    target.mGrade = null;
    target.mSuject = null;
    target.mUniverse = null;
    target.mWeekly = null;
    target.mClassTime = null;
    target.mClassHour = null;
    target.mPayAli = null;
    target.mPayWechat = null;
    target.mPayPurse = null;
    target.mDiscountCode = null;
    target.mMoneyPay = null;
    target.mProtocolAgreeIcon = null;

    // Detaching each listener drops the views' references to the activity; the held view fields
    // are cleared as well.
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755190.setOnClickListener(null);
    view2131755190 = null;
    view2131755172.setOnClickListener(null);
    view2131755172 = null;
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755196.setOnClickListener(null);
    view2131755196 = null;
    view2131755158.setOnClickListener(null);
    view2131755158 = null;
  }
}
