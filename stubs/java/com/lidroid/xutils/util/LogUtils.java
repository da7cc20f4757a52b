package com.lidroid.xutils.util;

import android.util.Log;

/** Stand-in for xUtils 2's LogUtils. */
public class LogUtils {
	public static void i(String msg) {
		Log.i("LogUtils", msg);
	}
}
