package tv.huan.sdk.pay2.jar;

import android.content.Context;

/** Stand-in for the Huan pay SDK, a billing service that can't be had here: every payment answers unpaid. */
public class HuanPayManager {
	public HuanPayManager(Context context) {
	}

	public void pay(String parameter, HuanCallback callback) {
		callback.callback(0, "unpaid: no billing service here");
	}
}
