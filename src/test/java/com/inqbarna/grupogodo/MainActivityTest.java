/*
 * Runs MainActivity under Robolectric with the stub Cordova and GCM classes, checking the
 * splash-over-page layout and that push registration reports the stored id only on the second
 * launch.
 */
package com.inqbarna.grupogodo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void showsIndexUnderSplashUntilSplashTime() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The stub's FrameLayout holds the WebView at index 0 and the splash ImageView at index 1.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl());
		assertEquals(R.drawable.splash, shadowOf(((ImageView) root.getChildAt(1)).getDrawable()).getCreatedFromResId());
		// Idling 3000 ms runs the splash removal posted by loadUrl, so only the WebView remains.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(1, root.getChildCount());
	}
	
	@Test
	public void registersOnFirstLaunchAndReportsIdOnNext() throws Exception {
		StringBuffer queries = new StringBuffer();
		// Port 0 takes a free port, and each request's query is recorded and answered 200 with no
		// body.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			queries.append(exchange.getRequestURI().getQuery());
			exchange.sendResponseHeaders(200, -1);
		});
		server.start();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.inqbarna.grupogodo").applicationInfo.metaData
				.putString("register_push_url", "http://localhost:" + server.getAddress().getPort() + "/");
		// Runs AsyncTasks inline so any request ends before the assertions.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		String id = GCMRegistrar.getRegistrationId(Robolectric.setupActivity(MainActivity.class));
		// The first launch stores an id through the stub but sends no request.
		assertEquals("", queries.toString());
		Robolectric.setupActivity(MainActivity.class);
		server.stop(0);
		assertEquals("device_id=null&device_token=" + id + "&app_short_name=grupogodo&app_version=1.0", queries.toString());
	}
}
