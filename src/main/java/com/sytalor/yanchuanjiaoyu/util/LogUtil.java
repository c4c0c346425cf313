/*
 * Writes error-level log messages, splitting long text into pieces of at most 3072 characters.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.util.Log;

public class LogUtil {

	public static void  e(String TAG, String message){
		// A null or empty tag or message logs nothing.
		if(TAG == null || TAG.length() == 0
      || message == null || message.length() == 0)
			return;

		int segmentSize = 3 * 1024;
		long length = message.length();
		if (length <= segmentSize ) {// 长度小于等于限制直接打印
			Log.e(TAG, message);
		}else {
			// Cuts 3072-character chunks off the front, so 7000 characters log as 3072, 3072 and
			// 856.
			while (message.length() > segmentSize ) {// 循环分段打印日志
				String logContent = message.substring(0, segmentSize);
				message = message.substring(segmentSize);
				Log.e(TAG, logContent);
			}
			Log.e(TAG, message);// 打印剩余日志
		}

	}

	/**
	 * Splits recursively at a caller-chosen size, and each piece still passes through e, which
	 * splits again above 3072. With size 100, 250 characters log as 100, 100 and 50.
	 */
	public static void showLargeLog(String str, int size, String TAG) {
		if (str.length() > size) {
			LogUtil.e(TAG, str.substring(0, size));
			if (str.length() - size > size) {
				showLargeLog(str.substring(size, str.length()), size, TAG);
			} else {
				LogUtil.e(TAG, str.substring(size, str.length()));
			}
		} else {
			LogUtil.e(TAG, str);
		}
	}


}
