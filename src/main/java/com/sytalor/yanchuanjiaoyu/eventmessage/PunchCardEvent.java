package com.sytalor.yanchuanjiaoyu.eventmessage;

/**
 * EventBus event for a pushed punch-card result; the message is shown to the user.
 */
public class PunchCardEvent {
    private String message;

    public PunchCardEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
