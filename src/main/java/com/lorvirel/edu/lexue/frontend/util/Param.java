/*
 * Central table of server addresses, request field names and fixed field values, shared by request
 * builders such as HuanPay and PlayerUtil. Url derives every endpoint from ROOT, Key supplies the
 * form field names, and Value supplies the constant values those fields take.
 */
package com.lorvirel.edu.lexue.frontend.util;

public class Param {
	/**
	 * These fields are static and not final. Each endpoint is concatenated from ROOT once, during
	 * class initialization, so reassigning ROOT later leaves the derived URLs on the old root.
	 */
	public static class Url {
		/**
		 * The root comes from the system property lexue.root when it is set. Otherwise
		 * ConstantUtil.IS_TEST chooses between the test host and the production host.
		 */
		public static String ROOT = System.getProperty("lexue.root", ConstantUtil.IS_TEST ? "http://203.0.113.10:8380/interface3"
				: "http://api.example");
		public static String APK_DOWNLOAD_ROOT = ROOT
				+ "/download.ws?fileName=";
		public static String CHECK_APK_UPDATE = ROOT + "/apkInfo_listInfo.ws";
		public static String GET_CLASS_INFO = ROOT
				+ "/standard_queryClassInfoByParentId.ws";
		public static String GET_PACKAGE_INFO = ROOT
				+ "/standard_queryPackageInfoByClassId.ws";
		public static String GET_DETAILS_INFO = ROOT
				+ "/standard_queryDetailInfoByPackageIdAndType.ws";
		public static String QUERY_PACKAGES_BY_KEYWORD = ROOT
				+ "/standard_queryInfoByKeyword.ws";
		public static String GET_PAID_PACKAGES = ROOT
				+ "/standard_queryOrder.ws";
		/**
		 * HuanPay.getOrderId posts new orders here; the reply carries the order number inside two
		 * nested "info" fields.
		 */
		public static String GET_ORDER_NUMBER = ROOT
				+ "/standard_saveOrder.ws";
		public static String QUERY_ORDER_ISBUY_BY_PID = ROOT
				+ "/standard_checkOrder.ws";
		public static String GET_COLLECTED_PACKAGES = ROOT
				+ "/standard_queryCollectionList.ws";
		public static String ADD_COLLECTION = ROOT
				+ "/standard_addCollection.ws";
		public static String CANCEL_COLLECTION = ROOT
				+ "/standard_cancelCollection.ws";
		public static String QUERY_COLLECTION = ROOT
				+ "/standard_queryCollection.ws";
		public static String ADD_HISTORY=ROOT+"/standard_addHistory.ws";
		public static String GET_HISTORY=ROOT+"/standard_queryHistory.ws";
		public static String HITS=ROOT+"/standard_hits.ws";
		public static String LOGIN_BY_MAC=ROOT+ "/user_logInByMac.ws";
		/**
		 * HuanPay.connect2HuanPay passes this address to the Huan payment SDK as noticeUrl.
		 */
		public static String ONLINE_PAY_NOTICE_URL=ROOT+"/wxp_HuanPay.ws";
		public static String GET_APP_DETAILS=ROOT+"/syncbusiness_getApp.ws";
		//二维码请示地址
		public static String GET_ERWEIMACODE= ROOT + "/wxp_initHuanQRcode.ws?";
		//查询支付结果
		public static String QUERY_PAYSTATUS=ROOT + "/wxp_queryHuanQRorder.ws?";
		//Launcher上报
		public static String GET_LAUNCHER_DATA = ROOT + "/syncbusiness_getChangHongData.ws";

		/**
		 * Like every other endpoint in this class, this is fixed when the class first loads and
		 * does not follow later changes to ROOT.
		 */
		public static String GET_GIVEPACKAGE=ROOT+"/standard_getGivePackage.ws";

		/**
		 * The two video hosts are absolute addresses that depend on neither ROOT nor the
		 * lexue.root property.
		 */
		public static String VIDEO_PLAY_HOST_TPS = "http://203.0.113.20:9906/";
		public static String VIDEO_PLAY_HOST_CDN = "http://media-cdn.example/ts/";

	}

	/**
	 * Form field names passed to RequestParams.addBodyParameter. Unlike the URLs they are final
	 * constants, and url is the only one whose value is upper-case.
	 */
	public static class Key {

		public static final String url = "URL";
		public static final String version = "version";
		public static final String channel = "channel";
		public static final String deviceType = "deviceType";
		public static final String device = "device";
		public static final String mac = "mac";

		public static final String pid = "pid";
		public static final String keyword = "keyword";
		public static final String parentId = "parentId";
		public static final String mediaProperty = "mediaProperty";
		public static final String classId = "classId";
		public static final String classKeyId = "classKeyId";
		public static final String type = "type";
		public static final String entityId = "entityId";
		public static final String entityName = "entityName";
		public static final String className = "className";
		public static final String packageName = "packageName";
		public static final String buyType = "buyType";

		public static final String pageNo = "pageNo";
		public static final String pageSize = "pageSize";

		public static final String orderNum = "orderNum";
		public static final String price = "price";
		public static final String paymode = "paymode";
		public static final String orderType = "orderType";
		public static final String appid = "appid";
		public static final String clientCode = "clientCode";
		public static final String huanId ="huanId";
		public static final String renew = "renew";
	}

	/**
	 * Fixed values sent in those fields or compared against server data.
	 */
	public static class Value {
		public static final String pid_home_welcome = "4197";
		public static final String pid_skin = "3384";
		// 一级目录
		public static final String parentId_rootId = "1";
		public static final String RENEW_VALUE = "true";
		// mediaProperty类型
		public static final String mediaProperty_movie = "movie";
		/**
		 * HuanPay compares a product's media property to this value, ignoring case, and a match
		 * switches buyType from "product" to "class".
		 */
		public static final String mediaProperty_zone = "zone";
		public static final String mediaProperty_app = "app";
		public static final String mediaProperty_topic = "topic";
		/**
		 * The buyType sent for every order that is not a zone product.
		 */
		public static final String buyType="product";
		/**
		 * Sent as clientCode by both the order request and the play-history request.
		 */
		public static final String clientCode_standard="standard";
		public static final String devicetype_tv="tv";
	}
}
