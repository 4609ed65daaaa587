/*
 * Drives each book's chapter list through the Phone helpers, reading Phone.BOOKS and
 * Phone.CHAPTERS as parallel arrays by index. The list screen's title must equal the text of the
 * home button that opened it, and its row count must equal that book's CHAPTERS entry. A tapped
 * row must start that book's Detail activity with the row's chapter index as "head", and that must
 * still hold after typed text filters the rows.
 */
package com.ik.torahptfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookListTest {

	@Test
	public void eachListShowsItsChaptersUnderItsTitle() {
		Activity main = Phone.launch();
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			int book = Phone.BOOKS[i];
			Activity list = Phone.tapBook(main, book);
			String title = ((Button) main.findViewById(Phone.id(main, "book" + book))).getText().toString();

			assertEquals(title, ((ActionBarActivity) list).getSupportActionBar().getTitle());
			ListView rows = Phone.list(list);
			assertEquals(title, Phone.CHAPTERS[i], rows.getCount());
			// Laid out, the list reaches the bottom of the screen and shows its first rows.
			assertEquals(title, ((View) rows.getParent()).getHeight(), rows.getBottom());
			assertTrue(title, rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);
			// Book 15 is left out of the label checks because its rows are not all named "Capítulo
			// n"; the filter test below types a prophet's name for it.
			if (book != 15) {
				assertEquals("Capítulo 1", rows.getItemAtPosition(0));
				assertEquals("Capítulo " + Phone.CHAPTERS[i], rows.getItemAtPosition(Phone.CHAPTERS[i] - 1));
			}
		}
	}

	@Test
	public void tappingARowStartsItsChapter() {
		Activity main = Phone.launch();
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			Activity list = Phone.tapBook(main, Phone.BOOKS[i]);
			Activity chapter = Phone.tapRow(list, Phone.CHAPTERS[i] - 1);

			assertEquals("Detail" + Phone.BOOKS[i] + "Activity", chapter.getClass().getSimpleName());
			// The last row is tapped, so "head" must be the zero-based index CHAPTERS[i] - 1, e.g.
			// 26 for a book with 27 chapters.
			assertEquals(Phone.CHAPTERS[i] - 1, chapter.getIntent().getIntExtra("head", -1));
		}
	}

	@Test
	public void typingFiltersTheListAndATapOpensThatRowsChapter() {
		ListView rows = Phone.list(Phone.tapBook(Phone.launch(), 28));
		Phone.type(rows, "12");

		assertEquals(11, rows.getCount());
		// Positions are read in the filtered list, so index 10 is the eleventh remaining row, not
		// chapter 11.
		assertEquals("Capítulo 12", rows.getItemAtPosition(0));
		assertEquals("Capítulo 129", rows.getItemAtPosition(10));

		Activity main = Phone.launch();
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			Activity list = Phone.tapBook(main, Phone.BOOKS[i]);
			// The last chapter's number (the last prophet's name on book 15) leaves its rows only.
			Phone.type(Phone.list(list), Phone.BOOKS[i] == 15 ? "Malachi" : "" + Phone.CHAPTERS[i]);
			// The position tapped is in the filtered list, yet "head" must equal the full list's
			// last index, so the chapter comes from the row's item and not from its filtered
			// position.
			Activity chapter = Phone.tapRow(list, Phone.list(list).getCount() - 1);

			assertEquals(Phone.CHAPTERS[i] - 1, chapter.getIntent().getIntExtra("head", -1));
		}
	}
}
