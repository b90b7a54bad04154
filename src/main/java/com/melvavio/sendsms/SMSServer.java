/*
 * Sends one text message through the default SmsManager and logs what happens to it. Two broadcast
 * PendingIntents carry the "sms_sent" and "sms_delivered" results. A receiver for each action is
 * registered on the given context before sendTextMessage runs, so a result that arrives early is
 * not missed. Each receiver removes itself on its first broadcast and logs the result code.
 */
package com.melvavio.sendsms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.brisaria.utils.MyLog;

/**
 * 主要用于发送短信
 */
public class SMSServer {

	public static void send(final Context context,
			final String mScAddress, final String mDestAddress, final String intentMsg){
		//发送结果的意图，由下面注册的sms_sent广播接收者接收
		PendingIntent sentPi = PendingIntent.getBroadcast(context, 0, new Intent("sms_sent"), 0);
		//送达结果的意图，由下面注册的sms_delivered广播接收者接收
		PendingIntent deliverPi = PendingIntent.getBroadcast(context, 0, new Intent("sms_delivered"), 0);

		BroadcastReceiver sentReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent in) {
				// Unregistering first means each receiver handles a single broadcast; without it,
				// every call to send would leave another receiver registered on the context.
				context.unregisterReceiver(this);
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					MyLog.i("====>","Activity.RESULT_OK");
					break;
				case android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					MyLog.i("====>","RESULT_ERROR_GENERIC_FAILURE");
					break;
				case android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF:
					MyLog.i("====>","RESULT_ERROR_RADIO_OFF");
					break;
				case android.telephony.SmsManager.RESULT_ERROR_NULL_PDU:
					MyLog.i("====>","RESULT_ERROR_NULL_PDU");
					break;
				case android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE:
					MyLog.i("====>","RESULT_ERROR_NO_SERVICE");
					break;
					// Any other result code is ignored and not logged.
					default:break;
				}
			}
		};
		context.registerReceiver(sentReceiver, new IntentFilter("sms_sent"));

		BroadcastReceiver deliversReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent in) {
				context.unregisterReceiver(this);
				int resultCode = getResultCode();
				// Only RESULT_OK and RESULT_CANCELED are logged; any other delivery code passes
				// through silently.
				switch (resultCode) {
				case Activity.RESULT_OK:
					MyLog.i("====>","RESULT_OK");
					break;
				case Activity.RESULT_CANCELED:
					MyLog.i("=====>","RESULT_CANCELED");
					break;
					
				}
			}
		};
		context.registerReceiver(deliversReceiver, new IntentFilter(
				"sms_delivered"));

		android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
		// SmsManager takes the destination first and the service centre second, so mDestAddress is
		// the recipient even though it is the second parameter of send.
		smsManager.sendTextMessage(mDestAddress, mScAddress, intentMsg, sentPi, deliverPi);
	}
}
