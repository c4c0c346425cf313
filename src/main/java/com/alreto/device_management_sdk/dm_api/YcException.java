package com.alreto.device_management_sdk.dm_api;

/**
 * A failed call: the server's message (or the transport error's) and its businessStatus, null when
 * the reply never came.
 */
public class YcException extends Exception {

    public final Integer code;

    public YcException(String message, Integer code) {
        super(message);
        this.code = code;
    }
}
