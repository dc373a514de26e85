/*
 * Holds no state and has only a no-argument constructor.
 */
package com.ixnotia.android.ayurvedabook.domain;

public class Bookmark {

	public Bookmark(){}
	
}
