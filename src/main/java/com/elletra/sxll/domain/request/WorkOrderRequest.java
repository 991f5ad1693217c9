/*
 * Work order body of nine String fields, each with a getter and setter; WorkListRequest extends it
 * without adding fields. type is also a String, so the codes 17 and 18 are sent as text, not as
 * numbers.
 */
package com.elletra.sxll.domain.request;

/**
 * 提交工单, type 17 退课, 18 结算
 */
public class WorkOrderRequest {
    /**
     * account and plantForm share their names with the fields of MoneyBackRequest.
     */
    private String account;
    private String amount;
    /**
     * coachId is a String here while SecondLevelLessonEntity.getCoachId returns a long, so a value
     * taken from there must be converted first, for example with String.valueOf.
     */
    private String coachId;
    private String contact;
    private String identity;
    private String plantForm;
    private String reason;
    private String type;
    private String userId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPlantForm() {
        return plantForm;
    }

    public void setPlantForm(String plantForm) {
        this.plantForm = plantForm;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
