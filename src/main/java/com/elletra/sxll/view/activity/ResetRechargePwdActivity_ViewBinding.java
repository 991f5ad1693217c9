/*
 * Connects ResetRechargePwdActivity to its layout. It binds three password fields and wires the
 * confirm, forgot-password and back views to the activity's handlers. unbind later clears the
 * fields and listeners.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class ResetRechargePwdActivity_ViewBinding implements Unbinder {
  private ResetRechargePwdActivity target;

  private View confirmView;

  private View forgetPwdView;

  private View backView;

  @UiThread
  public ResetRechargePwdActivity_ViewBinding(ResetRechargePwdActivity target) {
    // The decor view is the default search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetRechargePwdActivity_ViewBinding(final ResetRechargePwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a field's view is missing or is not an EditText.
    target.currentPwdEt = Utils.findRequiredViewAsType(source, R.id.current_pwd_et, "field 'currentPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.againPwdEt = Utils.findRequiredViewAsType(source, R.id.again_pwd_et, "field 'againPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // This view is used only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onForgetPwdClick'");
    forgetPwdView = view;
    // Debouncing drops repeated rapid taps, so one tap starts one recovery screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetRechargePwdActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPwdEt = null;
    target.newPwdEt = null;
    target.againPwdEt = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
