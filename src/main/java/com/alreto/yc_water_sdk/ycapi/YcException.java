package com.alreto.yc_water_sdk.ycapi;

/**
 * A failed request: the server's message (response header "message", or the transport error);
 * status is its businessStatus, null when no reply arrived (no caller reads it).
 */
public class YcException extends Exception {

    public YcException(String message, Integer status) {
        super(message);
    }
}
