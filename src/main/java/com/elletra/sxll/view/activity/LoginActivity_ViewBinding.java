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

/**
 * Binds LoginActivity's inputs, role group and click handlers.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewForgetPwd;

  private View viewLoginRegister;

  private View viewSxllEnter;

  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.editText, "field 'password'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextSelectGroup.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onRegister'");
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.sxll_enter, "method 'onLogin'");
    viewSxllEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.titleTv = null;
    target.textGroup = null;

    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewSxllEnter.setOnClickListener(null);
    viewSxllEnter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
