/*
 * Connects a TeacherConfigActivity to its layout. The constructor looks up each required view
 * under a root, stores sixteen text and input views into the activity's fields, and attaches click
 * listeners that forward taps on nine controls to the activity's handler methods. The clicked
 * views are kept in private fields so that unbind can later detach their listeners. unbind may run
 * once after construction: it clears the activity's fields and the listeners, and a second call
 * throws.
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

public class TeacherConfigActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and clicks. It is set in the constructor and nulled by
   * unbind, which treats that null as its "already unbound" marker.
   */
  private TeacherConfigActivity target;

  /**
   * Each View field like this holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener and drop the reference.
   */
  private View okImageView;

  private View courseGradeOutView;

  private View courseSubjectOutView;

  private View courseClassTimeOutView;

  private View courseClassWorkOutView;

  private View uploadHeaderImageView;

  private View uploadStudentCardImageView;

  private View uploadIdCardImageView;

  private View ivBackView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window content.
   */
  @UiThread
  public TeacherConfigActivity_ViewBinding(TeacherConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. A lookup throws if its id is missing or, for typed
   * lookups, if the view is not of the requested class, and the message names the field or method
   * from the description string. A layout that drops one of these ids therefore fails here at
   * construction, not later on first use.
   */
  @UiThread
  public TeacherConfigActivity_ViewBinding(final TeacherConfigActivity target, View source) {
    this.target = target;

    target.mGrade = Utils.findRequiredViewAsType(source, R.id.course_grade, "field 'mGrade'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.course_subject, "field 'mSubject'", TextView.class);
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.course_class_time, "field 'mClassTime'", TextView.class);
    target.mWorkTime = Utils.findRequiredViewAsType(source, R.id.course_work_time, "field 'mWorkTime'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.universityEt = Utils.findRequiredViewAsType(source, R.id.university_et, "field 'universityEt'", EditText.class);
    target.majorEt = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'majorEt'", EditText.class);
    target.studentNumberEt = Utils.findRequiredViewAsType(source, R.id.student_number_et, "field 'studentNumberEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.isStudentCardGet = Utils.findRequiredViewAsType(source, R.id.is_student_card_get, "field 'isStudentCardGet'", TextView.class);
    target.isIdCardGet = Utils.findRequiredViewAsType(source, R.id.is_id_card_get, "field 'isIdCardGet'", TextView.class);
    target.isHeaderImageGet = Utils.findRequiredViewAsType(source, R.id.is_header_image_get, "field 'isHeaderImageGet'", TextView.class);
    target.courseClassTimeContent = Utils.findRequiredViewAsType(source, R.id.course_class_time_content, "field 'courseClassTimeContent'", TextView.class);
    target.courseSubjectContent = Utils.findRequiredViewAsType(source, R.id.course_subject_content, "field 'courseSubjectContent'", TextView.class);
    target.courseGradeContent = Utils.findRequiredViewAsType(source, R.id.course_grade_content, "field 'courseGradeContent'", TextView.class);
    // The field courseWorkTimeContent is bound to the course_class_work_content id, so field names
    // and ids do not line up one for one here.
    target.courseWorkTimeContent = Utils.findRequiredViewAsType(source, R.id.course_class_work_content, "field 'courseWorkTimeContent'", TextView.class);
    // From here on the one local view is reused: each clickable is found, saved to its own field,
    // then given a DebouncingOnClickListener, which ignores rapid repeat clicks so a fast double
    // tap reaches the handler once.
    View view = Utils.findRequiredView(source, R.id.ok_image, "method 'handleOkImageClick'");
    okImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler receives the ok_image view itself;
        // the other handlers below likewise get their own view.
        target.handleOkImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_grade_out, "method 'handleGradeSelectClick'");
    courseGradeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGradeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_subject_out, "method 'handleSubjectSelectClick'");
    courseSubjectOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSubjectSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_class_time_out, "method 'handleTimeSelectClick'");
    courseClassTimeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_class_work_out, "method 'handleWorkselectClick'");
    courseClassWorkOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWorkselectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_header_image, "method 'handleHeaderImageUpload'");
    uploadHeaderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleHeaderImageUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_student_card_image, "method 'handleStudentCardImageUpload'");
    uploadStudentCardImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleStudentCardImageUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_id_card_image, "method 'handleIDCardImageUpload'");
    uploadIdCardImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleIDCardImageUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the lines below can still reach the
    // activity after the binding has marked itself unbound.
    TeacherConfigActivity target = this.target;
    // A second unbind fails here instead of running into the view fields already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references into the view hierarchy once the
    // bindings are released.
    target.mGrade = null;
    target.mSubject = null;
    target.mClassTime = null;
    target.mWorkTime = null;
    target.nameEt = null;
    target.universityEt = null;
    target.majorEt = null;
    target.studentNumberEt = null;
    target.phoneEt = null;
    target.isStudentCardGet = null;
    target.isIdCardGet = null;
    target.isHeaderImageGet = null;
    target.courseClassTimeContent = null;
    target.courseSubjectContent = null;
    target.courseGradeContent = null;
    target.courseWorkTimeContent = null;

    // Each anonymous listener holds the activity, so listeners are removed before the references
    // are dropped; otherwise a view that outlives the binding could still call into it.
    okImageView.setOnClickListener(null);
    okImageView = null;
    courseGradeOutView.setOnClickListener(null);
    courseGradeOutView = null;
    courseSubjectOutView.setOnClickListener(null);
    courseSubjectOutView = null;
    courseClassTimeOutView.setOnClickListener(null);
    courseClassTimeOutView = null;
    courseClassWorkOutView.setOnClickListener(null);
    courseClassWorkOutView = null;
    uploadHeaderImageView.setOnClickListener(null);
    uploadHeaderImageView = null;
    uploadStudentCardImageView.setOnClickListener(null);
    uploadStudentCardImageView = null;
    uploadIdCardImageView.setOnClickListener(null);
    uploadIdCardImageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
