/*
 * Mutable bean holding only a detailsId string, which stays null until setDetailsId is called.
 */
package com.elletra.sxll.domain.request;

public class QuestionPicRequest {
    private String detailsId;

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }
}
