/*
 * Two helpers around playback. addPlayHistory reports a watched package to the history endpoint.
 * playVideo turns a package's media list into the player's playlist, records a "playVideo" Umeng
 * event with the package name, and launches EduPlayerActivity.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.app.Activity;
import android.content.Intent;

import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.Details;
import com.lorvirel.edu.lexue.frontend.bean.Media;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.Product;
import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerUtil {
	/**
	 * Sends the huanId, the product's pid and name, and class details as form fields. The reply is
	 * only logged, and a failure is ignored without telling the user.
	 */
	public static void addPlayHistory(Product product,ClassInfo info,PackageInfo packageInfo,String huanId){
		RequestParams requestParams=new RequestParams();
		requestParams.addBodyParameter(Param.Key.huanId,huanId);
		requestParams.addBodyParameter(Param.Key.pid, product.pid);
		requestParams.addBodyParameter(Param.Key.packageName, product.pname);
		requestParams.addBodyParameter(Param.Key.clientCode, Param.Value.clientCode_standard);
		// When both packageInfo and info are given, classKeyId is added twice: first from the
		// package, then from the class.
		if(packageInfo!=null){
			requestParams.addBodyParameter(Param.Key.classKeyId, packageInfo.getClass_key_id());
			requestParams.addBodyParameter(Param.Key.type, packageInfo.getMediaProperty());
			LogUtils.i("classKeyId="+packageInfo.getClass_key_id());
			LogUtils.i("type="+packageInfo.getMediaProperty());
		}
		if(info!=null){
			requestParams.addBodyParameter(Param.Key.classKeyId, info.keyid);
			requestParams.addBodyParameter(Param.Key.classId, info.id);
			requestParams.addBodyParameter(Param.Key.className, info.name);
			LogUtils.i("classKeyId="+info.keyid);
			LogUtils.i("classId="+info.id);
			LogUtils.i("className="+info.name);
		}else{
			requestParams.addBodyParameter(Param.Key.classKeyId, "");
			requestParams.addBodyParameter(Param.Key.classId, "");
			requestParams.addBodyParameter(Param.Key.className, "");
		}
		GlobalMethod.loadData(Param.Url.ADD_HISTORY, requestParams, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				LogUtils.i("ADD HISTORY="+response.result);
			}
		});
	}
	/**
	 * position is the index in details.getInfo() where playback starts, passed on as playIndex.
	 * details and its package info must be non-null, because both are dereferenced before any
	 * check.
	 */
	public static void playVideo(Activity context,Details details,int position){
		List<Media> list = details.getInfo();
		LogUtils.i("playVideo="+list.size()+"   Pname:"+details.getPackageInfo().getPname());
		/**
		 * 播放视频 统计信息
		 * **/
		HashMap<String,String> map=new HashMap<String, String>();
		map.put("name", details.getPackageInfo().getPname());
		MobclickAgent.onEvent(context, "playVideo", map);

		ArrayList<MediaBean> playList = new ArrayList<MediaBean>();
		// Each media item is copied in the same order as the source list, so position points at
		// the same item in both lists. Every copy is marked isBuy "0".
		for(Media m:list){
			MediaBean media = new MediaBean();
			media.name = m.name;
			media.isBuy = "0";
			media.playUrl = m.playURL;
			LogUtils.i("playUrl="+media.playUrl);
			playList.add(media);
		}
		Intent intent = new Intent(context, EduPlayerActivity.class);
		intent.putParcelableArrayListExtra("playList",playList);
		intent.putExtra("playIndex",position);
		// The player is started for a result with request code 100, so the calling Activity
		// receives its result in onActivityResult under that code.
		context.startActivityForResult(intent, 100);
	}
}
