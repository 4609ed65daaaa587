/*
 * Shows a banner ad and a filterable list of 67 labels covering twelve books, Hosea through
 * Malachi, under the bar title from R.string.treiasar. onCreate loads the ad, titles the bar, and
 * binds head_array_15 to listView15. A tapped row's label is looked up in that array, and the
 * single flat position found is sent to Detail15Activity as the "head" extra. Each book's chapters
 * follow one another in one continuous index, so the detail screen gets no separate book or
 * chapter number.
 */
package com.ik.torahptfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class Book15Activity extends ActionBarActivity {
	ActionBar actionBar;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_book15);

			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			AdRequest request = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
			.build();

			// getSupportActionBar returns null if the theme has no action bar, and setTitle would
			// then throw, so the theme must supply one.
			actionBar = getSupportActionBar();
			actionBar.setTitle(R.string.treiasar);

			this.setTitle("");
			
			final ListView listView_15 = (ListView) findViewById(R.id.listView15);
			listView_15.setAdapter(new ArrayAdapter<String>(Book15Activity.this,
			android.R.layout.simple_list_item_1, head_array_15));
			// Filtering matches the label start or any space-separated word, ignoring case; typing
			// jonah leaves four rows, and tapping the second sends 29, since Jonah. Chapter 1 sits
			// at 28 after Hosea 14, Joel 4, Amos 9 and Obadiah 1.
			listView_15.setTextFilterEnabled(true);
			listView_15.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

			// The explicit class makes this intent go straight to Detail15Activity with no
			// intent-filter matching.
			Intent intent = new Intent();
			intent.setClass(Book15Activity.this, Detail15Activity.class);
			// The index runs across book boundaries: "Hosea. Chapter 14" sends 13, "Joel. Chapter
			// 1" sends 14, "Malachi. Chapter 3" sends 66. With the text filter active, the row's
			// label still finds its index.
			intent.putExtra("head", Arrays.asList(head_array_15).indexOf(parent.getItemAtPosition(position)));
			startActivity(intent);


			}
			});

		}
		/**
		 * Labels run book by book, so a book's first index is the sum of the chapter counts before
		 * it: Zechariah. Chapter 1 is at 14+4+9+1+4+7+3+3+3+2 = 50. Every label is distinct, so
		 * indexOf finds one position.
		 */
		private String[] head_array_15 = { "Hosea. Chapter 1","Hosea. Chapter 2",
			"Hosea. Chapter 3","Hosea. Chapter 4","Hosea. Chapter 5","Hosea. Chapter 6",
			"Hosea. Chapter 7","Hosea. Chapter 8", "Hosea. Chapter 9","Hosea. Chapter 10","Hosea. Chapter 11",
			"Hosea. Chapter 12","Hosea. Chapter 13","Hosea. Chapter 14","Joel. Chapter 1", "Joel. Chapter 2",
			"Joel. Chapter 3","Joel. Chapter 4","Amos. Chapter 1","Amos. Chapter 2","Amos. Chapter 3",
			"Amos. Chapter 4","Amos. Chapter 5","Amos. Chapter 6","Amos. Chapter 7","Amos. Chapter 8",
			"Amos. Chapter 9","Obadiah. Chapter 1","Jonah. Chapter 1","Jonah. Chapter 2","Jonah. Chapter 3",
			"Jonah. Chapter 4","Micah. Chapter 1","Micah. Chapter 2","Micah. Chapter 3","Micah. Chapter 4",
			"Micah. Chapter 5","Micah. Chapter 6","Micah. Chapter 7","Nahum. Chapter 1",
			"Nahum. Chapter 2","Nahum. Chapter 3","Habakkuk. Chapter 1",
			"Habakkuk. Chapter 2","Habakkuk. Chapter 3","Zephaniah. Chapter 1","Zephaniah. Chapter 2",
			"Zephaniah. Chapter 3","Haggai. Chapter 1","Haggai. Chapter 2","Zechariah. Chapter 1",
			"Zechariah. Chapter 2","Zechariah. Chapter 3","Zechariah. Chapter 4",
			"Zechariah. Chapter 5","Zechariah. Chapter 6","Zechariah. Chapter 7","Zechariah. Chapter 8",
			"Zechariah. Chapter 9","Zechariah. Chapter 10","Zechariah. Chapter 11","Zechariah. Chapter 12",
			"Zechariah. Chapter 13","Zechariah. Chapter 14","Malachi. Chapter 1","Malachi. Chapter 2",
			"Malachi. Chapter 3"};
}
