/*
 * Profile update body; address, nickName and headShot have setters, while city, district and
 * province have only getters, so unless set by reflection those three stay null.
 */
package com.elletra.sxll.domain.request;

/**
 * 更新用户信息, 只有非空的字段会被修改
 */
public class UserInfoRequset {
    private String address;
    private String city;
    private String district;
    private String nickName;
    private String province;
    /**
     * Spelled headShot with a capital S, unlike headshot in LoginAccout, so the JSON key differs
     * between the two.
     */
    private String headShot;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getHeadShot() {
        return headShot;
    }

    public void setHeadShot(String headShot) {
        this.headShot = headShot;
    }
}
