/*
 * Draws each chapter of a list as one row, built from the given layout and showing only the
 * chapter name in white. ChapterListActivity builds it over the book's table of contents. getView
 * reuses a recycled row when the list passes one, otherwise inflates the layout, then fills the
 * chapter_name text view for the chapter at that position.
 */
package com.ixnotia.android.ayurvedabook;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnotia.android.ayurvedabook.domain.Chapter;

import java.util.ArrayList;

public class ChapterArrayAdapter extends ArrayAdapter<Chapter> {
	
	private final int mLayoutRes;
	private ArrayList<Chapter> mList;

	private Context context;
	
	private final LayoutInflater mInflater;

    public ChapterArrayAdapter(Context ctext, int resource, ArrayList<Chapter> objects) {
        super(ctext, resource, objects);
        mLayoutRes = resource;
        mList = objects;
        context = ctext;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view;
    	
    	// A row scrolled off screen comes back as convertView, so inflating only when it is null
    	// keeps the number of rows created small. attachToRoot is false because the ListView adds
    	// the row itself.
    	if(convertView == null){
    		view = mInflater.inflate(mLayoutRes, parent, false);
    	}else{
    		view = convertView;
    	}	
    	// Reads from the same list handed to the superclass, so position stays within the
    	// adapter's count.
    	Chapter curChap = mList.get(position);
    	
    	TextView chapterNameView = view.findViewById(R.id.chapter_name);
    	chapterNameView.setText(curChap.getName());
    	chapterNameView.setTextColor(Color.WHITE);
    	

        return view;
    }
}
