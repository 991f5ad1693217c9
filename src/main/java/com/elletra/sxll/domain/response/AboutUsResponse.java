/*
 * Response whose data object carries one activity URL; getData returns null when the server omits
 * data.
 */
package com.elletra.sxll.domain.response;

/**
 * 联系我们
 */
public class AboutUsResponse extends BaseResponseModel {

    private AboutUsInfoEntity data;

    public AboutUsInfoEntity getData() {
        return data;
    }

    public static class AboutUsInfoEntity {
        private String activityUrl;

        public String getActivityUrl() {
            return activityUrl;
        }
    }
}
