package com.elletra.sxll.domain.response;

/**
 * 查看最近一周上课时间
 */
public class TodayLessonResponse extends BaseResponseModel {

}
