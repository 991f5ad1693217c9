/*
 * Connects RegisterActivity to its layout. The constructor looks up each bound view by id, assigns
 * it to the activity field, and wires three click listeners that call the activity's handler
 * methods. The clickable views are kept so unbind can detach their listeners and clear every
 * field.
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
import com.elletra.sxll.view.widget.TextSelectGroup;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getVerifyBtnView;

  private View confirmView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity's decor view is the search root, so every id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws; the description string names the field in
    // that error.
    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextSelectGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
    target.verifyText = Utils.findRequiredViewAsType(source, R.id.verify_text, "field 'verifyText'", EditText.class);
    target.pwdText = Utils.findRequiredViewAsType(source, R.id.pwd_text, "field 'pwdText'", EditText.class);
    target.pwdTwice = Utils.findRequiredViewAsType(source, R.id.pwd_twice, "field 'pwdTwice'", EditText.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nicknameText'", EditText.class);
    // The same view serves both as the getVerifyText field and as the click source for
    // handleGetVerifyCode.
    view = Utils.findRequiredView(source, R.id.get_verify_btn, "field 'getVerifyText' and method 'handleGetVerifyCode'");
    target.getVerifyText = Utils.castView(view, R.id.get_verify_btn, "field 'getVerifyText'", TextView.class);
    // Kept so unbind can remove the listener.
    getVerifyBtnView = view;
    // The debouncing listener drops repeated rapid clicks and passes the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGetVerifyCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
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
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling getVerifyText is what makes the activity's countdown handler stop on its null check.
    target.textGroup = null;
    target.titleTv = null;
    target.phoneText = null;
    target.verifyText = null;
    target.pwdText = null;
    target.pwdTwice = null;
    target.nicknameText = null;
    target.getVerifyText = null;

    // Detaching the listeners removes the views' references to the activity.
    getVerifyBtnView.setOnClickListener(null);
    getVerifyBtnView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
