/*
 * Checks that launching the app opens MainActivity and that each book in Phone.BOOKS has a shown
 * Button on it, found by the id name "book" plus that book's number.
 */
package com.ik.torahptfree;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherStartsHomeScreenWithItsBookButtons() {
		Activity main = Phone.launch();

		assertTrue(main instanceof MainActivity);
		for (int book : Phone.BOOKS) {
			View button = main.findViewById(Phone.id(main, "book" + book));
			assertTrue("book" + book, button instanceof Button && button.isShown());
		}
	}
}
