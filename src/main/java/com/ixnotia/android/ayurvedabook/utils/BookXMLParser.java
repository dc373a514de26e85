/*
 * Loads the book from the raw resource once and caches it in a static field shared by every
 * caller. The XML is parsed with VTD-XML. Title, author and summary come from the first match of
 * their XPath. Each /book/toc/chapter element then gives a Chapter with a name, a link and an
 * order equal to its position.
 */
package com.ixnotia.android.ayurvedabook.utils;

import android.content.Context;

import com.ixnotia.android.ayurvedabook.R;
import com.ixnotia.android.ayurvedabook.domain.Book;
import com.ixnotia.android.ayurvedabook.domain.Chapter;
import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;
import com.ximpleware.XPathEvalException;
import com.ximpleware.XPathParseException;

public class BookXMLParser {

	private static Book singletonBookInstance;

	private BookXMLParser() {}

	public static Book getSingletonBookInstance(Context aContext) {
		// Only the first call reads and parses. Later calls return the same object whatever
		// context they pass.
		if (singletonBookInstance == null) {
			byte[] byteXML = ResourceUtils.loadResToByteArray(R.raw.defaultsmartbook,
					aContext);
			singletonBookInstance = BookXMLParser.parseBookXML(byteXML);
		}
		return singletonBookInstance;
	}

	/**
	 * Parses xml of Book and returns an object of Book
	 */
	private static Book parseBookXML(byte[] xmlBytes) {
		Book newBook = new Book();
		int count = 0;

		try {
			VTDGen vg = new VTDGen();
			vg.setDoc(xmlBytes);
			vg.parse(true);
			VTDNav vn = vg.getNav();
			AutoPilot ap = new AutoPilot();
			ap.bind(vn);

			// parsing title
			ap.selectXPath("/book/title");
			ap.evalXPath();
			newBook.setTitle(vn.toString(vn.getText()));
			// Puts the cursor back at the root before the next XPath is evaluated.
			vn.toElement(VTDNav.ROOT);

			// parsing Author
			ap.selectXPath("/book/author");
			ap.evalXPath();
			newBook.setAuthor(vn.toString(vn.getText()));

			vn.toElement(VTDNav.ROOT);
			// parsing summary
			ap.selectXPath("/book/summary");
			ap.evalXPath();
			newBook.setSummary(vn.toString(vn.getText()));
			vn.toElement(VTDNav.ROOT);
			// parsing Chapters
			ap.selectXPath("/book/toc/chapter");
			while (ap.evalXPath() != -1) {
				// For each chapter in the book
				Chapter newChapter = new Chapter();
				int j = -1;
				// /chapter/name element
				if (vn.toElement(VTDNav.FIRST_CHILD, "name")) {
					j = vn.getText();
					// chapter name
					String name = vn.toString(j);
					newChapter.setName(name);
				}
				// /chapter/link element
				vn.toElement(VTDNav.NEXT_SIBLING);
				j = vn.getText();
				if (j != -1) {
					// link data
					String lnk = vn.toString(j);
					newChapter.setLink(lnk);
				}
				newBook.getToc().add(newChapter);
				// Order is the count before it is incremented, so the first chapter gets 0,
				// matching its toc index that bookmarks rely on.
				newChapter.setOrder(count);
				// Returns the cursor to the chapter element so the XPath loop continues from
				// there.
				vn.toElement(VTDNav.PARENT);
				count++;
			}

			System.out.println(" count ====> " + count);
		} catch (ParseException e) {
			System.out.println(" XML file parsing error " + "\n" + e);
		} catch (NavException e) {
			System.out.println(" Exception during navigation " + e);
		} catch (XPathParseException e) {
		} catch (XPathEvalException e) {
		}

		// When an exception is caught, the partly filled book is still returned and nothing is
		// rethrown.
		return newBook;
	}
}
