/*
 * Top-level tabbed screen hosting two activities, the table of contents and the bookmark list,
 * with the TOC tab shown first. After building the tabs it loads saved bookmarks from private
 * preferences into the bookmark singleton. That step parses the book as well when stored bookmarks
 * exist and the book is not yet loaded.
 */
package com.ixnotia.android.ayurvedabook;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.ixnotia.android.ayurvedabook.utils.BookmarkUtil;

public class MainWindowActivity extends TabActivity {
	private TabHost mTabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mTabHost = getTabHost();

		// Tab for TOC
		Intent tocIntent = new Intent(getBaseContext(), ChapterListActivity.class);
		// Tab for Bookmarks
		Intent bmIntent = new Intent(getBaseContext(), BookmarkListActivity.class);

		// Each tab runs its activity from an intent. The order tabs are added gives them indices 0
		// and 1, which setCurrentTab refers to.
		mTabHost.addTab(mTabHost.newTabSpec("tab_toc")
				.setIndicator("TOC",
						getResources().getDrawable(R.drawable.tab_icon_toc))
						.setContent(tocIntent));

		mTabHost.addTab(mTabHost.newTabSpec("tab_bm")
				.setIndicator("Bookmarks", 
						getResources().getDrawable(R.drawable.tab_icon_star))
				.setContent(bmIntent));

		//set TOC tab as default (zero based)
		mTabHost.setCurrentTab(0);

		// The listener body is empty, so switching tabs triggers no extra work here.
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
			}
		});
		
		//retrieve previously bookmarked values
		BookmarkUtil.getSingletonInstance().retrieveBookmarks(this.getSharedPreferences(AyurvedaBookConstants.PREFS_NAME, MODE_PRIVATE), getBaseContext());
	}
}
