// Stand-in for the NIM SDK's sign-in service: a non-empty account and token sign in, anything
// else fails with 302; the answer comes later on the main thread.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;

public class AuthService {

    public LoginFuture login(LoginInfo info) {
        return new LoginFuture(info);
    }

    public static class LoginFuture {

        private final LoginInfo info;

        LoginFuture(LoginInfo info) {
            this.info = info;
        }

        public void setCallback(final RequestCallback<LoginInfo> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(302);
                    }
                }
            });
        }
    }
}
