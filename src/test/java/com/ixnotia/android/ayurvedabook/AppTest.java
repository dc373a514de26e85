/*
 * Drives the book's screens under Robolectric and checks what a reader sees and what gets stored.
 * Each test builds the activities it needs, clicks rows, menu items and dialog buttons, then reads
 * back views, started intents, the BookmarkUtil singleton and the bookmark string in the app's
 * shared preferences. Started activities are not run on their own, so a test passes the captured
 * intent to a newly built activity. restartProcess clears the singleton so that bookmarks seen
 * after the next MainWindowActivity setup are the ones read back from preferences.
 */
package com.ixnotia.android.ayurvedabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixnotia.android.ayurvedabook.domain.Chapter;
import com.ixnotia.android.ayurvedabook.utils.BookmarkUtil;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's jobs, each through its own activities as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Chapter names in toc order; index i here is the same index carried in intents and used for
	 * links in assertShows.
	 */
	private static final String[] NAMES = {"Introduction", "The Three Doshas", "Diet and Digestion",
			"Daily Routine", "Herbs"};

	/** A new process: BookmarkUtil's singleton is gone, the stored preferences stay. */
	@Before
	public void restartProcess() throws Exception {
		// The field name must match BookmarkUtil's private static field, or getDeclaredField
		// throws and every test fails in setup.
		Field instance = BookmarkUtil.class.getDeclaredField("singletonInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void startShowsTocTabCurrentAndBookmarksTabBeside() {
		// setupActivity runs the full create, start and resume sequence before the checks.
		MainWindowActivity main = Robolectric.setupActivity(MainWindowActivity.class);
		ShadowTabHost tabs = shadowOf(main.getTabHost());
		assertEquals("tab_toc", main.getTabHost().getCurrentTabTag());
		assertTab(tabs.getSpecByTag("tab_toc"), "TOC", R.drawable.tab_icon_toc, ChapterListActivity.class);
		assertTab(tabs.getSpecByTag("tab_bm"), "Bookmarks", R.drawable.tab_icon_star, BookmarkListActivity.class);
	}

	/**
	 * Checks a tab's label, the icon's resource id and which activity class its content intent
	 * launches.
	 */
	private void assertTab(TabHost.TabSpec spec, String label, int icon, Class<?> content) {
		assertEquals(label, shadowOf(spec).getIndicatorLabel());
		assertEquals(icon, shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
		assertEquals(content.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
	}

	@Test
	public void tocListsChapterNamesInTocOrder() {
		ChapterListActivity toc = Robolectric.setupActivity(ChapterListActivity.class);
		ListAdapter rows = toc.getListAdapter();
		assertEquals(NAMES.length, rows.getCount());
		for (int i = 0; i < NAMES.length; i++) {
			TextView row = rows.getView(i, null, toc.getListView()).findViewById(R.id.chapter_name);
			assertEquals(NAMES[i], row.getText().toString());
		}
	}

	@Test
	public void tappingTocRowOpensThatChapterAndItsPage() throws Exception {
		ChapterListActivity toc = Robolectric.setupActivity(ChapterListActivity.class);
		// Position 2 is the third row, "Diet and Digestion"; the captured intent then builds the
		// detail screen.
		toc.getListView().performItemClick(null, 2, 2);
		Intent opened = shadowOf(toc).getNextStartedActivity();
		ChapterDetailActivity detail = Robolectric.buildActivity(ChapterDetailActivity.class, opened).setup().get();
		assertShows(detail, 2);
		// Opening the asset proves the linked page exists; a missing file throws IOException and
		// fails the test.
		detail.getAssets().open("diet.html").close();
	}

	@Test
	public void nextAndPreviousMoveOneChapterAndStopAtTheEnds() {
		// Five chapters, so from 3 the first next reaches 4, the last, and a second next stays
		// there; from 0 previous stays at 0.
		ChapterDetailActivity detail = openChapter(3);
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_NEXT);
		assertShows(detail, 4);
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_NEXT);
		assertShows(detail, 4);
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_PREV);
		assertShows(detail, 3);
		detail = openChapter(0);
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_PREV);
		assertShows(detail, 0);
	}

	@Test
	public void bookmarkAsksAndOnlyYesStoresTheShownChapterOnce() {
		ChapterDetailActivity detail = openChapter(1);
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_BOOKMARK);
		// Declining must touch neither the singleton nor preferences, so the key is still absent.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, BookmarkUtil.getSingletonInstance().size());
		assertFalse(prefs().contains(AyurvedaBookConstants.PREFS_KEY_BM));

		// Moves to chapter 2 first, so the bookmark is of the shown chapter, not the one opened;
		// two confirmed bookmarks still leave one key "2" and the stored string "2,".
		shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_NEXT);
		for (int i = 0; i < 2; i++) {
			shadowOf(detail).clickMenuItem(AyurvedaBookConstants.MENU_BOOKMARK);
			clickDialog(DialogInterface.BUTTON_POSITIVE);
		}
		assertEquals(Collections.singleton("2"), BookmarkUtil.getSingletonInstance().getBookmarkMap().keySet());
		assertEquals("2,", storedBookmarks());
	}

	@Test
	public void bookmarksTabIsFreshWhenShownAndTapOpensTheChapter() {
		// The tab is built while empty; pause and resume then run onResume, which must rebuild the
		// list with the new bookmark.
		ActivityController<BookmarkListActivity> tab = Robolectric.buildActivity(BookmarkListActivity.class).setup();
		assertEquals(0, tab.get().getListAdapter().getCount());
		bookmark(3);
		tab.pause().resume();
		assertEquals(1, tab.get().getListAdapter().getCount());
		tab.get().getListView().performItemClick(null, 0, 0);
		// Row 0 holds chapter 3, so the intent must carry the chapter's order, 3, not the row
		// position 0.
		assertEquals(3, shadowOf(tab.get()).getNextStartedActivity()
				.getIntExtra(AyurvedaBookConstants.KEY_SEL_ITEM_IDX, -1));
	}

	@Test
	public void longPressRemovesThatBookmarkAndStoresTheRest() {
		bookmark(0);
		bookmark(3);
		BookmarkListActivity tab = Robolectric.setupActivity(BookmarkListActivity.class);
		// Removing row 0 of chapters 0 and 3 must leave only chapter 3, both in the list and in
		// the stored string "3,".
		longPressFirstRow(tab);
		assertEquals(1, tab.getListAdapter().getCount());
		assertEquals(Integer.valueOf(3), ((Chapter) tab.getListAdapter().getItem(0)).getOrder());
		assertEquals("3,", storedBookmarks());
	}

	@Test
	public void storedBookmarksComeBackAfterRestartAndNoneOnceAllRemoved() throws Exception {
		bookmark(1);
		// An index past the toc, as a longer book might have stored, is dropped.
		prefs().edit().putString(AyurvedaBookConstants.PREFS_KEY_BM, storedBookmarks() + "9,").commit();
		// The stored string is now "1,9,"; only the five toc indices are valid, so after reloading
		// just "1" remains.
		restartProcess();
		Robolectric.setupActivity(MainWindowActivity.class);
		assertEquals(Collections.singleton("1"), BookmarkUtil.getSingletonInstance().getBookmarkMap().keySet());

		// Removing the last bookmark must also store that, so after another restart nothing is
		// loaded.
		longPressFirstRow(Robolectric.setupActivity(BookmarkListActivity.class));
		restartProcess();
		Robolectric.setupActivity(MainWindowActivity.class);
		assertEquals(0, BookmarkUtil.getSingletonInstance().size());
	}

	private ChapterDetailActivity openChapter(int idx) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ChapterDetailActivity.class)
				.putExtra(AyurvedaBookConstants.KEY_SEL_ITEM_IDX, idx);
		return Robolectric.buildActivity(ChapterDetailActivity.class, i).setup().get();
	}

	private void assertShows(ChapterDetailActivity detail, int idx) {
		// Asset page names per toc index; the loaded URL is the asset path plus the name plus
		// ".html".
		String[] links = {"introduction", "doshas", "diet", "routine", "herbs"};
		TextView header = detail.findViewById(R.id.current_chapter_name);
		assertEquals("TOC > " + NAMES[idx], header.getText().toString());
		WebView page = detail.findViewById(R.id.chapter_web_content);
		assertEquals("file:///android_asset/" + links[idx] + ".html", shadowOf(page).getLastLoadedUrl());
	}

	private void bookmark(int idx) {
		shadowOf(openChapter(idx)).clickMenuItem(AyurvedaBookConstants.MENU_BOOKMARK);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
	}

	private void clickDialog(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// The button's listener runs through a posted message, so the main looper is drained
		// before callers read the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void longPressFirstRow(BookmarkListActivity tab) {
		ListView list = tab.getListView();
		// Calls the listener directly with a null view, which works because the listener only uses
		// the position.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(AyurvedaBookConstants.PREFS_NAME, Context.MODE_PRIVATE);
	}

	private String storedBookmarks() {
		return prefs().getString(AyurvedaBookConstants.PREFS_KEY_BM, null);
	}
}
