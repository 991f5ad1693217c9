/*
 * Carries the logged-in account as the server returns it: a token plus profile and location
 * strings, filled from JSON keys that match the field names. It has only getters, so renaming a
 * field changes which JSON key it reads.
 */
package com.elletra.sxll.domain.model;

/**
 * 登录账号信息, 由 Gson 按字段名填充
 */
public class LoginAccout {
    /**
     * A key missing from the JSON leaves its field null.
     */
    private String token;
    private String phone;
    private String nickName;
    private String headshot;
    private String address;
    private String province;
    private String city;
    private String district;
    private String lastLoginTime;
    /**
     * 1 老师, 2 学生
     */
    private int userType;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getUserType() {
        return userType;
    }
}
