/*
 * Table of contents tab: lists every chapter of the shared book and opens the detail screen for
 * the chapter tapped.
 */
package com.ixnotia.android.ayurvedabook;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixnotia.android.ayurvedabook.domain.Book;
import com.ixnotia.android.ayurvedabook.utils.BookXMLParser;

public class ChapterListActivity extends ListActivity {
	
	public static Book singletonBook;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_list);
		
		// The adapter is backed by the book's own toc list, so row positions equal chapter
		// indices.
		ChapterArrayAdapter chAA = new ChapterArrayAdapter(getBaseContext(), 
				R.layout.chapter_item, BookXMLParser.getSingletonBookInstance(this.getBaseContext()).getToc());
		
		setListAdapter(chAA);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, ChapterDetailActivity.class);
		// The detail screen reads this position back under the same key and uses it as the chapter
		// index.
		i.putExtra(AyurvedaBookConstants.KEY_SEL_ITEM_IDX, position);
	
		startActivity(i);
	}
	
}
