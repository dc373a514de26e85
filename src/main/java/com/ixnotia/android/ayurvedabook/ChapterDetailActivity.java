/*
 * Shows one chapter of the shared book: a header line "TOC > name" and the chapter's HTML asset in
 * a web view. The chapter index arrives as an intent extra from the chapter list and is kept in
 * selIdx. The Previous and Next menu items move selIdx inside the table of contents bounds and
 * then redraw. The Bookmark item opens a yes/no dialog, and confirming adds the current chapter to
 * the bookmark singleton and writes every bookmark to private preferences at once.
 */
package com.ixnotia.android.ayurvedabook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnotia.android.ayurvedabook.domain.Book;
import com.ixnotia.android.ayurvedabook.domain.Chapter;
import com.ixnotia.android.ayurvedabook.utils.BookXMLParser;
import com.ixnotia.android.ayurvedabook.utils.BookmarkUtil;

public class ChapterDetailActivity extends Activity {
	private int selIdx;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_detail);
	
		Bundle extras = getIntent().getExtras();
		// The index equals the row position tapped in the chapter list, which is also the
		// chapter's position in the book's toc.
		selIdx = extras.getInt(AyurvedaBookConstants.KEY_SEL_ITEM_IDX);
		
		showChapterWithIdx(selIdx);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add the menu items
        menu.add(0, AyurvedaBookConstants.MENU_BOOKMARK, 0, "Bookmark").setIcon(R.drawable.add);
        menu.add(0, AyurvedaBookConstants.MENU_PREV, 0, "Previous").setIcon(R.drawable.previous);
        menu.add(0, AyurvedaBookConstants.MENU_NEXT, 0, "Next").setIcon(R.drawable.next);

        // Returning true makes the menu appear. The item ids are the constants that
        // onOptionsItemSelected switches on.
        return true;  // so we can display it
    }


	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case AyurvedaBookConstants.MENU_BOOKMARK:
        	addToBookmark();
            return true;
        case AyurvedaBookConstants.MENU_PREV:
        	showPrev();
            return true;
        case AyurvedaBookConstants.MENU_NEXT:
        	showNext();
            return true;
        }
        // False passes any other item on to the default handling.
        return false;
    }
	

	/**
	 * Only id 1, which addToBookmark requests, builds a dialog. The activity creates it on first
	 * request and reuses it later.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
	    switch(id) {
	    case 1:
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage("Are you sure you want to bookmark this chapter?")
	           .setCancelable(false)
	           .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	               	// selIdx is read when Yes is clicked, not when the dialog was built, so the
	               	// chapter bookmarked is the one on screen after any Previous or Next moves.
	               	BookmarkUtil.getSingletonInstance().addBookmark(BookXMLParser.getSingletonBookInstance(ChapterDetailActivity.this.getBaseContext())
	               			.chapterAtIndex(ChapterDetailActivity.this.selIdx));
	               	Log.i("LogTag", "current bookmark count="+BookmarkUtil.getSingletonInstance().size());
	               	// Writes the whole bookmark set each time, so the stored string always matches
	               	// the in-memory map after a confirm.
	               	BookmarkUtil.getSingletonInstance().storeBookmarks(getSharedPreferences(AyurvedaBookConstants.PREFS_NAME, MODE_PRIVATE));
	               }
	           })
	           .setNegativeButton("No", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    	dialog = builder.create();
	    	break;
	    default:
	       dialog = null;
	    }
	    return dialog;
	}
	
	private void addToBookmark(){
		showDialog(1);
	}
	
	private void showNext(){
		Book aBook = BookXMLParser.getSingletonBookInstance(this.getBaseContext());
    	int count = aBook.getToc().size();
    	// Stops at the last chapter. With 5 chapters and selIdx 4, 4+1 equals count, so nothing
    	// changes.
    	if(this.selIdx+1 != count){
    		this.selIdx = this.selIdx+1;
    		this.showChapterWithIdx(this.selIdx);
    	}
	}
	
	private void showPrev(){
		// Index 0 is the first chapter, so Previous does nothing there.
		if(this.selIdx != 0){
			this.selIdx = this.selIdx-1;
			this.showChapterWithIdx(this.selIdx);
		}
	}
	
	private void showChapterWithIdx(int aChapterIdx){
		Book aBook = BookXMLParser.getSingletonBookInstance(this.getBaseContext());
		Chapter curChap = aBook.chapterAtIndex(aChapterIdx);

		TextView txtView = this.findViewById(R.id.current_chapter_name);
		String topStr = "TOC > "+curChap.getName();
		txtView.setText(topStr);
		
		WebView chDetailWebView = findViewById(R.id.chapter_web_content);
		chDetailWebView.loadUrl("file:///android_asset/"+curChap.getLink()+".html");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}
}
