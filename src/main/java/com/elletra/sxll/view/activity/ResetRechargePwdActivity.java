/*
 * Changes the payment password using the current one. Confirm checks that all three fields are
 * filled and that the two new entries match. It then shows a progress HUD, sends the MD5 hashes of
 * the old and new passwords, and closes the screen on success. A link hands off to the
 * forgotten-password screen instead.
 */
package com.elletra.sxll.view.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.ResetWithOldRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.ToastUtil;

public class ResetRechargePwdActivity extends BaseActivity {
    @BindView(R.id.current_pwd_et)
    EditText currentPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.again_pwd_et)
    EditText againPwdEt;

    private KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_reset_recharge_pwd_activity;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.confirm)
    void onConfirm() {
        String currentPwd = currentPwdEt.getText().toString().trim();
        String newPwd = newPwdEt.getText().toString().trim();
        String againPwd = againPwdEt.getText().toString().trim();
        // All three fields are required after trimming; only the two new entries are compared with
        // each other.
        if (TextUtils.isEmpty(currentPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(againPwd)) {
            ToastUtil.showSingleToast("填写的密码不能为空.");
        } else if (!TextUtils.equals(newPwd, againPwd)) {
            ToastUtil.showSingleToast("新的密码不一致.");
        } else {

            // Shown before the request starts and dismissed in both callbacks.
            mKProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在重置密码，请耐心等待..")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            ResetWithOldRequest request = new ResetWithOldRequest();
            // Both passwords go through the same MD5 helper, so only hashes leave the device.
            request.setNewPassword(HashUtil.getMD5String(newPwd));
            request.setOldPassword(HashUtil.getMD5String(currentPwd));
            HttpUtils.resetPayWithOld(request, new CallbackImpl<BaseResponseModel>() {
                @Override
                public void onFailure(String info) {
                    ToastUtil.showSingleToast("重置支付密码失败.");
                    mKProgressHUD.dismiss();
                }

                @Override
                public void onSuccess(BaseResponseModel result) {
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        ToastUtil.showSingleToast("成功修改支付密码");
                        // The screen closes only on REQUEST_SUCCESS; any other retCode shows the
                        // server message and keeps the form.
                        finish();
                    } else {
                        ToastUtil.showSingleToast(result.getRetMsg());
                    }
                    // Runs after both retCode branches, so the HUD never stays up after a
                    // response.
                    mKProgressHUD.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.forget_pwd)
    void onForgetPwdClick() {
        // This screen finishes after starting the recovery screen, so going back from there does
        // not return here.
        ForgetPayPwdActivity.start(this);
        finish();
    }
}
