/*
 * Opens the bundled www/index.html in the Cordova web view under the splash drawable, and starts a
 * push-registration task on every create.
 */
package com.inqbarna.grupogodo;

import android.os.Bundle;

import com.inqbarna.grupogodo.gcm.RegisterPushTask;

public class MainActivity extends Cordova {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new RegisterPushTask(this).execute();
	}
	
	@Override
	protected String getIndex() {
		return "file:///android_asset/www/index.html";
	}
	
	@Override
	protected int getSplashResource() {
		return R.drawable.splash;
	}
}
