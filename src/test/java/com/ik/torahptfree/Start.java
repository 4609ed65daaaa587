/*
 * Drives the app from the command line through the Phone helpers: it launches the home screen,
 * taps a book, optionally filters its list, then opens a chapter row. Each word after the chapter
 * is a player step, run in order on that chapter screen. Screens are printed by walking their view
 * tree. Player state is read back from the activity's player and its shadow. The steps "wait" and
 * "end" and the final pass all drain the shared main looper.
 */
package com.ik.torahptfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, and does a user's taps:
 * mvn -B -q test -Dtest=Start -Dapp.args="BOOK CHAPTER [play|stop|wait|end ...]" [-Dapp.type=TEXT].
 * Without app.args it shows the home screen; with app.type, TEXT is typed into the list first and
 * CHAPTER counts the rows left. Each screen is printed as it shows, and the player after each step
 * and once buffering is done.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Without app.args this yields a single empty word, so args[0] is empty and only the home
		// screen prints; trim keeps a leading space from producing an empty first word, e.g. " 3 2
		// play" gives [3, 2, play].
		String[] args = System.getProperty("app.args", "").trim().split("\\s+");
		Activity main = Phone.launch();
		print(main);
		if (args[0].isEmpty()) {
			return;
		}
		Activity book = Phone.tapBook(main, Integer.parseInt(args[0]));
		print(book);
		String typed = System.getProperty("app.type", "");
		if (!typed.isEmpty()) {
			Phone.type(Phone.list(book), typed);
			System.out.println("[typed] " + typed);
			print(book);
		}
		// CHAPTER counts from 1 and becomes a 0-based row; after typing, rows are those the filter
		// left, so 1 is the first match.
		Activity chapter = Phone.tapRow(book, Integer.parseInt(args[1]) - 1);
		print(chapter);
		for (int i = 2; i < args.length; i++) {
			if (args[i].equals("play")) {
				chapter.findViewById(R.id.play).performClick();
			} else if (args[i].equals("stop")) {
				chapter.findViewById(R.id.stop).performClick();
			} else if (args[i].equals("wait")) {
				shadowOf(Looper.getMainLooper()).idle();
			} else if (args[i].equals("end")) {
				// Unlike idle, which runs only tasks already due, this moves the looper clock two
				// minutes on, so delayed callbacks fire too.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
			}
			printPlayer(chapter, args[i]);
		}
		if (args.length > 2) {
			// Runs callbacks posted by the last step, such as buffering finishing, before the
			// final print.
			shadowOf(Looper.getMainLooper()).idle();
			printPlayer(chapter, "then");
		}
	}

	private static void printPlayer(Activity chapter, String step) throws Exception {
		// The player is read from the activity's mPlayer field by reflection, and its shadow
		// supplies the path it was given.
		MediaPlayer player = (MediaPlayer) chapter.getClass().getDeclaredField("mPlayer").get(chapter);
		DeviceMediaPlayer device = Shadow.extract(player);
		System.out.println("[" + step + "] toast: " + ShadowToast.getTextOfLatestToast() + ", data source: "
				+ device.path + ", playing: " + player.isPlaying());
	}

	private static void print(Activity screen) {
		CharSequence title = ((ActionBarActivity) screen).getSupportActionBar().getTitle();
		System.out.println("=== " + screen.getClass().getSimpleName() + ": " + title);
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// ListView and WebView are ViewGroups, so they must be matched before the ViewGroup case,
		// which recurses into children.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("  row " + i + ": " + list.getItemAtPosition(i));
			}
			// The count covers every adapter row; the child count covers only the rows laid out on
			// screen.
			System.out.println("  on screen: " + list.getChildCount() + " rows, " + list.getHeight() + " px high");
		} else if (view instanceof WebView) {
			System.out.println("  text: " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.trim());
			System.out.println("  text height: " + view.getMeasuredHeight() + " px");
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			String links = "";
			if (text instanceof Spanned) {
				for (URLSpan link : ((Spanned) text).getSpans(0, text.length(), URLSpan.class)) {
					links += " -> " + link.getURL();
				}
			}
			System.out.println("  [" + text + "]" + links);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
