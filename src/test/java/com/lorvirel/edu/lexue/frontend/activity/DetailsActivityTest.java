/*
 * Robolectric tests that drive DetailsActivity and EduPlayerActivity against a local LexueServer
 * on port 8380, which keeps orders and history in static collections shared by all tests. Buying
 * is checked by clicking buy, waiting for the progress dialog to close and reading the order the
 * server stored. Choosing a row is checked through the activity started for result and the stored
 * history entry. The HuanPayManager used here always answers unpaid, so the paid path is tested
 * with a manager that overrides pay.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.lorvirel.edu.lexue.frontend.bean.Product;
import com.lorvirel.edu.lexue.frontend.util.HuanPay;
import com.lorvirel.edu.lexue.frontend.xingmao.R;
import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.bean.MediaBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import server.LexueServer;
import tv.huan.sdk.pay2.jar.HuanPayManager;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
	@BeforeClass
	public static void startServer() throws Exception {
		// Started once per class, and its state is never cleared, so tests find orders by pid; the
		// refusal test compares counts taken before and after instead.
		LexueServer.start(8380);
	}

	private static DetailsActivity open(String packageInfo) {
		String details = "{\"packageInfo\":" + packageInfo + ",\"info\":[{\"name\":\"一\",\"playURL\":\"http://h/1\"},"
				+ "{\"name\":\"二\",\"playURL\":\"http://h/2\"}]}";
		// setup runs create, start and resume, so the list and both listeners exist when this
		// returns.
		return Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("details", details)).setup().get();
	}

	/** Runs the main looper until found gives a value, for ten seconds at most. */
	private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
		// Idling the main looper runs callbacks that the HTTP thread posted to it; 500 rounds of
		// 20 ms bound the wait.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = found.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Gives the order stored for pid once the progress dialog closes. */
	private static Map<String, String> buy(String packageInfo, String pid) throws InterruptedException {
		open(packageInfo).findViewById(R.id.buy).performClick();
		// The dialog must be showing right after the click; the wait below then ends only once it
		// has closed.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// waitFor needs a non-null value to stop, so a closed dialog maps to true and an open one
		// to null.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
		// Gives null when the server stored nothing for pid.
		return LexueServer.orders.stream().filter(o -> pid.equals(o.get("pid"))).findFirst().orElse(null);
	}

	@Test
	public void buyOrdersThePackageAndPayingAnswersUnpaid() throws Exception {
		Map<String, String> order = buy("{\"pid\":\"11\",\"pname\":\"数学\",\"price\":19.9,\"mediaProperty\":\"movie\"}", "11");
		// Joining three fields into one string makes a failure show all of them at once.
		assertEquals("19.9 product lexue", order.get("price") + " " + order.get("buyType") + " " + order.get("channel"));
		// The stub manager answers with state 0, so a LogUtils line starting with state=0 shows
		// that the pay step ran and came back unpaid.
		assertTrue(ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(log -> log.msg.startsWith("state=0")));
		assertNotEquals("支付成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zonePackageIsOrderedByClass() throws Exception {
		// A zone package is expected to be stored with buyType class instead of product.
		assertEquals("class", buy("{\"pid\":\"12\",\"price\":5,\"mediaProperty\":\"zone\"}", "12").get("buyType"));
	}

	@Test
	public void packageWithoutPidIsRefused() throws Exception {
		int stored = LexueServer.orders.size();
		// The server refuses a form without pid and stores nothing, and the empty pid matches no
		// stored order.
		buy("{\"pname\":\"语文\",\"price\":5}", "");
		assertEquals(stored, LexueServer.orders.size());
	}

	private static IntentForResult choose(String packageInfo, int position) {
		DetailsActivity activity = open(packageInfo);
		((ListView) activity.findViewById(R.id.list)).performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void choosingAVideoRecordsHistoryAndPlaysFromIt() throws Exception {
		IntentForResult started = choose("{\"pid\":\"13\",\"class_key_id\":\"k7\",\"mediaProperty\":\"movie\"}", 1);
		assertEquals(EduPlayerActivity.class.getName(), started.intent.getComponent().getClassName());
		// DetailsActivity is expected to start the player for a result with request code 100.
		assertEquals(100, started.requestCode);
		assertEquals(1, started.intent.getIntExtra("playIndex", -1));
		List<MediaBean> playList = started.intent.getParcelableArrayListExtra("playList");
		assertEquals("一 http://h/1 二 http://h/2", playList.get(0).name + " " + playList.get(0).playUrl + " "
				+ playList.get(1).name + " " + playList.get(1).playUrl);

		// History is keyed by huanId, and HUAN_ID is still empty here, so the entry lands under
		// the empty key. waitFor is needed because the request completes on a background thread.
		Map<String, String> entry = waitFor(() -> LexueServer.history.getOrDefault("", List.of()).stream()
				.filter(h -> "13".equals(h.get("pid"))).findFirst().orElse(null));
		assertEquals("k7", entry.get("classKeyId"));
	}

	@Test
	public void playerPlaysEachVideoInTurnThenFinishes() {
		// Feeds the intent built for an empty package at row 0 into the player.
		EduPlayerActivity player = Robolectric.buildActivity(EduPlayerActivity.class, choose("{}", 0).intent).setup().get();
		// The player's only view is the VideoView set as content, so it is child 0 of
		// android.R.id.content.
		ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("http://h/1", video.getVideoURIString());
		// Calling the registered listener directly simulates the end of the first video.
		video.getOnCompletionListener().onCompletion(null);
		assertEquals("http://h/2", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		video.getOnCompletionListener().onCompletion(null);
		// After the second completion, playIndex equals the list size, so the player finishes.
		assertTrue(player.isFinishing());
	}

	@Test
	public void paidAnswerShowsSuccessAndNotifiesTheHandler() {
		DetailsActivity activity = open("{}");
		String[] paid = new String[1];
		// Overrides pay to keep the parameter string it was given and to answer state 1 at once.
		HuanPayManager paying = new HuanPayManager(activity) {
			@Override
			public void pay(String parameter, tv.huan.sdk.pay2.jar.HuanCallback callback) {
				paid[0] = parameter;
				callback.callback(1, "paid");
			}
		};
		Handler handler = new Handler(Looper.getMainLooper());
		Product product = new Product();
		product.price = 19.9f;
		// Calls the pay step directly with order number 42, with no server call before it.
		HuanPay.connect2HuanPay(activity, paying, handler, "42", product);

		// Message 1000 is expected on the given handler after a paid answer.
		assertTrue(handler.hasMessages(1000));
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
		// 19.9 is expected to be sent as 1990, the price times 100.
		assertTrue(paid[0].contains("&productPrice=1990&"));
	}
}
