/*
 * Connects a HomeFragment to its layout: the refresh layout, list and share image go into the
 * fragment's fields. The share and QR code views get debounced click listeners that call
 * onShareClick and onQrCodeClick, which take no view argument. Both clickable views are kept here
 * so unbind can remove their listeners after nulling the fields, and a repeated unbind throws.
 */
package com.elletra.sxll.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

/**
 * Binds HomeFragment's list, refresh layout, share and QR buttons.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The share view is held twice, as target.mShare and here, because unbind nulls mShare but still
   * needs the view to remove its listener.
   */
  private View viewShare;

  private View viewQrCode;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onShareClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // The QR code view has no field on the fragment, so viewQrCode is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onQrCodeClick'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;
    target.mShare = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
