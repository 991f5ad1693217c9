/*
 * Query body with getters only, filtering by check status, id, type and user id; fields never set
 * stay null or zero.
 */
package com.elletra.sxll.domain.request;

/**
 * 获取工单
 */
public class GetWorkListRequest {
    private String checkStatus;
    private long id;
    private String type;
    private String userId;

    public String getCheckStatus() {
        return checkStatus;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
