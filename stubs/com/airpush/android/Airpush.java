// Stand-in for the Airpush ad service: shows no ads and only logs that it was started.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context context, String appId, String apiKey, boolean test, boolean enableSdk, boolean enableDialog) {
		Log.i("Airpush", "started for app " + appId);
	}
}
