/*
 * Starts a Cordova web activity whose subclasses supply the start page and splash image, loading
 * that page behind a timed splash screen.
 */
package com.inqbarna.grupogodo;

import android.os.Bundle;

import org.apache.cordova.DroidGap;

public abstract class Cordova extends DroidGap {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setIntegerProperty("splashscreen", getSplashResource());
		super.loadUrl(getIndex(), getSplashTime());
	}
	
	protected abstract String getIndex();
	protected abstract int getSplashResource();
	
	/**
	 * Subclasses can override this to change how long the splash stays up.
	 */
	protected int getSplashTime() {
		return 3000;
	}
}
