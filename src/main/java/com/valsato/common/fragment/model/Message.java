package com.valsato.common.fragment.model;

/**
 * A chat message as kept in the Firebase database: a personal message between two users or a post
 * on an event's discussion board. Its data is the text encrypted with AESCrypt.
 */
public class Message {
    private String data;
    private String eventId;
    private String sender;
    private String senderId;
    private String receiverId;
    private long timestamp;

    public Message() {
        timestamp = System.currentTimeMillis();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
