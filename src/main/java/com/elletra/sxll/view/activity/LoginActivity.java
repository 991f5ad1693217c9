/*
 * Signs in a teacher or a student. It checks the phone and password, sends the hashed password and
 * chosen user type to the backend, and then logs into the NIM messaging SDK with credentials from
 * a second request. A progress HUD created in onLogin stays up across the whole chain and is
 * dismissed on each failure path. On success it is dismissed only once the NIM login succeeds,
 * after which MainActivity opens and this screen finishes. loginType, set by the text group, goes
 * into the request and also decides whether teacher qualification status is fetched.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.chatroom.demo.DemoCache;
import com.netease.nim.chatroom.demo.im.config.AuthPreferences;
import com.netease.nim.chatroom.demo.im.config.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.model.LoginAccout;
import com.elletra.sxll.domain.request.LoginRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.LoginResponseModel;
import com.elletra.sxll.domain.response.NeteasyResponse;
import com.elletra.sxll.domain.response.TeacherQueResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.widget.TextSelectGroup;

public class LoginActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.editText)
    EditText password;

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.text_group)
    TextSelectGroup textGroup;

    /**
     * 1 means teacher and 2 means student, as the comment in onSuccess states; the value stays
     * student until the teacher label is tapped.
     */
    private int loginType = 2;

    /**
     * Created at each login attempt; the HTTP and NIM callbacks read this field to dismiss it.
     */
    private KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        super.initView();
        textGroup.setShowTip(false);
        textGroup.setOnItemClickListener(text -> {
            String loginText = text.getText().toString().trim();
            // Any label other than these two leaves loginType unchanged.
            if (TextUtils.equals(loginText, "老师")) {
                loginType = 1;
            } else if (TextUtils.equals(loginText, "学生")) {
                loginType = 2;
            }
        });
        titleTv.setText("登录");
        // Prefills the phone field from Factory's static field.
        phone.setText(Factory.phone);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @OnClick(R.id.forget_pwd)
    void onForgetPwd() {
        startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.login_register)
    void onRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R.id.sxll_enter)
    void onLogin() {
        String password = LoginActivity.this.password.getText().toString().trim();
        String phone = LoginActivity.this.phone.getText().toString().trim();

        // Only the length and the leading character are checked: "12345678901" passes, while
        // "22345678901" or a 10-character entry puts an error on the field and stops.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            LoginActivity.this.phone.setError("手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            LoginActivity.this.password.setError("不能为空");
            return;
        }
        LoginRequest request = new LoginRequest();
        // The password is trimmed before hashing, and only the hash goes into the request.
        request.setPassword(HashUtil.getMD5String(password));
        request.setPhone(phone);

        request.setUserType(loginType);

        // Cancellable, so the user can dismiss the HUD while the requests keep running.
        mKProgressHUD = KProgressHUD.create(LoginActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在登录，请耐心等待..")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        HttpUtils.login(request, new CallbackImpl<LoginResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                mKProgressHUD.dismiss();
                ToastUtil.showSingleToast("登录失败.");
            }

            @Override
            public void onSuccess(LoginResponseModel result) {
                super.onSuccess(result);
                // The account is stored before the two follow-up requests start. Both run
                // asynchronously, so Factory.login(data) runs before either completes, and the HUD
                // stays visible until the NIM login finishes.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {

                    LoginAccout data = result.getData();

                    // 类型 1老师 2学生
                    SPManager.putAccount(data, loginType);
                    // 检查老师支教资格状态
                    checkTeacherQualification();

                    // 获取网易云信的 account 和 token 并登录
                    loginNeteasyAccount();

                    Factory.login(data);
                }else {
                    ToastUtil.showSingleToast(result.getRetMsg());
                    mKProgressHUD.dismiss();
                }
            }
        });
    }

    /**
     * Runs for any loginType other than 2 and stores the returned status under
     * "teacher-qualification". Its outcome does not hold up or change the login flow.
     */
    private void checkTeacherQualification() {
        if (loginType != 2) {
            HttpUtils.getTeachCoachStatus(new CallbackImpl<TeacherQueResponse>() {
                @Override
                public void onSuccess(TeacherQueResponse result) {
                    super.onSuccess(result);
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        SPManager.put("teacher-qualification", result.getData());
                    }
                }
            });
        }
    }


    private void loginNeteasyAccount(){
        // Uses plain Callback rather than CallbackImpl, so each failure branch below shows its own
        // message and dismisses the HUD.
        HttpUtils.getNeteasyInfo(new Callback<NeteasyResponse>() {

            @Override
            public void onFailure(String info) {
                Toast.makeText(LoginActivity.this, info, Toast.LENGTH_SHORT).show();
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(NeteasyResponse result) {
                // A null response or null data ends the chain here with a toast, and no NIM login
                // is attempted.
                if (result == null) {
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    mKProgressHUD.dismiss();
                    return;
                }
                NeteasyResponse.NeteasyInfoEntity resultData = result.getData();

                if (resultData == null) {
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    mKProgressHUD.dismiss();
                    return;
                }
                final String account = resultData.getAccid();
                final String token = resultData.getToken();

                // The NIM login uses the accid and token returned by the backend.
                NIMClient.getService(AuthService.class).login(new LoginInfo(account, token, "YOUR_NIM_APP_KEY"))
                        .setCallback(new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                // The account is cached and the credentials persisted first;
                                // notification settings from UserPreferences are applied next.
                                // Only then is the HUD dismissed and MainActivity started, and
                                // finish removes the login screen from the back stack.
                                DemoCache.setAccount(account);
                                saveLoginInfo(account, token);
                                // 初始化免打扰
                                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
                                mKProgressHUD.dismiss();
                                ToastUtil.showSingleToast("成功登录.");
                                MainActivity.start(LoginActivity.this);
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.d("LoginActivity", "code:" + code);
                                // Codes 302 and 404 show the login_failed string resource; any
                                // other code is appended to a generic failure message.
                                if (code == 302 || code == 404) {
                                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast
                                            .LENGTH_SHORT)
                                            .show();
                                } else {
                                    Toast.makeText(LoginActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                                }
                                mKProgressHUD.dismiss();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                // Only logs and dismisses the HUD; no message is shown to the
                                // user.
                                exception.printStackTrace();
                                mKProgressHUD.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Persists the NIM account and token through AuthPreferences after a successful NIM login.
     */
    private void saveLoginInfo(final String account, final String token) {
        AuthPreferences.saveUserAccount(account);
        AuthPreferences.saveUserToken(token);
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is not an
     * Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        finish();
    }
}
