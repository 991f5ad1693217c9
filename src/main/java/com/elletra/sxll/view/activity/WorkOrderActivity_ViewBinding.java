/*
 * Binds a WorkOrderActivity: finds the phone and reason inputs and wires the confirm and back
 * controls to handlers that receive the clicked view. unbind may run once; it clears both fields
 * and detaches both listeners.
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

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  private View confirmTextView;

  private View ivBackView;

  /**
   * Searches the activity window's decor view, so ids anywhere in its content resolve.
   */
  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(final WorkOrderActivity target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.confirm_text, "method 'onConfirmClick'");
    confirmTextView = view;
    // The debouncing listener ignores rapid repeats, so a very quick double tap on confirm reaches
    // onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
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
    WorkOrderActivity target = this.target;
    // A repeated unbind throws here before touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.reasonEt = null;

    // The listeners reference the activity, so they are removed before the view fields are
    // dropped.
    confirmTextView.setOnClickListener(null);
    confirmTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
