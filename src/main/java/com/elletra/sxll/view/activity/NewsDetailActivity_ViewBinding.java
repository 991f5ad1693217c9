/*
 * Wires NewsDetailActivity to its layout: the constructor finds the frame and title views and
 * stores them on the activity, and sends clicks on the back button to its onBackClick; unbind
 * later undoes all of it. Lookups search the window's decor view and, through Butter Knife's
 * Utils, throw for an id that is absent, so construction has to follow the activity's
 * setContentView. unbind may run only once.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds NewsDetailActivity's web frame, title and back button.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the back button again.
   */
  private View viewIvBack;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Using the decor view as the source lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // re-enabled it, so a quick double tap calls onBackClick only once.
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
    NewsDetailActivity target = this.target;
    // A null target marks a finished unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.titleText = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
