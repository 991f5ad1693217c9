/*
 * Fills an ActiveFragment's WebView and FrameLayout fields from views under the given source view,
 * and unbind sets both back to null. Because the first unbind clears target, a second call throws.
 */
package com.elletra.sxll.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds ActiveFragment's web view and its frame.
 */
public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  @UiThread
  public ActiveFragment_ViewBinding(ActiveFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The frame field is looked up by the id ll, not by an id that matches the field name.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.frameLayout = null;
  }
}
