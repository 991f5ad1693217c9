package com.elletra.sxll.domain.response;

/**
 * 课时信息查询
 */
public class StudentRequestInfo extends BaseResponseModel {

}
