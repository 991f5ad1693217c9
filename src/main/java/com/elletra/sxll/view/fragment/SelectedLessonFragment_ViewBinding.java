/*
 * Looks up a refresh layout and a RecyclerView under source by the ids swipe_refresh_layout and
 * recycler_view, failing if either is missing or has the wrong class. unbind nulls them and clears
 * target first, so a second unbind throws.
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
 * Binds SelectedLessonFragment's refresh layout and list.
 */
public class SelectedLessonFragment_ViewBinding implements Unbinder {
  private SelectedLessonFragment target;

  @UiThread
  public SelectedLessonFragment_ViewBinding(SelectedLessonFragment target, View source) {
    this.target = target;

    // The order of the two lookups does not matter, because each id is found on its own.
    target.srl = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;
  }
}
