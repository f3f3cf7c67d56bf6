// Stand-in for Cordova's DroidGap, which no registry serves.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DroidGap extends Activity {
	private Bundle properties = new Bundle();
	
	public void setIntegerProperty(String name, int value) {
		properties.putInt(name, value);
	}
	
	public void loadUrl(String url, int time) {
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		// The splash is an overlaid ImageView here, where Cordova's DroidGap shows it in a dialog.
		FrameLayout root = new FrameLayout(this);
		root.addView(webView);
		ImageView splash = new ImageView(this);
		splash.setImageResource(properties.getInt("splashscreen"));
		root.addView(splash);
		setContentView(root);
		root.postDelayed(() -> root.removeView(splash), time);
	}
}
