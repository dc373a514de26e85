/*
 * Serializable book model holding title, author, summary, identifier and an ordered chapter list
 * (toc), which both constructors create empty. Chapters are addressed by their position in toc,
 * which chapterAtIndex and getChapterNames read without changing.
 */
package com.ixnotia.android.ayurvedabook.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class Book implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer identifier;
	private String title;
	private String author;
	private String summary;
	private ArrayList<Chapter> toc;
	

	public Book(){
		this.toc = new ArrayList<Chapter>();
	}
	
	public Book(Integer anId, String aTitle, String anAuthor){
		this.identifier = anId;
		this.title = aTitle;
		this.author = anAuthor;
		this.toc = new ArrayList<Chapter>();
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}

	/**
	 * May set null. getChapterNames and chapterAtIndex check for null before reading.
	 */
	public void setToc(ArrayList<Chapter> toc) {
		this.toc = toc;
	}

	/**
	 * Returns the held list itself, and the parser appends chapters to it directly through this
	 * getter.
	 */
	public ArrayList<Chapter> getToc() {
		return toc;
	}

	public void setIdentifier(Integer identifier) {
		this.identifier = identifier;
	}

	public Integer getIdentifier() {
		return identifier;
	}
	
	public ArrayList<String> getChapterNames(){
		ArrayList<String> chNames = new ArrayList<String>();
		// A null or empty toc gives an empty list, never null.
		if(toc != null && toc.size() > 0){
			for(Chapter ch : toc){
				chNames.add(ch.getName());
			}	
		}
		return chNames;
	}
	
	public Chapter chapterAtIndex(int anIdx){
		// Out of range gives null instead of throwing. With 3 chapters, index 2 returns the last,
		// while 3 or -1 return null.
		if(toc != null && toc.size() > 0 && anIdx >= 0 && anIdx < toc.size()){
			return toc.get(anIdx);
		}else{
			return null;
		}
	}
}
