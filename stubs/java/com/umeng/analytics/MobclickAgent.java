package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for Umeng analytics: logs each event instead of reporting it. */
public class MobclickAgent {
	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i("MobclickAgent", eventId + " " + map);
	}
}
