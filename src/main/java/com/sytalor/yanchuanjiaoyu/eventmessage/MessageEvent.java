package com.sytalor.yanchuanjiaoyu.eventmessage;

import android.os.Bundle;

/**
 * EventBus event for a pushed custom message: the receiver's extras bundle.
 */
public class MessageEvent {
    public Bundle bundle;

    public MessageEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
