/*
 * Opens chapter screens for each book in Phone.BOOKS and checks their title, loaded HTML, layout
 * and the player's course through play, stop, replay and close. The player runs under
 * DeviceMediaPlayer, which keeps the last source address and makes each stream a minute long. The
 * tests read each activity's url_array_1 and mPlayer fields by reflection and compare them with
 * what that shadow recorded. PREFIXES ties each book to the letters that begin its raw text and
 * recording names.
 */
package com.ik.torahptfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

	/** Each book's raw file prefix, in the order of Phone.BOOKS. */
	private static final String[] PREFIXES = { "n", "l", "m", "k", "j", "o", "p", "q", "r", "s",
			"t", "u", "v", "w", "x", "b", "a", "c", "d", "e", "f", "g", "h", "i", "y", "z", "ba",
			"bb" };

	@Test
	public void openingAChapterShowsItsBookAndText() {
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			Activity main = Phone.launch();
			String title = ((Button) main.findViewById(Phone.id(main, "book" + Phone.BOOKS[i])))
					.getText().toString();
			Activity chapter = Phone.tapRow(Phone.tapBook(main, Phone.BOOKS[i]), Phone.CHAPTERS[i] - 1);

			assertEquals(title, ((ActionBarActivity) chapter).getSupportActionBar().getTitle());
			// The HTML given to loadDataWithBaseURL must equal one h3 line plus a newline,
			// "<title>, Capítulo n", so this checks which raw file was read, not how it renders.
			assertEquals("<h3>" + title + ", Capítulo " + Phone.CHAPTERS[i] + "</h3>\n",
					shadowOf(webView(chapter)).getLastLoadDataWithBaseURL().data);
			// Laid out, the text takes the room from the buttons to the bottom of the screen (the
			// host's WebView is measured but not placed).
			View buttons = (View) chapter.findViewById(R.id.play).getParent();
			assertEquals(title, ((View) buttons.getParent()).getHeight() - buttons.getBottom(),
					webView(chapter).getMeasuredHeight());
		}
	}

	@Test
	public void playStreamsTheChapterStopStopsAndClosingReleases() throws Exception {
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			Activity chapter = Phone.openChapter(Phone.BOOKS[i], Phone.CHAPTERS[i]);
			String url = urls(chapter)[Phone.CHAPTERS[i] - 1];

			chapter.findViewById(R.id.play).performClick();
			// A click only calls prepareAsync; idling the main looper lets onPrepared run, and its
			// start makes isPlaying true.
			shadowOf(Looper.getMainLooper()).idle();
			MediaPlayer player = player(chapter);
			assertEquals(url, ((DeviceMediaPlayer) Shadow.extract(player)).path);
			// The last chapter's recording ends in the prefix plus CHAPTERS[i] - 1; for the "m"
			// book with 27 entries that is m26.mp3.
			assertTrue(url.endsWith("/" + PREFIXES[i] + (Phone.CHAPTERS[i] - 1) + ".mp3"));
			assertTrue(url, player.isPlaying());

			chapter.findViewById(R.id.stop).performClick();
			assertFalse(player.isPlaying());

			Phone.close(chapter);
			// Closing must run onDestroy, which releases the player (shadow state END) and clears
			// the field.
			assertEquals(ShadowMediaPlayer.State.END,
					((ShadowMediaPlayer) Shadow.extract(player)).getState());
			assertNull(player(chapter));
		}
	}

	@Test
	public void playWhilePlayingStartsTheStreamAgain() throws Exception {
		Activity chapter = Phone.openChapter(1, 3);
		chapter.findViewById(R.id.play).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The source is set once, so no failure is shown.
		assertNull(ShadowToast.getTextOfLatestToast());

		chapter.findViewById(R.id.play).performClick();
		// The second tap stops and resets the playing player before setting the same source again,
		// so nothing plays until the next prepare completes.
		assertFalse(player(chapter).isPlaying());
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(player(chapter).isPlaying());
		assertEquals(urls(chapter)[2], ((DeviceMediaPlayer) Shadow.extract(player(chapter))).path);
	}

	@Test
	public void playAgainWhileBufferingAfterStopAndAtTheEndPlaysTheChapter() throws Exception {
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			Activity list = Phone.tapBook(Phone.launch(), Phone.BOOKS[i]);
			Activity earlier = Phone.tapRow(list, 1);
			MediaPlayer earlierPlayer = player(earlier);
			Activity chapter = Phone.tapRow(list, 0);
			// Each screen has its own player: closing the earlier one releases its player only.
			Phone.close(earlier);
			assertEquals(ShadowMediaPlayer.State.END,
					((ShadowMediaPlayer) Shadow.extract(earlierPlayer)).getState());
			View play = chapter.findViewById(R.id.play);

			play.performClick();
			// The second tap comes while the player is still preparing, so it takes the reset
			// branch; after one idle the chapter must still be playing.
			play.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("again while buffering", player(chapter).isPlaying());

			chapter.findViewById(R.id.stop).performClick();
			play.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("after Stop", player(chapter).isPlaying());

			// Streams last 60000 ms here, so two minutes of idling runs past the end, and Play
			// must then start the same chapter again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
			assertFalse(player(chapter).isPlaying());
			play.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("after the end", player(chapter).isPlaying());
			assertEquals(urls(chapter)[0], ((DeviceMediaPlayer) Shadow.extract(player(chapter))).path);
			// A count of zero means no "Buffering..." catch branch in Play ran in any of these
			// sequences.
			assertEquals(0, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void everyChapterHasItsTextAndRecording() throws Exception {
		Activity main = Phone.launch();
		for (int i = 0; i < Phone.BOOKS.length; i++) {
			for (int head = 0; head < Phone.CHAPTERS[i]; head++) {
				// getIdentifier returns 0 when no raw resource has that name, so each chapter
				// index needs its own text file.
				assertNotEquals(PREFIXES[i] + head, 0, main.getResources()
						.getIdentifier(PREFIXES[i] + head, "raw", main.getPackageName()));
			}
			// The activity is only constructed, not created, which is enough because url_array_1
			// is filled by its field initializer.
			Activity chapter = Robolectric.buildActivity(
					Class.forName("com.ik.torahptfree.Detail" + Phone.BOOKS[i] + "Activity")
							.asSubclass(Activity.class)).get();
			assertEquals(Phone.CHAPTERS[i], urls(chapter).length);
			for (int head = 0; head < Phone.CHAPTERS[i]; head++) {
				assertTrue(urls(chapter)[head], urls(chapter)[head].endsWith("/" + PREFIXES[i] + head + ".mp3"));
			}
		}
	}

	private static WebView webView(Activity chapter) {
		// Strips every non-digit from the class name, so Detail39Activity looks up the view named
		// "webView39".
		return (WebView) chapter.findViewById(Phone.id(chapter, "webView"
				+ chapter.getClass().getSimpleName().replaceAll("\\D", "")));
	}

	private static String[] urls(Activity chapter) throws Exception {
		// The fields are package-private, and this test shares their package, so no setAccessible
		// call is needed.
		return (String[]) chapter.getClass().getDeclaredField("url_array_1").get(chapter);
	}

	private static MediaPlayer player(Activity chapter) throws Exception {
		return (MediaPlayer) chapter.getClass().getDeclaredField("mPlayer").get(chapter);
	}
}
