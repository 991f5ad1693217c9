/*
 * Resets the account password with an SMS code. The phone field is prefilled from Factory.phone;
 * the code button requests an SMS, stores the returned token in verifyToken and starts a 60-second
 * countdown run by mHandler. On confirm the typed code is checked against that token, and the
 * token returned by the check is sent with the phone and hashed password to reset the password. A
 * progress HUD covers both network calls and is dismissed on every outcome, and onDestroy clears
 * pending countdown ticks.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.CheckCodeRequest;
import com.elletra.sxll.domain.request.ResetWithSmsRequset;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.SmsCodeResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.ToastUtil;

public class ForgetPayPwdActivity extends BaseActivity {

    @BindView(R.id.phone_text)
    EditText phoneText;
    @BindView(R.id.verify_text)
    EditText verifyText;
    @BindView(R.id.get_verify_btn)
    TextView getVerifyText;
    @BindView(R.id.pwd)
    EditText pwd;
    /**
     * Token from the most recent successful SMS request; a newer success overwrites it. It stays
     * null until a request succeeds, and the check request then sends null.
     */
    private String verifyToken;

    /**
     * A new dialog is created on each valid confirm. Callbacks read this field when they run, so
     * they dismiss whichever dialog was created most recently.
     */
    KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_forget_pay_pwd;
    }

    /**
     * Opens this screen from the given activity with no extras, since the phone comes from
     * Factory.phone and the rest from user input.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ForgetPayPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only a starting value: both click handlers re-read the field, so edits made by the user
        // are what get sent.
        phoneText.setText(Factory.phone);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.confirm)
    void onConfirm() {
        String phone = phoneText.getText().toString().trim();
        String verifyCode = verifyText.getText().toString().trim();
        String password = pwd.getText().toString().trim();
        // Checks run in the order phone, password, code, and only the first failure is shown. The
        // phone must be exactly 11 characters after trimming, so a 10-character entry fails; no
        // digit check is made.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showSingleToast(R.string.right_phone);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showSingleToast(R.string.null_password);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showSingleToast(R.string.null_verify);
        } else {
            // The dialog is cancellable, but closing it does not stop the requests. Their
            // callbacks still run and can finish the activity.
            mKProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在重置密码，请耐心等待..")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            // Step one sends the typed code with the stored token. The reset below starts only if
            // this step returns the success code.
            CheckCodeRequest request = new CheckCodeRequest();
            request.setPhone(phone);
            request.setCode(verifyCode);
            request.setToken(verifyToken);
            HttpUtils.checkSmsCode(request, new CallbackImpl<SmsCodeResponse>() {
                @Override
                public void onFailure(String info) {
                    super.onFailure(info);
                    ToastUtil.showSingleToast("验证码不正确.");
                    mKProgressHUD.dismiss();
                }

                @Override
                public void onSuccess(SmsCodeResponse result) {
                    super.onSuccess(result);
                    // A reply can arrive normally yet carry a failing retCode. The server message
                    // is then shown and no reset is attempted.
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        ResetWithSmsRequset req = new ResetWithSmsRequset();
                        // The token from the check step, not verifyToken, authorizes the reset.
                        // The password goes out as its HashUtil MD5 string rather than as typed.
                        req.setToken(result.getData());
                        req.setPassword(HashUtil.getMD5String(password));
                        HttpUtils.resetPayWithSms(req, new CallbackImpl<BaseResponseModel>() {
                            @Override
                            public void onFailure(String info) {
                                super.onFailure(info);
                                // On this call's failure the raw info text is shown, unlike the
                                // fixed message used when the code check fails.
                                ToastUtil.showSingleToast(info);
                                mKProgressHUD.dismiss();
                            }

                            @Override
                            public void onSuccess(BaseResponseModel result) {
                                super.onSuccess(result);
                                // Dismissed before the retCode test so the dialog closes on both
                                // outcomes. Only success closes the screen.
                                mKProgressHUD.dismiss();
                                if (result.getRetCode() != BaseResponseModel.REQUEST_SUCCESS) {
                                    ToastUtil.showSingleToast(result.getRetMsg());
                                    return;
                                }
                                ToastUtil.showSingleToast("支付密码修改成功.");
                                finish();
                            }
                        });
                    } else {
                        ToastUtil.showSingleToast(result.getRetMsg());
                        mKProgressHUD.dismiss();
                    }
                }
            });

        }
    }


    @OnClick(R.id.get_verify_btn)
    void handleGetVerifyCodeClick(View view) {
        String phone = phoneText.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showSingleToast(R.string.right_phone);
        } else {
            // Starting from zero gives each accepted click a full 60-second window. The countdown
            // starts before the SMS reply and runs whether or not the request succeeds.
            elapsedMillis = 0;
            getVerifyText.setClickable(false);
            mHandler.sendEmptyMessageDelayed(1, 1000);
            HttpUtils.getSmsCode(phone, 2, new CallbackImpl<SmsCodeResponse>() {
                @Override
                public void onFailure(String info) {
                    super.onFailure(info);
                    ToastUtil.showSingleToast("获取短信失败.");
                }

                @Override
                public void onSuccess(SmsCodeResponse result) {
                    super.onSuccess(result);
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        // Only a success updates the token, so a failed retry keeps any earlier
                        // token usable.
                        verifyToken = result.getData();
                        ToastUtil.showSingleToast("成功获取短信.");
                    } else {
                        ToastUtil.showSingleToast(result.getRetMsg());
                    }
                }
            });
        }
    }

    /**
     * Milliseconds counted by mHandler since the last code request, in steps of 1000.
     */
    private long elapsedMillis;

    /**
     * Each what=1 message adds one second and re-posts itself one second later until 60000 ms have
     * passed. This chain keeps the code button disabled while it runs.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // If the binding cleared the field, the tick does nothing and posts no
                    // successor, which ends the chain.
                    if (getVerifyText != null) {
                        elapsedMillis = elapsedMillis + 1000;
                        if (elapsedMillis < 60000) {
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                            getVerifyText.setClickable(false);
                            // Example: the first tick makes elapsed 1000, which gives
                            // (60000-1000)/1000 = 59. The 59th tick shows 1, and the 60th reaches
                            // 60000 and takes the else branch.
                            long remainS = (60000 - elapsedMillis) / 1000;
                            String remainStr = String.format("剩余%s秒",remainS+"");
                            getVerifyText.setText(remainStr);
                        } else {
                            // Nothing is re-posted here, so the button stays enabled until the
                            // next accepted click.
                            getVerifyText.setClickable(true);
                            getVerifyText.setText("获取验证码");
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        //移除倒计时消息
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
