/*
 * Response whose single entity carries orderNo, orderString and an integer payment, exposed
 * through getters only; the fields match PayInfoResponse's order entity plus orderNo.
 */
package com.elletra.sxll.domain.response;

/**
 * 获取学科配置信息
 */
public class StudentConfigResponse extends BaseResponseModel {

    private StudentConfig data;

    public StudentConfig getData() {
        return data;
    }

    public static class StudentConfig{
        private String orderNo;
        private String orderString;
        private int payment;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderString() {
            return orderString;
        }

        public int getPayment() {
            return payment;
        }
    }
}
