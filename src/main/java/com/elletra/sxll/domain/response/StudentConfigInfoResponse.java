package com.elletra.sxll.domain.response;

/**
 * 查看学生课程信息
 */
public class StudentConfigInfoResponse extends BaseResponseModel {

}
