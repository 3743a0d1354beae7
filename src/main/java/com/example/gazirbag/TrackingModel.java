/*
 * Immutable timeline row holding a step title, the time text to show, and two flags: whether the
 * step is completed and whether it is current. Both flags may be true at once.
 */
package com.example.gazirbag;

public class TrackingModel {

    private String title;
    private String time;
    private boolean completed;
    private boolean current;

    public TrackingModel(String title, String time, boolean completed, boolean current) {
        this.title = title;
        this.time = time;
        this.completed = completed;
        this.current = current;
    }

    public String getTitle() { return title; }
    public String getTime() { return time; }
    public boolean isCompleted() { return completed; }
    public boolean isCurrent() { return current; }
}
