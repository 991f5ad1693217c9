/*
 * Response whose data wraps a single price string; the price stays text, so callers parse it
 * themselves.
 */
package com.elletra.sxll.domain.response;

/**
 * 兑换码
 */
public class DiscountResponse extends BaseResponseModel {

    public DiscountEntity getData() {
        return data;
    }

    DiscountEntity data;

    public static class DiscountEntity{
        String price;

        public String getPrice() {
            return price;
        }
    }

}
