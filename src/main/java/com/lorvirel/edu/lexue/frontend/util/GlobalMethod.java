/*
 * Shared helpers that send an HTTP request through xUtils, show short toasts, check whether a JSON
 * answer carries code 200, and make five-digit random strings.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Random;

public class GlobalMethod {
	public static void loadData(String url, RequestParams params, RequestCallBack<String> callBack) {
		new HttpUtils().send(url, params, callBack);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Text that fails to parse, or that lacks code, gives false. getString turns a numeric code
	 * into text, so both 200 and "200" pass.
	 */
	public static boolean isSucceedForHttpResponse(String response) {
		try {
			JSONObject json = JSON.parseObject(response);
			return json != null && "200".equals(json.getString("code"));
		} catch (JSONException e) {
			return false;
		}
	}

	public static String get5RandomNo() {
		// The result is zero-padded, so 42 becomes "00042"; it ranges from 00000 to 99999, and
		// repeats across calls are possible.
		return String.format("%05d", new Random().nextInt(100000));
	}
}
