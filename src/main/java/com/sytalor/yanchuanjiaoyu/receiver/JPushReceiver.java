/*
 * Handles JPush broadcasts. Each broadcast first restarts the push service, then branches on the
 * action. Custom messages are parsed from their JSON extras and turned into EventBus events by
 * type, and the extras are stored in the application. Displayed notifications post a refresh
 * event. Opened notifications are routed by type to a detail or home activity, which is started in
 * a new task.
 */
package com.sytalor.yanchuanjiaoyu.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewDetialActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;
import com.sytalor.yanchuanjiaoyu.eventmessage.BarrageStatuEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.FriendCircleEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.MessageEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.PunchCardEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.RefreshEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.UrgencyMessage;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPushReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {

		// The service start is attempted on every broadcast, and any failure is only printed so
		// that the action handling below still runs.
		try {
			Intent i = new Intent(context, PushService.class);
			context.startService(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "JPush用户注册成功");

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "接受到推送下来的自定义消息");
			String  extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// type starts as an empty string so the equals chain below can run even if the JSON
			// fails to parse; optString also returns an empty string for missing keys.
			String urlTitle = null,id = null, url = null, type = "";
			try {
				JSONObject jsonObject = new JSONObject(extras);
				type = jsonObject.optString("type");
				id = jsonObject.optString("id");
				url = jsonObject.optString("url");
				urlTitle = jsonObject.optString("urlTitle");
				SytaLorApplication.setExtras(extras);
			} catch (Exception e) {
				e.printStackTrace();
			}

			//判断是什么消息
			if (type.equals("5")) {
				// Type "5" passes the whole bundle on to subscribers, not just the parsed fields.
				EventBus.getDefault().post(new MessageEvent(bundle));
			} else
				if (type.equals("6")){
				// Type "6" posts the url to subscribers and also shows it as a toast.
				EventBus.getDefault().post(new PunchCardEvent(url));
					Toast.makeText(context,url,Toast.LENGTH_SHORT).show();
			}else if (type.equals("7")){

				//朋友圈的未读消息
				EventBus.getDefault().post(new FriendCircleEvent());
			}else if (type.equals("8")){

				//告警消息
				EventBus.getDefault().post(new UrgencyMessage());

			}else if (type.equals("9")){
				//水情状态改变
				EventBus.getDefault().post(new BarrageStatuEvent());
			}

			// Stored after dispatch whatever the type, together with the flag, so the application
			// can read the latest extras later.
			SytaLorApplication.setExtras(extras);
			SytaLorApplication.setOenNotification(true);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "接受到推送下来的通知");
			// Each displayed notification posts a RefreshEvent before its details are logged.
			EventBus.getDefault().post(new RefreshEvent());
			receivingNotification(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			openNotification(context, bundle);

		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}
	/**
	 * Only logs the title, alert text and extras; nothing is displayed or stored.
	 */
	private void receivingNotification(Context context, Bundle bundle) {
		Log.d(TAG, " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		Log.d(TAG, "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
		Log.d(TAG, "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
	}

	private void openNotification(Context context, Bundle bundle){

		String  extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String urlTitle = null,id = null, url = null, type = null;
		try {
			JSONObject jsonObject = new JSONObject(extras);
			type = jsonObject.optString("type");
			id = jsonObject.optString("id");
			url = jsonObject.optString("url");
			urlTitle = jsonObject.optString("urlTitle");
			Log.i("jpushInfo","type:" + type + "id:" + id + "url:" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.e("11111",extras);
		try {
			Intent mIntent = null;
			if(type.equals("1")) {
				mIntent = new Intent(context, ApprovalDetailActivity.class);
				// Types "1" and "4" need a numeric id; a non-numeric id throws
				// NumberFormatException, which the catch below logs, and no activity opens.
				mIntent.putExtra("shenPiId", Integer.valueOf(id));
			}else if (type.equals("2")){
				//跳转到 b标类型  直接跳转到web  有的有id 比如index 并不需要 id 直接有url就行
				mIntent = new Intent(context, ConsultationDetailActivity.class);
				// Types "2" and "3" open the same web detail screen with the pushed url and title.
				mIntent.putExtra("href", url);
				mIntent.putExtra("title", urlTitle);

			}else if (type.equals("3")){
				//跳转到 b标类型  直接跳转到web  有的有id 比如index 并不需要 id 直接有url就行
				mIntent = new Intent(context, ConsultationDetailActivity.class);
				mIntent.putExtra("href", url);
				mIntent.putExtra("title", urlTitle);

			}else if (type.equals("4")){
				mIntent = new Intent(context, ActivityApprovalDetailActivity.class);
				mIntent.putExtra("shenPiId", Integer.valueOf(id));
			} else if (type.equals("10")){   //这儿是跳转到文件详情页面
				mIntent=new Intent(context, FileViewDetialActivity.class);
				mIntent.putExtra("id",id);
			}else if (type.equals("11")){   //这儿是跳转到首页
				// Type "11" picks the home screen from the stored user's type: 2 opens
				// MainActivity, and any other value opens TabActivity.
				if (UserDao.queryFirstData().getType()==2){
					mIntent = new Intent(context, MainActivity.class);
				}else {
					mIntent=new Intent(context, TabActivity.class);
				}
			}else if (type.equals("12")){   //这儿是跳转到日志详情页面
				mIntent=new Intent(context, DailyViewerActivity.class);
				mIntent.putExtra("dailyId",id);
			}
			// The start comes from a receiver's Context rather than an Activity, so
			// FLAG_ACTIVITY_NEW_TASK is needed to launch an activity.
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mIntent);
		} catch (Exception e) {
			// Every failure while building or starting the intent ends here, so a bad push is
			// logged and the receiver returns normally.
			Log.e(TAG, "无法打开通知", e);
		}
	}
}
