package com.ik.torahptfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * What a phone does for the app under Robolectric: its launcher starts the app, a finger taps,
 * and each started activity is brought up as the system would.
 */
final class Phone {

	/** The home screen's books, in button order, with the chapter count of each. */
	static final int[] BOOKS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 27, 28, 29, 30,
			31, 32, 33, 34, 35, 36, 37, 38, 39 };
	static final int[] CHAPTERS = { 50, 40, 27, 36, 34, 24, 21, 31, 24, 22, 25, 66, 52, 48, 67, 4,
			150, 42, 31, 12, 8, 5, 12, 10, 10, 13, 29, 36 };

	private static final Map<Activity, ActivityController<? extends Activity>> screens =
			new HashMap<Activity, ActivityController<? extends Activity>>();

	private Phone() {
	}

	/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() {
		screens.clear();
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ik.torahptfree"));
	}

	/** Brings up the activity that the given one started last. */
	static Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity tapBook(Activity main, int book) {
		main.findViewById(id(main, "book" + book)).performClick();
		return next(main);
	}

	static Activity tapRow(Activity book, int position) {
		ListView list = list(book);
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getItemIdAtPosition(position));
		return next(book);
	}

	/** Home screen, book, chapter (counted from 1): the taps that open a chapter. */
	static Activity openChapter(int book, int chapter) {
		return tapRow(tapBook(launch(), book), chapter - 1);
	}

	static ListView list(Activity book) {
		return (ListView) book.findViewById(id(book, "listView" + book.getClass().getSimpleName()
				.replaceAll("\\D", "")));
	}

	/**
	 * Types into the list as a user does; the filter runs on its own thread and hands its result
	 * to the main one.
	 */
	static void type(ListView rows, String text) {
		int all = rows.getCount();
		rows.setFilterText(text);
		for (int wait = 0; wait < 100 && rows.getCount() == all; wait++) {
			SystemClock.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Closes the screen as Back does, down to onDestroy. */
	static void close(Activity screen) {
		screens.remove(screen).pause().stop().destroy();
	}

	static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
			screens.put(screen.setup().get(), screen);
			return screen.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
