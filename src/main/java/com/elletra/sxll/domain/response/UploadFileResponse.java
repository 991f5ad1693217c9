/*
 * Upload response whose data entity holds a single url string, readable through getUrl only.
 */
package com.elletra.sxll.domain.response;

public class UploadFileResponse extends BaseResponseModel {

    public UploadFileEntity getData() {
        return data;
    }

    UploadFileEntity data;

    public static class UploadFileEntity{
        String url;

        public String getUrl() {
            return url;
        }
    }

}
