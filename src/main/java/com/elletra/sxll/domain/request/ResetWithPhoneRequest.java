/*
 * Carries the token from an earlier SMS check, such as SmsCodeResponse.getData, together with the
 * phone and the new password, each set through its own setter.
 */
package com.elletra.sxll.domain.request;

/**
 * 短信验证后重置登录密码
 */
public class ResetWithPhoneRequest {
    private String token;
    private String password;
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
