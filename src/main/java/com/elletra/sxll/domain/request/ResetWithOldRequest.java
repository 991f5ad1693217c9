/*
 * Password change body holding the new and old passwords; setters keep the values as given, so any
 * encoding must happen before calling them.
 */
package com.elletra.sxll.domain.request;

/**
 * 用旧密码修改密码
 */
public class ResetWithOldRequest {
    private String newPassword;
    private String oldPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
