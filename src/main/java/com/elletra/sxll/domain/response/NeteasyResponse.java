/*
 * Response whose data holds an accid and a token as Strings; getData is null if the server sends
 * no data object.
 */
package com.elletra.sxll.domain.response;

/**
 * 网易云信账号
 */
public class NeteasyResponse extends BaseResponseModel {

    private NeteasyInfoEntity data;

    public NeteasyInfoEntity getData() {
        return data;
    }

    public static class NeteasyInfoEntity {
        private String accid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }
}
