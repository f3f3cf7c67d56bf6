// Stand-in for GCM's client and service, which no registry serves: the device has GCM.
package com.google.android.gcm;

import android.content.Context;

import java.util.UUID;

public final class GCMRegistrar {
	public static void checkDevice(Context context) {}
	
	public static void checkManifest(Context context) {}
	
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("regId", "");
	}
	
	/**
	 * Stores an id at once, unlike GCM, which delivers it asynchronously later.
	 */
	public static void register(Context context, String senderId) {
		context.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit().putString("regId", senderId + ":" + UUID.randomUUID()).commit();
	}
}
