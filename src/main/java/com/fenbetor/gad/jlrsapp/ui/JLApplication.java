/*
 * Starts the app process by calling super.onCreate and then initialising the BaseAndroid library
 * with this application.
 */
package com.fenbetor.gad.jlrsapp.ui;

import android.app.Application;

import com.dorleren.baseandroiddevlibrary.BaseAndroid;

public class JLApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BaseAndroid.init(this);
    }
}
