/*
 * Connects a WeeklyDialog to its inflated view. The constructor looks up the cancel, confirm and
 * list views by id and assigns them to the dialog's fields, failing if any is absent or of the
 * wrong type; unbind nulls them again.
 */
package com.elletra.sxll.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class WeeklyDialog_ViewBinding implements Unbinder {
  private WeeklyDialog target;

  @UiThread
  public WeeklyDialog_ViewBinding(WeeklyDialog target, View source) {
    this.target = target;

    target.mCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'mCancel'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'mConfirm'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.dialog_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mConfirm = null;
    target.mList = null;
  }
}
