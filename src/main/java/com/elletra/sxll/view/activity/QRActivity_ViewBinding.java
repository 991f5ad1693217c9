/*
 * Connects QRActivity to its layout. It finds three required views in a root view and assigns the
 * QR image field. It attaches click listeners that forward to the activity's handlers. unbind
 * reverses all of this, and it can run only once.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class QRActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private QRActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131755235;

  private View view2131755113;

  private View view2131755158;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(final QRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.qr_code_image, "field 'qrImage' and method 'onQrImageClick'");
    target.qrImage = Utils.castView(view, R.id.qr_code_image, "field 'qrImage'", ImageView.class);
    view2131755235 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onTitleClick'");
    view2131755113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131755158 = view;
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
    QRActivity target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImage = null;

    // Removing the listeners means the views no longer hold the activity through them.
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755113.setOnClickListener(null);
    view2131755113 = null;
    view2131755158.setOnClickListener(null);
    view2131755158 = null;
  }
}
