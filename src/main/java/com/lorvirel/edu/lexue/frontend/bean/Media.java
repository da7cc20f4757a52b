/*
 * One video of a package: its display name and the URL it plays from.
 */
package com.lorvirel.edu.lexue.frontend.bean;

public class Media {
	public String name;
	public String playURL;
}
