package com.elletra.sxll.domain.request;

/**
 * 提交工单,老师专用
 */
public class WorkListRequest {
    private String account;
    private String amount;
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

    public String getAmount() {
        return amount;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getContact() {
        return contact;
    }

    public String getIdentity() {
        return identity;
    }

    public String getPlantForm() {
        return plantForm;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
