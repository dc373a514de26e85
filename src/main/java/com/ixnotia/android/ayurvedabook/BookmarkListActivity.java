package com.ixnotia.android.ayurvedabook;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixnotia.android.ayurvedabook.domain.Chapter;
import com.ixnotia.android.ayurvedabook.utils.BookmarkUtil;

import java.util.ArrayList;

/**
 * Bookmarks tab; one row per bookmarked chapter. A long press removes the bookmark.
 */
public class BookmarkListActivity extends ListActivity {
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmark_list);
		
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				BookmarkUtil bmUtil = BookmarkUtil.getSingletonInstance();
				bmUtil.removeBookmark((Chapter)getListAdapter().getItem(position));
				bmUtil.storeBookmarks(getSharedPreferences(AyurvedaBookConstants.PREFS_NAME, MODE_PRIVATE));
				showBookmarks();
				return true;
			}
		});
	}
	
	// Bookmarks are added on the chapter screen after this tab was made, so the list is built
	// again each time the tab is shown.
	@Override
	protected void onResume() {
		super.onResume();
		showBookmarks();
	}
	
	private void showBookmarks(){
		ArrayList<Chapter> chapters = new ArrayList<Chapter>(BookmarkUtil.getSingletonInstance().getBookmarkMap().values());
		setListAdapter(new ChapterArrayAdapter(getBaseContext(), R.layout.chapter_item, chapters));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, ChapterDetailActivity.class);
		// The row's position is not the chapter's toc index; the chapter's order is.
		Chapter chap = (Chapter)getListAdapter().getItem(position);
		i.putExtra(AyurvedaBookConstants.KEY_SEL_ITEM_IDX, chap.getOrder().intValue());
	
		startActivity(i);
	}
	
}
