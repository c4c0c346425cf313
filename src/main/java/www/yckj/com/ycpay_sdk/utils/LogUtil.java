/*
 * Static logging helpers that write to Android's Log only while the public isDebug flag is true.
 * They also include a splitter for long messages and a toast helper that posts to the UI thread.
 * The default-tag overloads use a fixed tag.
 */
package www.yckj.com.ycpay_sdk.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {
	/**
	 * Throwing here blocks instantiation even through reflection.
	 */
	private LogUtil() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static boolean isDebug = true;// 是否需要打印bug，可以在application的onCreate函数里面初始化
	private static final String TAG = "zhjy";

	// 下面四个是默认tag的函数
	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, msg);
	}

	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
	}

	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, msg);
	}

	public static void v(String msg) {
		if (isDebug)
			Log.v(TAG, msg);
	}

	// 下面是传入自定义tag的函数
	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug)
			Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		try {
			if (isDebug)
				Log.i(tag, msg);
		} catch (Exception e) {
		}
	}

	/**
	 * 方法名：showLargeLog<br>
	 * 描述：显示长的log
	 * 
	 * @param text
	 * @param size
	 */
	public static void showLargeLog(String text,int size,String tag){

		// Logs text in chunks of size characters by recursion; for example, 8000 characters with
		// size 3500 log as 3500, then 3500, then 1000. Size must be positive, since zero would
		// recurse on the same text without end, and text must be non-null.
		if(text.length() > size) {
			LogUtil.e(tag, text.substring(0,size));
			if(text.length() - size > size) {
				showLargeLog(text.substring(size , text.length()), size,tag);
			}else {
				LogUtil.e(tag, text.substring(size , text.length()));
			}
		}else {
			LogUtil.e(tag, text);
		}
	}
	public static void showLargeLog(String text,String tag){

		// Same chunking with a fixed size of 3500, delegating to the sized overload for any
		// remainder longer than one more chunk.
		if(text.length() > 3500) {
			LogUtil.e(tag, text.substring(0, 3500));
			if(text.length() - 3500 > 3500) {
				showLargeLog(text.substring(3500 , text.length()), 3500,tag);
			}
			else {
				LogUtil.e(tag, text.substring(3500 , text.length()));
			}
		}else {
			LogUtil.e(tag, text);
		}
	}
	/**
	 * 方法名：showToast<br>
	 * 描述： toast框,在UI线程中显示。
	 * @param context
	 * @param toastContent
	 */
	public static void showToast(final Activity context, final String toastContent) {
		// Posting through runOnUiThread lets this be called from a background thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, toastContent, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
