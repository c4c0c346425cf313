package com.alreto.device_management_sdk.dm_api;

/**
 * A failed call: the water SDK's YcException (the server's message, or the transport error's).
 */
public class YcException extends com.alreto.yc_water_sdk.ycapi.YcException {

    public YcException(String message, Integer code) {
        super(message, code);
    }
}
