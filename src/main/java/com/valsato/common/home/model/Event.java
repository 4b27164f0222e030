/*
 * Plain holder for an event's name, start date and type. It is either filled through the
 * all-fields constructor or left empty by the no-arg one.
 */
package com.valsato.common.home.model;

import java.util.Date;

public class Event {
    private String name;
    private Date startDate;
    private String type;

    public Event() {
    }

    public Event(String name, Date startDate, String type) {
        this.name = name;
        this.startDate = startDate;
        this.type = type;
    }

    /**
     * Prints all three fields for debugging, and a null date or string shows as null.
     */
    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", startDate=" + startDate +
                ", type='" + type + '\'' +
                '}';
    }
}
