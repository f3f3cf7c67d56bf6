/*
 * Runs push registration off the main thread. After checking that the device and manifest support
 * GCM, it either starts a new registration with the sender id from manifest meta-data or, when an
 * id is already stored, re-sends that id to the server through RegisterPushHelper.
 */
package com.inqbarna.grupogodo.gcm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

public class RegisterPushTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	
	public RegisterPushTask(Context ctxt) {
		// Keeping the application context means the task never holds on to an activity past its
		// lifetime.
		this.context = ctxt.getApplicationContext();
	}
	
	@Override
	protected void onPreExecute() {}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
		String existingRegId = GCMRegistrar.getRegistrationId(context);
		// An empty string means no registration id is stored yet.
		if (existingRegId.equals("")) {
			PackageManager packageManager = context.getPackageManager();
			String packageName = context.getPackageName();
			ApplicationInfo applicationInfo;
			String senderId;
			try {
				applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
				senderId = applicationInfo.metaData.getString("sender_id");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return null;
			}
			GCMRegistrar.register(context, senderId);
		} else {
			RegisterPushHelper.sendRegistrationToServer(context,
					existingRegId);
		}
		return null;
	}
}
