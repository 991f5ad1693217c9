/*
 * Single-field body carrying the new payment code, set through setPaymentCode.
 */
package com.elletra.sxll.domain.request;

/**
 * 设置支付密码
 */
public class SetWalletPayRequest {
    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
