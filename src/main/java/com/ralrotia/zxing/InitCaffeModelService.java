/*
 * An IntentService that ignores every intent; its no-argument constructor names the worker thread
 * after the current time.
 */
package com.ralrotia.zxing;

import android.app.IntentService;
import android.content.Intent;

public class InitCaffeModelService extends IntentService {

	public InitCaffeModelService() {
		super("" + System.currentTimeMillis());
	}

	public InitCaffeModelService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}

}
