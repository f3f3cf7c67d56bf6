/*
 * Reports a push registration id to a server with one GET request. The request URL and app short
 * name come from manifest meta-data, and the query also carries the device's Android ID, the token
 * and the app's version name. Failures are only printed, so callers get no signal whether the
 * report reached the server.
 */
package com.inqbarna.grupogodo.gcm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class RegisterPushHelper {
	public static void sendRegistrationToServer(Context context, String registrationId) {
		String android_id = android.provider.Settings.Secure.getString(
				context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		try {
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			String appShortName = bundle.getString("short_name");
			String registerUrl = bundle.getString("register_push_url");
			String appVersion = pi.versionName;
			
			URL regServer = new URL(registerUrl + "?device_id=" + android_id + "&device_token=" + registrationId + "&app_short_name=" + appShortName + "&app_version=" + appVersion);
			// Opening and closing the stream is enough to send the request; the response body is
			// never read.
			regServer.openStream().close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
