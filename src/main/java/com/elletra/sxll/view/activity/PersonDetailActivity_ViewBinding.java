/*
 * Wires PersonDetailActivity to its layout: the constructor finds the avatar image and the name,
 * address and phone text views, puts them on the activity, and hooks four clickable views to the
 * activity's handlers. The avatar is both a field and a click target. Each lookup searches the
 * given source view and throws for an id that is absent or, for the typed lookups, a view of
 * another class. unbind clears the fields and the listeners in one pass and throws if it is called
 * a second time.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonDetailActivity's views and click handlers.
 */
public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  /**
   * These four keep the views that were given listeners, so unbind can detach them; the plain text
   * fields need no such copy.
   */
  private View viewUserImage;

  private View viewTvUsernameClick;

  private View viewTvAddressSelect;

  private View viewIvBack;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the userImage field and its click handler; castView then checks that
    // this same view is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onSelectUserImage'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no view argument, so the clicked view p0 is not passed on.
        target.onSelectUserImage();
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // This view and the next two are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_username_click, "method 'onUsernameClick'");
    viewTvUsernameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "method 'onAddressSelectClick'");
    viewTvAddressSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind stop at the check above.
    this.target = null;

    target.userImage = null;
    target.userNameTv = null;
    target.addressText = null;
    target.phoneText = null;

    // Each listener captures the final target, so removing them ends the views' hold on the
    // activity even if this binding object stays reachable.
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewTvUsernameClick.setOnClickListener(null);
    viewTvUsernameClick = null;
    viewTvAddressSelect.setOnClickListener(null);
    viewTvAddressSelect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
