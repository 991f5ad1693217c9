/*
 * Request bean pairing a coach id string with an integer coach status, both set in the constructor
 * and changeable later.
 */
package com.elletra.sxll.domain.request;

public class SecondLevelLessonRequest {
    private String coachId;
    /**
     * A primitive int, so it is never null.
     */
    private int coachStatus;

    public SecondLevelLessonRequest(String coachId, int coachStatus) {
        this.coachId = coachId;
        this.coachStatus = coachStatus;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getCoachStatus() {
        return coachStatus;
    }

    public void setCoachStatus(int coachStatus) {
        this.coachStatus = coachStatus;
    }
}
