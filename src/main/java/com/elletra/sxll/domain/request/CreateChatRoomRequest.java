/*
 * Request bean pairing a string coachId with a numeric id; both fields can be changed after
 * construction.
 */
package com.elletra.sxll.domain.request;

public class CreateChatRoomRequest {
    private String coachId;
    private long id;

    /**
     * Leaves coachId null and id at 0 until the setters run.
     */
    public CreateChatRoomRequest() {
    }

    public CreateChatRoomRequest(String coachId, long id) {
        this.coachId = coachId;
        this.id = id;
    }

    public String getCoachId() {
        return coachId;
    }

    public long getId() {
        return id;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setId(long id) {
        this.id = id;
    }
}
