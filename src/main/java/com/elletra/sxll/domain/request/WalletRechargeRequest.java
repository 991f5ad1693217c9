/*
 * Recharge body of payment method and price, both Strings set through setters; price is sent as
 * text, with no numeric checks here.
 */
package com.elletra.sxll.domain.request;

/**
 * 钱包充值
 */
public class WalletRechargeRequest {
    private String payment;
    private String price;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
