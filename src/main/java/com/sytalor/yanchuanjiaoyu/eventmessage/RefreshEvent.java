package com.sytalor.yanchuanjiaoyu.eventmessage;

/**
 * EventBus event posted by the push receiver; it carries no data.
 */
public class RefreshEvent {
}
