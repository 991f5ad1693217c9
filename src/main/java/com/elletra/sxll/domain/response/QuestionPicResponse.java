/*
 * Response whose data is a plain list of strings with no wrapping entity.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 反馈图片上传
 */
public class QuestionPicResponse extends BaseResponseModel {

    public List<String> getData() {
        return data;
    }

    List<String> data;

}
