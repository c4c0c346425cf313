package com.alreto.yc_water_sdk.ycapi;

/**
 * A failed request: the server's message (response header "message", or the transport error) and
 * its businessStatus, which is null when no reply arrived.
 */
public class YcException extends Exception {
    private final Integer status;

    public YcException(String message, Integer status) {
        super(message);
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
