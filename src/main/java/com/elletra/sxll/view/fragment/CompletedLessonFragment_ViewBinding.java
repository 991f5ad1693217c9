/*
 * Fills a CompletedLessonFragment's list and refresh fields from the source view.
 * findRequiredViewAsType checks both that each view is present and that it has the expected class.
 * unbind nulls the fields and clears target, so unbinding twice throws.
 */
package com.elletra.sxll.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds CompletedLessonFragment's list and refresh layout.
 */
public class CompletedLessonFragment_ViewBinding implements Unbinder {
  private CompletedLessonFragment target;

  @UiThread
  public CompletedLessonFragment_ViewBinding(CompletedLessonFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This refresh layout uses the id swipe_refresh_layout, while SecondLevelLessonActivity and
    // HomeFragment use srl, so the layouts are not interchangeable.
    target.srl = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
