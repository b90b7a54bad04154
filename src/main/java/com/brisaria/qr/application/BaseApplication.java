/*
 * Application subclass that publishes itself through GlobalTools.APP_CONTEXT and installs MultiDex
 * once the base context is attached.
 */
package com.brisaria.qr.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.brisaria.utils.GlobalTools;

public class BaseApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		GlobalTools.APP_CONTEXT = this;

		// 注意：multidex.install()一定要放在 super.attachBaseContext(base)之后。
		MultiDex.install(this);
	}
}
