/*
 * Places an order with the server and then hands it to the Huan payment SDK. getOrderId posts the
 * product's id, price, pay mode and device details to the save-order endpoint while a progress
 * dialog is shown. On a successful reply it pulls the order number out of the response and calls
 * connect2HuanPay. connect2HuanPay builds the SDK's parameter string, starts payment and tells the
 * caller through the supplied Handler when the SDK calls back. Nothing happens when the product is
 * null.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.bean.OrderProduct;
import com.lorvirel.edu.lexue.frontend.bean.Product;
import com.lorvirel.edu.lexue.frontend.util.Param.Key;
import com.lorvirel.edu.lexue.frontend.util.Param.Url;
import com.lorvirel.edu.lexue.frontend.util.Param.Value;
import com.lorvirel.edu.lexue.frontend.xingmao.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import tv.huan.sdk.pay2.jar.HuanCallback;
import tv.huan.sdk.pay2.jar.HuanPayManager;

public class HuanPay {
	public static void getOrderId(final Activity activity,
			final HuanPayManager mHuanPayManager, final Handler mHandler,
			final Product orderPro) {

		if (orderPro != null) {

			// Every value goes out as a form body parameter. The price is sent as the plain string
			// form of getPrice(), so 12.5 becomes "12.5".
			final RequestParams orderParams = new RequestParams();
			orderParams.addBodyParameter(Key.pid, orderPro.pid);
			orderParams.addBodyParameter(Key.huanId, ConstantUtil.HUAN_ID);
			orderParams.addBodyParameter(Key.price,
					String.valueOf(orderPro.getPrice()));
			orderParams.addBodyParameter(Key.clientCode, Value.clientCode_standard);
			orderParams.addBodyParameter(Key.paymode, orderPro.getPaymode());
			// Products whose media property equals "zone" (case ignored) are ordered with buyType
			// "class". Every other product, including one with no media property, uses the default
			// "product".
			if(orderPro.getMediaProperty()!=null&&Value.mediaProperty_zone.equalsIgnoreCase(orderPro.getMediaProperty())){
				orderParams.addBodyParameter(Key.buyType, "class");
			}else{
				orderParams.addBodyParameter(Key.buyType,Value.buyType);
			}
			orderParams.addBodyParameter(Key.pageNo, "1");
			orderParams.addBodyParameter(Key.pageSize, "1000");
			orderParams.addBodyParameter(Key.channel, UpdateTagSingleton.getUPDATE_TAG(activity));
			orderParams.addBodyParameter(Key.version,UpdateTagSingleton.getEDU_VERSIONS());

			// This GET-style copy of the request is built only for the log and leaves out buyType;
			// the real request is the POST body above.
			LogUtils.i("getOrderId request==" + Url.GET_ORDER_NUMBER + "?pid="
					+ orderPro.pid + "&huanId=" + ConstantUtil.HUAN_ID
					+ "&price=" + orderPro.getPrice() + "&"
					+ Key.clientCode+"="+ Value.clientCode_standard + "&paymode="
					+ orderPro.getPaymode() + "&pageNo=1" + "&pageSize=1000"
					+ "&channel="+UpdateTagSingleton.getUPDATE_TAG(activity)+"&version="+UpdateTagSingleton.getEDU_VERSIONS());

			GlobalMethod.loadData(Url.GET_ORDER_NUMBER, orderParams,
					new RequestCallBack<String>() {

						@Override
						public void onStart() {
							DialogUtil.showProgressDialog(activity);
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							DialogUtil.cancelProgressDialog();
							GlobalMethod.showToast(activity, activity
									.getResources().getString(R.string.orderFail));
						}

						@Override
						public void onSuccess(ResponseInfo<String> order) {
							String orderIds = order.result;
							LogUtils.i("orderIds=" + orderIds);
							// When this check fails no toast is shown, and only the progress
							// dialog is closed below.
							if (GlobalMethod
									.isSucceedForHttpResponse(orderIds)) {
								DialogUtil.cancelProgressDialog();
								DialogUtil.cancelDialog();
								// The reply is nested JSON: its "info" field holds a JSON string
								// whose own "info" field holds the order object. The field is
								// therefore unwrapped twice, and an order-failure toast ends the
								// flow if either level is empty.
								orderIds = JSON.parseObject(orderIds)
										.getString("info");
								if (TextUtils.isEmpty(orderIds)) {
									GlobalMethod.showToast(activity,
											R.string.orderFail);
									return;
								}
								orderIds = JSON.parseObject(orderIds)
										.getString("info");
								if (TextUtils.isEmpty(orderIds)) {
									GlobalMethod.showToast(activity,
											R.string.orderFail);
									return;
								}
								// Only orderNum of the parsed OrderProduct is used. It is the base
								// of the SDK serial number and is also sent as the extension.
								OrderProduct orders = JSON.parseObject(orderIds,
										OrderProduct.class);
								connect2HuanPay(activity, mHuanPayManager,
										mHandler, orders.orderNum, orderPro);
							}
							// This runs on every reply that reaches onSuccess, including
							// server-reported failures, so the progress dialog is closed in every
							// case.
							DialogUtil.cancelProgressDialog();
						}
					});

		}

	}

	public static void connect2HuanPay(final Activity activity,
			final HuanPayManager mHuanPayManager, final Handler mHandler,
			String orderNo, final Product pkg) {
		try {
			String appPayKey = "YOUR_APP_PAY_KEY";//正式key
			// The SDK serial is the server order number with the result of
			// GlobalMethod.get5RandomNo appended, while the bare order number travels separately
			// in extension.
			String appSerialNo = orderNo + GlobalMethod.get5RandomNo();
			// The price is multiplied by 100 and truncated to an int, so a price of 12.5 gives
			// productPrice=1250. productDescribe and productDetailURL are sent empty.
			String payParameter = "appSerialNo=" + appSerialNo + "&appPayKey="
					+ appPayKey + "&productName=" + pkg.getPname()
					+ "&productCount=1" + "&productDescribe="
					+ "&productPrice="
					+ Float.valueOf(pkg.getPrice() * 100).intValue()
					+ "&orderType=rmb"
					+ "&paymentType=03|02|01"
					+ "&productDetailURL="
					+ "&noticeUrl="
					+ Url.ONLINE_PAY_NOTICE_URL
					+ "&extension=" + orderNo+"&validateType=HUAN001&accountID="+ConstantUtil.HUAN_ID
					+"&validateParam="+ConstantUtil.HUAN_ID+"&termUnitParam="+UpdateTagSingleton.getUPDATE_TAG(activity);
			// The pay key's text is replaced with asterisks before the parameter string is logged.
			LogUtils.i("payParameter==" + payParameter.replace(appPayKey, "***"));
			mHuanPayManager.pay(payParameter, new HuanCallback() {

				@Override
				public void callback(int state, String log) {
					LogUtils.i("state=" + state + "	 log=" + log);
					// Only state 1 counts as success. It shows a toast and reports a "buyNumber"
					// event with the product name and price to Umeng analytics.
					if (1 == state) {
						GlobalMethod.showToast(activity, "支付成功！");
						/**
						 * 支付成功  统计信息  自定义事件
						 * **/
						HashMap<String,String> map=new HashMap<String, String>();
						map.put("name", pkg.getPname());
						map.put("price", pkg.getPrice()+"");
						MobclickAgent.onEvent(activity, "buyNumber", map);
						LogUtils.i("支付成功友盟上报：：：：name："+pkg.getPname()+"&&&price="+pkg.getPrice());
					}
					// Message 1000 is sent after every callback, successful or not, so the Handler
					// learns only that payment ended, not how.
					mHandler.sendEmptyMessage(1000);
				}

			});
		} catch (Exception e) {
			// Any exception while building or starting payment is printed and shown as an
			// online-payment-failed toast. No Handler message is sent in that case.
			e.printStackTrace();
			GlobalMethod.showToast(activity, "在线支付失败，请稍后重试！");
		}
	}

}
