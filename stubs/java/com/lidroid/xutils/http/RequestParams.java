package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Stand-in for xUtils 2's RequestParams: the body parameters, in order; a repeated name is sent each time, a null value not. */
public class RequestParams {
	private final StringBuilder body = new StringBuilder();

	public void addBodyParameter(String name, String value) {
		if (value != null) {
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
		}
	}

	@Override
	public String toString() {
		return body.toString();
	}
}
