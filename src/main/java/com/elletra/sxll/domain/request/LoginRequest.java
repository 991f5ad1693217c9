/*
 * Login body pairing a phone and password with an integer user type; all three are plain fields
 * set through setters and serialised by name.
 */
package com.elletra.sxll.domain.request;

/**
 * 登录
 */
public class LoginRequest {
    private String phone;
    private String password;
    private int userType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
