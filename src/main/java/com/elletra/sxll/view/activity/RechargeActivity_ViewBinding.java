/*
 * Binds RechargeActivity's title, amount field, payment rows and checkboxes to its fields, and
 * routes taps on the recharge and back views to the activity's handlers. The constructor performs
 * all the lookups. unbind detaches both listeners and clears each field it set, and it throws if
 * the bindings were already cleared.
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

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view2131755247;
    private View view2131755158;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is absent or of
        // another type, so the layout and these fields must stay in step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.alipayCk = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'alipayCk'", CheckBox.class);
        target.balanceEt = Utils.findRequiredViewAsType(source, R.id.balance_et, "field 'balanceEt'", EditText.class);
        target.alipayLL = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'alipayLL'", LinearLayout.class);
        target.weChatLL = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'weChatLL'", LinearLayout.class);
        target.wechatCk = Utils.findRequiredViewAsType(source, R.id.ck_wechat, "field 'wechatCk'", CheckBox.class);
        view2131755247 = Utils.findRequiredView(source, R.id.recharge_now, "method 'onRechargeNowClick'");
        // The clicked view is passed through because onRechargeNowClick takes a View parameter.
        view2131755247.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeNowClick(p0);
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
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.title = null;
        target.alipayCk = null;
        target.balanceEt = null;
        target.alipayLL = null;
        target.weChatLL = null;
        target.wechatCk = null;

        // Detaching the listener removes the view's path back to the activity through the
        // anonymous class.
        view2131755247.setOnClickListener(null);
        view2131755247 = null;
        view2131755158.setOnClickListener(null);
        view2131755158 = null;
    }
}
