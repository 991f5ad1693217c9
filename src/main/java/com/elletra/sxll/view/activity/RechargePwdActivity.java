/*
 * Sets the six-character wallet payment password. The confirm handler requires both fields to be
 * filled and equal. It then hashes the entry with MD5 through HashUtil and sends it to the server
 * with HttpUtils.setPayPwd. On a success code it opens WalletActivity and closes itself; every
 * other outcome shows a message and leaves the screen open.
 */
package com.elletra.sxll.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.SetWalletPayRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.ToastUtil;

public class RechargePwdActivity extends BaseActivity {

    @BindView(R.id.recharge_pwd_1)
    EditText firstPwd;
    @BindView(R.id.recharge_pwd_2)
    EditText secondPwd;
    private KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_recharge_pwd;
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
        // The text is not trimmed, so spaces count toward both the length and the comparison.
        String first = firstPwd.getText().toString();
        String second = secondPwd.getText().toString();

        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {


            // A mismatch clears both fields so the user enters the password twice again.
            if (!TextUtils.equals(first, second)) {
                ToastUtil.showSingleToast("两次密码输入不一样");
                firstPwd.setText("");
                secondPwd.setText("");
            } else {
                // Example: "123456" typed twice passes, while "12345" typed twice shows the
                // six-digit message and sends nothing.
                if (first.length() == 6 && second.length() == 6) {

                    mKProgressHUD = KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setDetailsLabel("正在设置密码，请耐心等待..")
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();

                    SetWalletPayRequest requset = new SetWalletPayRequest();
                    // The request carries the MD5 hash of the entry, not the typed text.
                    requset.setPaymentCode(HashUtil.getMD5String(first));

                    HttpUtils.setPayPwd(requset, new CallbackImpl<BaseResponseModel>() {
                        @Override
                        public void onFailure(String info) {
                            super.onFailure(info);
                            // Dismissed in both callbacks so the indicator does not stay up after
                            // a failure or a reply.
                            mKProgressHUD.dismiss();
                        }

                        @Override
                        public void onSuccess(BaseResponseModel result) {
                            super.onSuccess(result);
                            if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                // Started before this screen finishes, so the wallet screen
                                // replaces it.
                                WalletActivity.start(RechargePwdActivity.this);
                                finish();
                                ToastUtil.showSingleToast("设置成功.");
                            } else {
                                ToastUtil.showSingleToast(result.getRetMsg());
                            }

                            mKProgressHUD.dismiss();
                        }
                    });
                } else {
                    ToastUtil.showSingleToast("支付密码为6位数");
                }
            }
        } else {
            ToastUtil.showSingleToast("请填写全部密码.");
        }
    }

    @OnClick(R.id.iv_back)
    void handleBackClick(View v) {
        finish();
    }

}
