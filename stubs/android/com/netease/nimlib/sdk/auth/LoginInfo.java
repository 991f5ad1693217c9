// Stand-in for the NIM SDK's sign-in credentials.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    private final String account;
    private final String token;

    /**
     * Unlike the SDK's LoginInfo, appKey is dropped.
     */
    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
