/*
 * Shows a package's videos, parsed from the JSON in the "details" extra, as a plain list. The buy
 * button starts a Huan payment for the package. Choosing a row records play history and then
 * starts playback at that row. The parsed Details, the pay manager and a main-looper handler are
 * built once here and shared by both click handlers.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.bean.Details;
import com.lorvirel.edu.lexue.frontend.bean.Media;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.HuanPay;
import com.lorvirel.edu.lexue.frontend.util.PlayerUtil;
import com.lorvirel.edu.lexue.frontend.xingmao.R;

import java.util.ArrayList;
import java.util.List;

import tv.huan.sdk.pay2.jar.HuanPayManager;

public class DetailsActivity extends Activity {
	private Details details;
	private HuanPayManager mHuanPayManager;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// If the parse gives no object or no info list, the loop below throws a
		// NullPointerException.
		details = JSON.parseObject(getIntent().getStringExtra("details"), Details.class);
		mHuanPayManager = new HuanPayManager(this);
		mHandler = new Handler(Looper.getMainLooper());

		findViewById(R.id.buy).setOnClickListener(v -> HuanPay.getOrderId(this,
				mHuanPayManager, mHandler, details.getPackageInfo()));

		// Names keep the order of info, so a row position is also the index into details.getInfo()
		// that playVideo receives.
		List<String> names = new ArrayList<String>();
		for (Media m : details.getInfo()) {
			names.add(m.name);
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener((parent, view, position, id) -> {
			// ConstantUtil.HUAN_ID is read at click time, not when the activity is created, so a
			// sign-in made in between is picked up.
			PlayerUtil.addPlayHistory(details.getPackageInfo(), null, details.getPackageInfo(),
					ConstantUtil.HUAN_ID);
			PlayerUtil.playVideo(this, details, position);
		});
	}
}
