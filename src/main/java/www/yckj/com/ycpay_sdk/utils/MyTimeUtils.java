/*
 * Formats the current time, in the default time zone, as a fourteen-digit request timestamp.
 */
package www.yckj.com.ycpay_sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeUtils {

    /**
     * 请求时间，格式 yyyyMMddHHmmss
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
