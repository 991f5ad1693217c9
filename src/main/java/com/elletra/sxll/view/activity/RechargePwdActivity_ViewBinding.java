/*
 * Binds RechargePwdActivity's two password fields and routes taps on the confirm and back views to
 * onConfirm and handleBackClick. unbind removes both listeners and clears the fields, and it
 * throws if called a second time.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class RechargePwdActivity_ViewBinding implements Unbinder {
    private RechargePwdActivity target;

    private View view2131755203;
    private View view2131755158;

    @UiThread
    public RechargePwdActivity_ViewBinding(RechargePwdActivity target) {
        // The decor view is the search root, so the content must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargePwdActivity_ViewBinding(final RechargePwdActivity target, View source) {
        this.target = target;

        // Fails with an error naming the quoted field if either password view is missing or is not
        // an EditText.
        target.firstPwd = Utils.findRequiredViewAsType(source, R.id.recharge_pwd_1, "field 'firstPwd'", EditText.class);
        target.secondPwd = Utils.findRequiredViewAsType(source, R.id.recharge_pwd_2, "field 'secondPwd'", EditText.class);
        view2131755203 = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
        // Debouncing suppresses a rapid repeat tap, reducing the chance that onConfirm runs twice
        // and sends two requests.
        view2131755203.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
        view2131755158 = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
        view2131755158.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleBackClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw above rather than touch the already
        // nulled views.
        this.target = null;

        target.firstPwd = null;
        target.secondPwd = null;

        view2131755203.setOnClickListener(null);
        view2131755203 = null;
        view2131755158.setOnClickListener(null);
        view2131755158 = null;
    }
}
