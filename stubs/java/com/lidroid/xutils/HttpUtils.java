package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for xUtils 2's HttpUtils, which no registry here serves: posts the body parameters
 * form-encoded on a background thread and calls back on the main looper, onSuccess for 2xx.
 */
public class HttpUtils {
	public void send(String url, RequestParams params, RequestCallBack<String> callBack) {
		callBack.onStart();
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// setDoOutput(true) makes HttpURLConnection send a POST in every case, while
				// xUtils 2's HttpUtils.send takes the HTTP method as its first argument.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.getOutputStream().write(params.toString().getBytes("UTF-8"));
				int code = connection.getResponseCode();
				InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
				String body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
				main.post(() -> {
					if (code / 100 == 2) {
						callBack.onSuccess(new ResponseInfo<String>(body));
					} else {
						callBack.onFailure(new HttpException("HTTP " + code), body);
					}
				});
			} catch (IOException e) {
				main.post(() -> callBack.onFailure(new HttpException(e.toString()), e.getMessage()));
			}
		}).start();
	}
}
