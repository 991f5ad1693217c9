/*
 * Mutable bean with detailsId and question strings; the implicit no-arg constructor leaves both
 * null until their setters are called.
 */
package com.elletra.sxll.domain.request;

public class UploadImageRequest {
    private String detailsId;
    private String question;

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
