/*
 * Request body carrying a single code string, set through setArgument before sending.
 */
package com.elletra.sxll.domain.request;

/**
 * 检测优惠券码
 */
public class DiscountRequest {
    private String argument;

    public String getArgument() {
        return argument;
    }

    public void setArgument(String argument) {
        this.argument = argument;
    }
}
