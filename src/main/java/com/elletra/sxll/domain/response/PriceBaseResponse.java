/*
 * Response listing base prices, each an argument String paired with a price String. The getter for
 * argument is spelled getArgment, so callers must use that name.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 获取基础价格
 */
public class PriceBaseResponse extends BaseResponseModel {

    private List<PriceBaseEntity> data;

    public List<PriceBaseEntity> getData() {
        return data;
    }

    public static class PriceBaseEntity {
        private String argument;
        private String price;

        public String getArgment() {
            return argument;
        }

        public String getPrice() {
            return price;
        }
    }
}
