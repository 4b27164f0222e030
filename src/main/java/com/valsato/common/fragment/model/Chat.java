/*
 * Holds an event id with a counter of unseen items and a millisecond timestamp as plain get/set
 * properties; only the no-arg constructor fills in the timestamp, using the current wall-clock
 * time.
 */
package com.valsato.common.fragment.model;

public class Chat {
  private String eventId;
    private int unseenCounter;
    private long timestamp;
    public Chat(){
        unseenCounter = 0;
        timestamp = System.currentTimeMillis();
    }
    /**
     * Sets only the id, so unseenCounter and timestamp keep their Java defaults of 0.
     */
    public Chat(String eventId) {
        this.eventId = eventId;
    }
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getUnseenCounter() {
        return unseenCounter;
    }

    public void setUnseenCounter(int unseenCounter) {
        this.unseenCounter = unseenCounter;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
