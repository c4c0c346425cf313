/*
 * Stand-in for the JPush client SDK (cn.jpush.android.service.PushService). The push connection
 * is a service outside the app and is not rebuilt; in its place deliver() broadcasts a message to
 * the app's own receiver with the action and extras a push would carry (unless push is stopped).
 * The start command and tests use it to deliver pushes.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Broadcasts one push to the app's receivers: action is one of JPushInterface.ACTION_*, extras
     * the JSON of the custom fields (EXTRA_EXTRA), title and alert the notification's texts.
     * Returns false, delivering nothing, while push is stopped.
     */
    public static boolean deliver(Context context, String action, String title, String alert, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }
}
