/*
 * Wires RealizeActivity's layout into its fields and click handlers. The constructor looks up
 * seven views by resource ID and assigns them to the activity's fields. It then attaches click
 * listeners to three more views, and each listener forwards to one of the activity's handler
 * methods. unbind reverses this by detaching the listeners and nulling each field it set, and a
 * second call throws. Construction must happen after the activity's content view exists, because
 * every lookup fails if its view is absent.
 */
package com.elletra.sxll.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elletra.sxll.R;

public class RealizeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private RealizeActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to.
     */
    private View view2131755245;
    private View view2131755238;
    private View view2131755158;

    @UiThread
    public RealizeActivity_ViewBinding(RealizeActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // activity's content must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealizeActivity_ViewBinding(final RealizeActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field if the ID is missing or
        // the view has a different type, so the layout and these fields must stay in step.
        target.alipayCk = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'alipayCk'", CheckBox.class);
        target.wechatCk = Utils.findRequiredViewAsType(source, R.id.ck_wechat, "field 'wechatCk'", CheckBox.class);
        target.crash = Utils.findRequiredViewAsType(source, R.id.crash, "field 'crash'", TextView.class);
        target.realizeCrashEt = Utils.findRequiredViewAsType(source, R.id.et_realize_crash, "field 'realizeCrashEt'", EditText.class);
        target.alipayLL = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'alipayLL'", LinearLayout.class);
        target.wechatLL = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'wechatLL'", LinearLayout.class);
        target.realizeAccount = Utils.findRequiredViewAsType(source, R.id.realize_account, "field 'realizeAccount'", EditText.class);
        view2131755245 = Utils.findRequiredView(source, R.id.realize_now, "method 'onRealizeNowClick'");
        // The debouncing listener suppresses a rapid repeat tap, so one press normally triggers
        // one handler call.
        view2131755245.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRealizeNowClick();
            }
        });
        view2131755238 = Utils.findRequiredView(source, R.id.realize_all, "method 'onRealizeAllClick'");
        view2131755238.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRealizeAllClick();
            }
        });
        view2131755158 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2131755158.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a second unbind hits the check above instead of
        // nulling views twice.
        this.target = null;

        target.alipayCk = null;
        target.wechatCk = null;
        target.crash = null;
        target.realizeCrashEt = null;
        target.alipayLL = null;
        target.wechatLL = null;
        target.realizeAccount = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer keep it reachable.
        view2131755245.setOnClickListener(null);
        view2131755245 = null;
        view2131755238.setOnClickListener(null);
        view2131755238 = null;
        view2131755158.setOnClickListener(null);
        view2131755158 = null;
    }
}
