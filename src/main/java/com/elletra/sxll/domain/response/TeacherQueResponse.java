/*
 * Response whose data is a bare int, which stays 0 when never set.
 */
package com.elletra.sxll.domain.response;

/**
 * 老师费用
 */
public class TeacherQueResponse extends BaseResponseModel {

    public int getData() {
        return data;
    }

    int data;

}
