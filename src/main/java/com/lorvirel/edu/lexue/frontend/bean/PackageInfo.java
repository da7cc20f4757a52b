/*
 * A Product that carries one more string, class_key_id.
 */
package com.lorvirel.edu.lexue.frontend.bean;

public class PackageInfo extends Product {
	public String class_key_id;

	public String getClass_key_id() {
		return class_key_id;
	}
}
