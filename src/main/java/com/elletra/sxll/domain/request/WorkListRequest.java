package com.elletra.sxll.domain.request;

/**
 * 提交工单,老师专用; 字段与 WorkOrderRequest 相同
 */
public class WorkListRequest extends WorkOrderRequest {
}
