/*
 * Holds the order number of one order as a string.
 */
package com.lorvirel.edu.lexue.frontend.bean;

public class OrderProduct {
	public String orderNum;
}
