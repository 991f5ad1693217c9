/*
 * Query body with one operate string, read-only from Java.
 */
package com.elletra.sxll.domain.request;

/**
 * 订单信息查询
 */
public class OrderInfoRequest {
    private String operate;

    public String getOperate() {
        return operate;
    }
}
