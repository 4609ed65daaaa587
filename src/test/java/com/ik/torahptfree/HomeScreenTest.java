/*
 * Checks where the home screen sends the user: each book button must start its Book activity, and
 * each linked text view must open one address. tapLink clicks a view's single URLSpan as
 * LinkMovementMethod would on a touch. It then takes the intent recorded on the activity's shadow,
 * so nothing is actually launched.
 */
package com.ik.torahptfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void eachBookButtonStartsItsBook() {
		Activity main = Phone.launch();
		for (int book : Phone.BOOKS) {
			// The started class is "Book" plus the same number that names the button's id.
			assertEquals("Book" + book + "Activity",
					Phone.tapBook(main, book).getClass().getSimpleName());
		}
	}

	@Test
	public void shareOpensMailWithBothDownloadLinks() {
		Intent intent = tapLink(Phone.launch(), R.id.share);

		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		String mail = intent.getDataString();
		// Sharing goes through a mailto URI whose body must name both package ids.
		assertTrue(mail.startsWith("mailto:?subject=Shalom!&body="));
		assertTrue(mail.contains("details?id=com.ik.torahptfree"));
		assertTrue(mail.contains("details?id=com.ik.torahptheb"));
	}

	@Test
	public void eachLinkOpensItsAddress() {
		Activity main = Phone.launch();
		assertEquals("https://play.google.com/store/apps/details?id=com.ik.torahptheb",
				tapLink(main, R.id.text2).getDataString());
		// Spaces and accented letters arrive percent-encoded in the data string, so the expected
		// fragments are written in that form.
		assertTrue(tapLink(main, R.id.adsfree).getDataString().contains("sem%20an%C3%BAncios"));
		assertTrue(tapLink(main, R.id.eng).getDataString().contains("English"));
		assertTrue(tapLink(main, R.id.fra).getDataString().contains("fran%C3%A7ais"));
		assertTrue(tapLink(main, R.id.rus).getDataString().startsWith(
				"https://play.google.com/store/search?q=Tanakh%20%D1%80%D1%83%D1%81"));
	}

	/** Taps the link in a text view as LinkMovementMethod does, and returns what it opened. */
	private static Intent tapLink(Activity main, int id) {
		TextView view = (TextView) main.findViewById(id);
		assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
		CharSequence text = view.getText();
		URLSpan[] links = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
		// Exactly one span is required so that links[0] is the only address a tap could open.
		assertEquals(1, links.length);
		links[0].onClick(view);
		return shadowOf(main).getNextStartedActivity();
	}
}
