/*
 * Like ResetWithPhoneRequest but without a phone: only the SMS token and the new payment password
 * are sent.
 */
package com.elletra.sxll.domain.request;

/**
 * 短信验证后重置支付密码
 */
public class ResetWithSmsRequset {
    private String token;
    private String password;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
