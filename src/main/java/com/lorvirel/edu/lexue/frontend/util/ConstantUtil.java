/*
 * Static settings: a fixed IS_TEST flag and the mutable HUAN_ID, which is read when play history
 * is recorded.
 */
package com.lorvirel.edu.lexue.frontend.util;

public class ConstantUtil {
	public static final boolean IS_TEST = false;
	// empty until an account signs in
	public static String HUAN_ID = "";
}
