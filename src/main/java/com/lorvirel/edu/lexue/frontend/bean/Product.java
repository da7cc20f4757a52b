package com.lorvirel.edu.lexue.frontend.bean;

/**
 * An item for sale as parsed from JSON: pid, name, a float price, pay mode and mediaProperty, with
 * getters for all but pid.
 */
public class Product {
	public String pid;
	public String pname;
	public float price;
	public String paymode;
	public String mediaProperty;

	public String getPname() {
		return pname;
	}

	public float getPrice() {
		return price;
	}

	public String getPaymode() {
		return paymode;
	}

	public String getMediaProperty() {
		return mediaProperty;
	}
}
