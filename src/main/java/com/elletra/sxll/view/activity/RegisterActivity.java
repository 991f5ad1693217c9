/*
 * Runs the sign-up screen. The user picks an account type from a tab group, requests an SMS code,
 * then fills in phone, code, password twice and nickname. Requesting a code starts a 60-second
 * countdown on the request button, driven by delayed Handler messages, and stores the token the
 * server returns. Confirming validates the form, asks for confirmation in a dialog, and then makes
 * two calls in sequence: the SMS code is checked first, and the token from that check is used to
 * register the account. A progress HUD shared by both callbacks covers the whole exchange.
 */
package com.elletra.sxll.view.activity;

import android.app.AlertDialog;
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
import com.elletra.sxll.domain.request.SignInRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.SmsCodeResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.widget.TextSelectGroup;

public class RegisterActivity extends BaseActivity {

    /**
     * Account type sent in the sign-up request: 2 for the "学生" tab and 1 for "老师". It starts at 2,
     * and a tab with any other label leaves the current value unchanged.
     */
    private int userType = 2;

    @BindView(R.id.text_group)
    TextSelectGroup textGroup;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.phone_text)
    EditText phoneText;
    @BindView(R.id.verify_text)
    EditText verifyText;
    @BindView(R.id.pwd_text)
    EditText pwdText;
    @BindView(R.id.pwd_twice)
    EditText pwdTwice;
    @BindView(R.id.nick_name_text)
    EditText nicknameText;

    @BindView(R.id.get_verify_btn)
    TextView getVerifyText;

    /**
     * Label of the selected tab, used for the title and the confirm dialog; first set by the
     * forced click in initView.
     */
    private String userTypeText;

    //获取验证码后验证码的凭证
    private String verifyToken;

    private KProgressHUD mKProgressHUD;

    /**
     * Milliseconds elapsed in the current countdown; reset to 0 on each code request and raised by
     * 1000 per tick.
     */
    private long elapsedMillis;
    private boolean isContinue;
    /**
     * Ticks once per second on message 1. Example: after 15 ticks elapsedMillis is 15000, so
     * (60000 - 15000) / 1000 = 45 seconds remain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // unbind sets getVerifyText to null; a tick arriving after that does nothing
                    // and schedules no further tick, which ends the loop.
                    if (getVerifyText != null) {
                        elapsedMillis += 1000;
                        if (elapsedMillis < 60000) {
                            // The next tick is scheduled only while under 60000, so at the 60th
                            // tick the loop stops and the else branch restores the button.
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                            getVerifyText.setClickable(false);
                            long remainS = (60000 - elapsedMillis) / 1000;
                            String remainStr = String.format("剩余%s秒", "" + remainS);
                            getVerifyText.setText(remainStr);
                        } else {
                            getVerifyText.setClickable(true);
                            getVerifyText.setText("获取验证码");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each tab click updates the label, the title and userType together, so the dialog and the
        // request agree.
        textGroup.setOnItemClickListener(text -> {
            userTypeText = text.getText().toString();
            String titleStr = String.format("%s注册", userTypeText);
            titleTv.setText(titleStr);
            ToastUtil.showSingleToast(titleStr);
            if (TextUtils.equals(userTypeText, "学生")) {
                userType = 2;
            } else if (TextUtils.equals(userTypeText, "老师")) {
                userType = 1;
            }
        });
        textGroup.setShowTip(true);
        // Clicking the first tab up front fills userTypeText and the title before the user can
        // confirm; without it the dialog would format a null label.
        textGroup.getChildAt(0).performClick();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.confirm)
    void onConfirm() {
        String phone = phoneText.getText().toString().trim();
        String verifyCode = verifyText.getText().toString().trim();
        String pwdStr = pwdText.getText().toString().trim();
        String pwdTwiceStr = pwdTwice.getText().toString().trim();
        String nickname = nicknameText.getText().toString().trim();
        // Checks run in order and only the first failure is shown. The phone only needs to be
        // exactly 11 characters after trimming; digits are not checked.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showSingleToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showSingleToast("请输入验证码.");
        } else if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.showSingleToast("请输入密码.");
        } else if (TextUtils.isEmpty(pwdTwiceStr)) {
            ToastUtil.showSingleToast("请确认密码.");
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showSingleToast("请输入昵称.");
        } else if (!TextUtils.equals(pwdStr, pwdTwiceStr)) {
            ToastUtil.showSingleToast("两次输入的密码不一致.");
        } else {
            CheckCodeRequest request = new CheckCodeRequest();
            request.setPhone(phone);
            request.setCode(verifyCode);
            // verifyToken stays null unless a code request in this activity succeeded.
            request.setToken(verifyToken);

            // Nothing is sent until the positive button is pressed; the negative button only
            // closes the dialog.
            new AlertDialog.Builder(this).setTitle("注册账号")
                    .setMessage(String.format("当前注册为%s账号", userTypeText))
                    .setPositiveButton("确定", (dialog, which) -> register(request, nickname, pwdStr))
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Two chained calls: registration starts only when the code check returns REQUEST_SUCCESS.
     * Each failure or non-success branch shows a message and dismisses the HUD.
     */
    private void register(CheckCodeRequest request, String nickname, String pwdStr) {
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
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    SignInRequest signInRequest = new SignInRequest();
                    // The token from the code-check response is sent here, not the verifyToken
                    // from the SMS request.
                    signInRequest.setToken(result.getData());
                    signInRequest.setPhone(request.getPhone());
                    signInRequest.setUsername(nickname);
                    // Only the MD5 hash of the trimmed password is sent.
                    signInRequest.setPassword(HashUtil.getMD5String(pwdStr));
                    signInRequest.setUserType(userType);
                    HttpUtils.registerWithPhone(signInRequest, new CallbackImpl<BaseResponseModel>() {
                        @Override
                        public void onFailure(String info) {
                            super.onFailure(info);
                            ToastUtil.showSingleToast("注册失败.");
                            mKProgressHUD.dismiss();
                        }

                        @Override
                        public void onSuccess(BaseResponseModel result) {
                            super.onSuccess(result);
                            // Dismissed before the retCode check so both outcomes clear it.
                            mKProgressHUD.dismiss();
                            if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                ToastUtil.showSingleToast("注册成功，请登陆.");
                                // On success the screen closes so the user can log in.
                                finish();
                            } else {
                                ToastUtil.showSingleToast(result.getRetMsg());
                            }
                        }
                    });
                } else {
                    ToastUtil.showSingleToast(result.getRetMsg());
                    mKProgressHUD.dismiss();
                }
            }
        });
        // The HUD is shown right after the first request is issued and is cancellable, so the user
        // can hide it while the request is still running.
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在注册，请耐心等待..")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @OnClick(R.id.get_verify_btn)
    void handleGetVerifyCode(View view) {
        String phone = phoneText.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showSingleToast(R.string.right_phone);
        } else {
            // The counter is reset so every request gets a full 60 seconds, and the button is
            // disabled at once instead of at the first tick.
            elapsedMillis = 0;
            getVerifyText.setClickable(false);
            mHandler.sendEmptyMessageDelayed(1, 1000);
            // The countdown runs whatever the outcome; a failed request does not re-enable the
            // button early.
            HttpUtils.getSmsCode(phone, 1, new CallbackImpl<SmsCodeResponse>() {
                @Override
                public void onFailure(String info) {
                    super.onFailure(info);
                    ToastUtil.showSingleToast("获取短信失败.");
                }

                @Override
                public void onSuccess(SmsCodeResponse result) {
                    super.onSuccess(result);
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        // Kept for onConfirm, which sends it with the code to be checked.
                        verifyToken = result.getData();
                        ToastUtil.showSingleToast("成功获取短信.");
                    } else {
                        ToastUtil.showSingleToast(result.getRetMsg());
                    }
                }
            });
        }
    }


    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        //移除倒计时消息
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
