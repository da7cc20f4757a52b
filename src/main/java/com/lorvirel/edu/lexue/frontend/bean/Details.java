/*
 * Details of one package as fastjson fills its public fields: the package being sold and its
 * ordered list of videos.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.util.List;

public class Details {
	public PackageInfo packageInfo;
	public List<Media> info;

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public List<Media> getInfo() {
		return info;
	}
}
