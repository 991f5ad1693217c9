/*
 * Response listing price configuration entries, each just an integer id and an integer status; a
 * missing key leaves its value at 0, the same as a real 0.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 获取价格配置
 */
public class PriceConfigResponse extends BaseResponseModel {

    private List<PriceConfigEntity> data;

    public List<PriceConfigEntity> getData() {
        return data;
    }

    public static class PriceConfigEntity {
        private int id;
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
