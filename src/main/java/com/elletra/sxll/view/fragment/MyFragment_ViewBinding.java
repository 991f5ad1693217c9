/*
 * Connects MyFragment's annotated fields and click methods to views in its inflated layout, then
 * undoes the connections on unbind. The constructor looks up each required view by id, stores
 * three of them in the fragment's fields, and attaches a debouncing click listener to seven views.
 * Each clickable view is also kept in its own field so that unbind can detach its listener later.
 * The lookup helpers fail when an id is missing from the layout or has the wrong type. unbind may
 * run only once after construction.
 */
package com.elletra.sxll.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active. unbind uses null as the sign that it already ran.
   */
  private MyFragment target;

  /**
   * Each of these seven fields keeps one view that received a click listener, in constructor
   * order, so unbind can remove it.
   */
  private View view2131755223;

  private View view2131755370;

  private View view2131755371;

  private View view2131755372;

  private View view2131755374;

  private View view2131755375;

  private View view2131755376;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // user_image is looked up once and then cast because it serves both the userImage field and
    // onUserImageClick. The description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onUserImageClick'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    view2131755223 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. This stops a quick double tap from starting the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageClick();
      }
    });
    // These two views have no click method, so they are fetched directly as their types and no
    // view field is kept for them.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.lessonSwitch = Utils.findRequiredViewAsType(source, R.id.switch_lesson, "field 'lessonSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onWalletClick'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lesson, "method 'onMyLessonClick'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLessonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_remind, "method 'onLessonRemindClick'");
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which matches onLessonRemindClick(View).
        target.onLessonRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onHelpClick'");
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onAboutUsClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here instead of writing null into a fragment that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.nickName = null;
    target.lessonSwitch = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
  }
}
