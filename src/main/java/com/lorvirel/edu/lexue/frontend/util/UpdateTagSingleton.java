/*
 * Lazily reads the UPDATE_TAG meta-data and the app's version name from the package manager and
 * caches both in static fields. getEDU_VERSIONS gives null until getUPDATE_TAG has run once with a
 * context.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lidroid.xutils.util.LogUtils;

public class UpdateTagSingleton {
	private static String UPDATE_TAG;
	private static String EDU_VERSIONS;

	public static String getUPDATE_TAG(Context context) {
		// If the meta-data has no UPDATE_TAG the field stays null, so every later call queries the
		// package manager again.
		if (UPDATE_TAG == null) {
			try {
				PackageManager pm = context.getPackageManager();
				UPDATE_TAG = pm.getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("UPDATE_TAG");
				EDU_VERSIONS = pm.getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				LogUtils.i("UPDATE_TAG not found: " + e);
			}
		}
		return UPDATE_TAG;
	}

	public static String getEDU_VERSIONS() {
		return EDU_VERSIONS;
	}
}
