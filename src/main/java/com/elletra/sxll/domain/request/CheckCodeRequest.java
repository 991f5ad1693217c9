/*
 * Request body holding the SMS code, the phone it was sent to and a token; each field is set
 * through its setter before the object is serialised.
 */
package com.elletra.sxll.domain.request;

/**
 * 短信验证码校验
 */
public class CheckCodeRequest {
    private String code;
    private String phone;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
