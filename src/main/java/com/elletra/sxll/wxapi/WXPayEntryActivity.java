/*
 * Receives WeChat Pay results and shows them on a result screen. onCreate inflates the layout,
 * makes the confirm and back views finish the activity, then hands the launching intent to the
 * SDK, which calls back onReq or onResp. onNewIntent repeats this for an intent delivered to a
 * running instance, calling setIntent first so that getIntent stays current.
 */
package com.elletra.sxll.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elletra.sxll.R;
import com.elletra.sxll.util.LoggerUtil;
import com.elletra.sxll.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private TextView title;
    private TextView content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        TextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(view -> finish());
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay-type responses are handled. Success only shows a toast, while a general error
        // or a user cancel rewrites the title and message and puts the error icon above the title.
        // Any other code leaves the screen unchanged.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
            LoggerUtil.d("errCode:" + errCode);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showSingleToast("支付成功");
            } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
                title.setText("支付失败");
                content.setText("支付失败, 请重试.");
                title.setCompoundDrawables(null, drawable, null, null);
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                title.setText("支付退出");
                content.setText("支付失败, 您取消了支付.");
                title.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }
}
