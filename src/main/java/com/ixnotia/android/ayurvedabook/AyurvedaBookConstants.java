/*
 * Shared keys and ids: the intent extra for the chosen chapter index, the options menu item ids,
 * and the preferences file and key that hold bookmarks.
 */
package com.ixnotia.android.ayurvedabook;

public interface AyurvedaBookConstants {
	public static final String KEY_BOOK = "singleton_book";
	
	public static final String KEY_SEL_ITEM_IDX = "selected_chapter_idx";
	
	public static final int MENU_BOOKMARK = 100;
	public static final int MENU_PREV = 101;
	public static final int MENU_NEXT = 102;
	
	public static final String PREFS_NAME = "MyPrefsFile";
	public static final String PREFS_KEY_BM = "prefs_ayurBMs";
}
