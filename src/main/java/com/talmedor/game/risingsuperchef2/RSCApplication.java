/*
 * Application entry point: onCreate runs a debug check before the base class setup, then
 * initializes context setup and Firebase with the application context.
 */
package com.talmedor.game.risingsuperchef2;

import com.talmedor.game.MSInterface.Firebase.MSFirebase;

import unnamed.BaseApplication;
import unnamed.AppContextSetup;

public class RSCApplication extends BaseApplication {

	@Override
	public void onCreate() {
		RSCActivity.isApkInDebug(this);
		super.onCreate();
		initializeApplication();
	}

	private void initializeApplication() {
		AppContextSetup.initialize(getApplicationContext());
		MSFirebase.getInstance().Init(getApplicationContext());
	}
}
