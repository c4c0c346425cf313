/*
 * Wraps one user message id; the sole constructor requires it, and the field is also reachable
 * directly from same-package code.
 */
package com.alreto.device_management_sdk.bean.request;

public class HandleMessageRequest {

    int userMessageId;

    public int getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(int userMessageId) {
        this.userMessageId = userMessageId;
    }

    public HandleMessageRequest(int userMessageId) {
        this.userMessageId = userMessageId;
    }
}
