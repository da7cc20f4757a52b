/*
 * Plain data holder with an id, a keyid and a name, all public strings.
 */
package com.lorvirel.edu.lexue.frontend.bean;

public class ClassInfo {
	public String id;
	public String keyid;
	public String name;
}
