/*
 * Registration body combining the SMS token with phone, password, display name and user type. The
 * class only holds these five values and checks none of them, so any validation lies with the
 * caller or the server.
 */
package com.elletra.sxll.domain.request;

/**
 * 注册
 */
public class SignInRequest {
    private String token;
    private String password;
    private String phone;
    /**
     * Integer code; if never set it is sent as 0.
     */
    private int userType;
    private String username;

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
