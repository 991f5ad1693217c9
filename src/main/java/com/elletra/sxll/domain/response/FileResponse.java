/*
 * Wraps one private url string; it does not extend BaseResponseModel.
 */
package com.elletra.sxll.domain.response;

public class FileResponse {

    private String url;

}
