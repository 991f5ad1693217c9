package com.elletra.sxll.domain.response;

/**
 * 获取工单
 */
public class WorkListResponse extends BaseResponseModel {

}
