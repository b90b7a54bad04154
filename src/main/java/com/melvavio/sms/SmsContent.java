/*
 * Watches the SMS content provider, and on each change reads the newest inbox message and hands
 * the last six-digit number in its body to a callback. registSmsContent creates a single observer
 * and registers it for the SMS URI and its descendants. Later calls are ignored until
 * unregistSmsContent clears the static observer. The constructor sets the context, and both
 * queries and unregistering use it, so unregistering requires an earlier registration.
 */
package com.melvavio.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsContent extends ContentObserver {
	private static Cursor CURSOR;
	private static Context CONTEXT;
	private static Handler HANDLER;
	private static SmsContent SMS_CONTENT;
	private static OnReadOTPCodeCallback ON_READ_OTPCODE_CALLBACK;
	
	public static void registSmsContent(Handler handler,Context context,OnReadOTPCodeCallback onReadOTPCodeCallback){
		if(null == SMS_CONTENT){
			SMS_CONTENT = new SmsContent(handler, context);
			ON_READ_OTPCODE_CALLBACK = onReadOTPCodeCallback;
			//开启短信接受监听
			context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, SMS_CONTENT);
		}
	}

	public static void unregistSmsContent(){
		//注销短信监听
		CONTEXT.getContentResolver().unregisterContentObserver(SMS_CONTENT);
		CURSOR = null;
		CONTEXT = null;
		HANDLER = null;
		// ON_READ_OTPCODE_CALLBACK is not cleared here, and registering again replaces it.
		SMS_CONTENT = null;
	}
	
	public SmsContent(Handler handler) {
		super(handler);
		HANDLER = handler;
	}
	
	public SmsContent(Handler handler, Context con){
		super(handler);
		HANDLER = handler;
		CONTEXT = con;
	}
	
	//每次短信更新时,都会调用该方法
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Log.e("SMSTest", "Begin");
		CURSOR = CONTEXT.getContentResolver().query(Uri.parse("content://sms/inbox"),
						new String[] { "_id", "address", "read", "body"}, null, null, "_id desc"); // 按id倒序排序
		if (CURSOR != null) Log.e("SMSTest", "CURSOR.isBeforeFirst(): " + CURSOR.isBeforeFirst() + " CURSOR.getCount(): " + CURSOR.getCount());
		if (CURSOR != null && CURSOR.getCount() > 0) {
			CURSOR.moveToFirst(); // 游标移至第一条记录，即最新的一条
			// Only the body of the newest row is used. Neither the read flag nor the sender
			// address is checked.
			String smsBodyIndex = "body";
			int bodyColumn = CURSOR.getColumnIndex(smsBodyIndex);
			String smsBody = CURSOR.getString(bodyColumn);//获取短信的body字段
			
			// When no six-digit code is found, the callback receives an empty string.
			String dynamicPassword = getDynamicPassword(smsBody);
			if(ON_READ_OTPCODE_CALLBACK != null){
				ON_READ_OTPCODE_CALLBACK.onGetOTPCode(dynamicPassword);
			}

		}
		if (CURSOR != null) {
			CURSOR.close();
		}
		CURSOR = null;
	}
	public static String getDynamicPassword(String str) {
		// The lookahead stops a match from ending just before another digit, so a seven-digit run
		// 1234567 matches its last six digits, 234567.
		Pattern continuousNumberPattern = Pattern.compile("\\d{4,6}(?!\\d)");
		Matcher m = continuousNumberPattern.matcher(str);
		String dynamicPassword = "";
		while (m.find()) {
			// Only six-digit matches count, and each later match replaces the earlier one. For
			// example, "ref 8812, code 472913" gives 472913.
			if (m.group().length() == 6) {
				dynamicPassword = m.group();
			}
		}
		return dynamicPassword;
	}

	public interface OnReadOTPCodeCallback{
		/** 获取到短信中的验证码数字 */
		public void onGetOTPCode(String otpCode);
	}

}
