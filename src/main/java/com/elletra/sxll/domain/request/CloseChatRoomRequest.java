package com.elletra.sxll.domain.request;

/**
 * Immutable request carrying four strings (creator, criticize, id and teachAccid), set only in the
 * constructor.
 */
public class CloseChatRoomRequest {
    public String getCreator() {
        return creator;
    }

    public String getCriticize() {
        return criticize;
    }

    public String getId() {
        return id;
    }

    public String getTeachAccid() {
        return teachAccid;
    }

    private String creator;
    private String criticize;
    private String id;
    private String teachAccid;

    /**
     * All four parameters are Strings, so the compiler does not check their order, which must be
     * creator, criticize, id, teachAccid.
     */
    public CloseChatRoomRequest(String creator, String criticize, String id, String teachAccid) {
        this.creator = creator;
        this.criticize = criticize;
        this.id = id;
        this.teachAccid = teachAccid;
    }
}
