// Stand-in for the NIM AV SDK's room description: its name and the extra text given at creation.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {

    private final String channelName;
    private final String extraMessage;

    public AVChatChannelInfo(String channelName, String extraMessage) {
        this.channelName = channelName;
        this.extraMessage = extraMessage;
    }

    public String getChannelName() {
        return channelName;
    }
}
