/*
 * Response carrying an original price and a discount price, both kept as strings with getters
 * only; callers convert them before any arithmetic.
 */
package com.elletra.sxll.domain.response;

public class PriceInfoResponse extends BaseResponseModel {

    private PriceInfo data;

    public PriceInfo getData() {
        return data;
    }

    public static class PriceInfo {
        private String originalPrice;
        private String discountPrice;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }
    }
}
