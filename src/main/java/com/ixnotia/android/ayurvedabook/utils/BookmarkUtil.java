/*
 * Process-wide set of bookmarked chapters, keyed by the chapter's order as a decimal string, so
 * bookmarking one chapter twice keeps a single entry. Changes stay in memory until storeBookmarks
 * writes the keys to preferences as a comma-separated string. retrieveBookmarks reads that string
 * back and looks up each index in the shared book.
 */
package com.ixnotia.android.ayurvedabook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotia.android.ayurvedabook.AyurvedaBookConstants;
import com.ixnotia.android.ayurvedabook.domain.Chapter;

import java.util.HashMap;

public class BookmarkUtil {

	private HashMap<String, Chapter> bookmarkMap;
	
	private static BookmarkUtil singletonInstance;
	
	private BookmarkUtil(){}
	
	public static BookmarkUtil getSingletonInstance(){
		if(singletonInstance == null){
			singletonInstance = new BookmarkUtil();
			// The map is created together with the instance, so the other methods can use it
			// without a null check.
			singletonInstance.bookmarkMap = new HashMap<String, Chapter>();
		}
		
		return singletonInstance;
	}
	
	public void addBookmark(Chapter aChapter){
		if(aChapter != null){
			// Chapter order 3 becomes key "3", the same form retrieveBookmarks later parses.
			bookmarkMap.put(""+aChapter.getOrder(), aChapter);
		}
	}
	
	public HashMap<String, Chapter> getBookmarkMap(){
		return bookmarkMap;
	}
	
	public void removeBookmark(Chapter aChapter){
		if(aChapter != null){
			bookmarkMap.remove(""+aChapter.getOrder());
		}
	}
	
	public int size(){
		return bookmarkMap.size();
	}
	
	public void storeBookmarks(SharedPreferences settings){
		// An empty map writes "", so a removed last bookmark stays removed after a restart.
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(AyurvedaBookConstants.PREFS_KEY_BM, this.getCSVChapterIndices());
		
		// Commit the edits!
		editor.commit();
	}
	
	public void retrieveBookmarks(SharedPreferences settings, Context aContext){
		
		String csvIdx = settings.getString(AyurvedaBookConstants.PREFS_KEY_BM, "");
		// Entries are added to what the map already holds. Nothing is cleared first.
		if(!csvIdx.equals("")){
			// For example, "0,3," splits into "0" and "3", because split drops trailing empty
			// strings. The empty check below skips empties from leading or doubled commas.
			String[] csvIdArray = csvIdx.split(",");
			for(String idx : csvIdArray){
				if(!idx.equals("")){
					Chapter chap = BookXMLParser.getSingletonBookInstance(aContext).chapterAtIndex(Integer.parseInt(idx));
					// Indices the current book does not contain are skipped.
					if(chap != null){
						bookmarkMap.put(idx, chap);
					}
				}
			}
		}
	}
	
	private String getCSVChapterIndices(){
		StringBuffer sb = new StringBuffer("");
		//iterate through the hashmap
		for(String idxStr : bookmarkMap.keySet()){
			sb.append(idxStr).append(",");
		}
		
		return sb.toString();
	}
		
}
