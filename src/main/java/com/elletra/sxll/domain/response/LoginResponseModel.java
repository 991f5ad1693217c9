/*
 * Login response whose data is a LoginAccout; unlike most responses here, data also has a public
 * setter.
 */
package com.elletra.sxll.domain.response;

import com.elletra.sxll.domain.model.LoginAccout;

public class LoginResponseModel extends BaseResponseModel {

    private LoginAccout data;

    public LoginAccout getData() {
        return data;
    }

    public void setData(LoginAccout data) {
        this.data = data;
    }
}
