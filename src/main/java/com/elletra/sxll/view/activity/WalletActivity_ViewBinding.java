/*
 * Binds a WalletActivity. The constructor finds balanceTv and four clickable controls under a root
 * view. Each click forwards to a no-argument activity method, so the clicked view is not passed
 * on. unbind clears the balance field and the four listeners and may run only once; setting target
 * to null is what marks it as done.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View ivBackView;

  private View rechargeView;

  private View realizationView;

  private View resetPwdView;

  /**
   * Uses the window's decor view as the root, so lookups span the whole activity content.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Throws if balance_tv is missing or is not a TextView, naming balanceTv in the message.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on back calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onConfirm'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.realization, "method 'onRealization'");
    realizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealization();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'onResetPwd'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the activity's field can still be cleared after target is set to
    // null.
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceTv = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    realizationView.setOnClickListener(null);
    realizationView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
  }
}
