/*
 * Wires a SecondLevelLessonActivity to its layout: the constructor finds the list, title, refresh
 * layout and handle text by id, stores them in the activity's fields, and adds debounced click
 * listeners that call the activity's onHandleTextClick and onBackClick. unbind undoes this by
 * nulling the fields and removing both listeners. A binding can be unbound only once.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds SecondLevelLessonActivity's list, refresh layout and click handlers.
 */
public class SecondLevelLessonActivity_ViewBinding implements Unbinder {
  private SecondLevelLessonActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view is also stored in the
   * activity's textHandle field.
   */
  private View viewTextHandle;

  private View viewBack;

  @UiThread
  public SecondLevelLessonActivity_ViewBinding(SecondLevelLessonActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondLevelLessonActivity_ViewBinding(final SecondLevelLessonActivity target, View source) {
    this.target = target;

    View view;
    target.mSecondList = Utils.findRequiredViewAsType(source, R.id.second_list, "field 'mSecondList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler. The description string only names
    // them in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.text_handle, "field 'textHandle' and method 'onHandleTextClick'");
    target.textHandle = Utils.castView(view, R.id.text_handle, "field 'textHandle'", TextView.class);
    viewTextHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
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
    SecondLevelLessonActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of working on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondList = null;
    target.title = null;
    target.srl = null;
    target.textHandle = null;

    viewTextHandle.setOnClickListener(null);
    viewTextHandle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
