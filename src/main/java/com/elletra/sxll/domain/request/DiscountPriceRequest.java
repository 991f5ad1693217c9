/*
 * Request with an argument string, a numeric id, a string status and an integer type; it has
 * getters only, so fields stay at Java defaults unless set by reflection.
 */
package com.elletra.sxll.domain.request;

/**
 * 获取优惠券码信息
 */
public class DiscountPriceRequest {
    private String argument;
    private long id;
    private String status;
    private int type;

    public String getArgument() {
        return argument;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
