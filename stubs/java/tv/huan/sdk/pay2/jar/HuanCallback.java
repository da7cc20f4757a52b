package tv.huan.sdk.pay2.jar;

/** Stand-in for the Huan pay SDK's callback: state 1 is paid. */
public interface HuanCallback {
	void callback(int state, String log);
}
