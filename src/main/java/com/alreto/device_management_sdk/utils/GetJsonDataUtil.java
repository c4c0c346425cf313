package com.alreto.device_management_sdk.utils;

/**
 * Reads a JSON file of the app's assets as text: the water SDK's reader (both read area.json).
 */
public class GetJsonDataUtil extends com.alreto.yc_water_sdk.utils.GetJsonDataUtil {
}
