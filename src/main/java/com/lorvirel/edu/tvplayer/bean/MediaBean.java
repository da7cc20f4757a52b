/*
 * Parcelable video entry with name, isBuy and playUrl, so a list of them can travel to the player
 * as an intent extra.
 */
package com.lorvirel.edu.tvplayer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {
	public String name;
	public String isBuy;
	public String playUrl;

	public MediaBean() {
	}

	/**
	 * Reads the strings in the order writeToParcel writes them. A new field must be added to both
	 * in step, or the values shift into the wrong fields.
	 */
	private MediaBean(Parcel in) {
		name = in.readString();
		isBuy = in.readString();
		playUrl = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(isBuy);
		dest.writeString(playUrl);
	}

	public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
		@Override
		public MediaBean createFromParcel(Parcel in) {
			return new MediaBean(in);
		}

		@Override
		public MediaBean[] newArray(int size) {
			return new MediaBean[size];
		}
	};
}
