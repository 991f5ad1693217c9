/*
 * Binds ForgetPayPwdActivity's four view fields and three click handlers to views found by id
 * under a root view, and undoes the binding in unbind. The constructor assigns the fields and
 * keeps each clicked view in a field of its own so unbind can detach their listeners. unbind nulls
 * every reference and rejects a second call.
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

public class ForgetPayPwdActivity_ViewBinding implements Unbinder {
  private ForgetPayPwdActivity target;

  private View view2131755206;

  private View view2131755158;

  private View view2131755203;

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target) {
    // Using the decor view as the root means the content layout must already be set. Every lookup
    // is required, so a missing id fails at construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(final ForgetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
    target.verifyText = Utils.findRequiredViewAsType(source, R.id.verify_text, "field 'verifyText'", EditText.class);
    // One lookup serves both the getVerifyText field and the click handler, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.get_verify_btn, "field 'getVerifyText' and method 'handleGetVerifyCodeClick'");
    target.getVerifyText = Utils.castView(view, R.id.get_verify_btn, "field 'getVerifyText'", TextView.class);
    view2131755206 = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // double tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGetVerifyCodeClick(p0);
      }
    });
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131755158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    view2131755203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPwdActivity target = this.target;
    // Clearing target first makes any later call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's countdown handler skips any tick still queued.
    target.phoneText = null;
    target.verifyText = null;
    target.getVerifyText = null;
    target.pwd = null;

    // Detaching the listeners stops the views from calling back into the activity.
    view2131755206.setOnClickListener(null);
    view2131755206 = null;
    view2131755158.setOnClickListener(null);
    view2131755158 = null;
    view2131755203.setOnClickListener(null);
    view2131755203 = null;
  }
}
