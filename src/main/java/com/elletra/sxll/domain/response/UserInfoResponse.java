/*
 * Response whose data exposes only the user's numeric id, a long that stays 0 if absent.
 */
package com.elletra.sxll.domain.response;

/**
 * 获取用户信息
 */
public class UserInfoResponse extends BaseResponseModel {

    private UserInfoEntity data;

    public UserInfoEntity getData() {
        return data;
    }

    public static class UserInfoEntity {
        private long id;

        public long getId() {
            return id;
        }
    }
}
