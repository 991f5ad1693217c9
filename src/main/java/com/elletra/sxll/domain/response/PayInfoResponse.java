/*
 * Payment-info response wrapping an order entity that holds an orderString and an integer payment,
 * both mutable through setters.
 */
package com.elletra.sxll.domain.response;

/**
 * 支付信息获取
 */
public class PayInfoResponse extends BaseResponseModel {

    public OrderInfoEntity getData() {
        return data;
    }

    OrderInfoEntity data;

    /**
     * Same fields as StudentConfigResponse.StudentConfig minus orderNo, but the two types are
     * separate and not interchangeable.
     */
    public static class OrderInfoEntity{
        private String orderString;
        private int payment;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }
    }



}
