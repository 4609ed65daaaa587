/*
 * Shows a banner ad and a filterable list of 150 chapter labels under the bar title from
 * R.string.psalms, then opens Detail28Activity for the tapped row. onCreate requests the ad, sets
 * the bar title, and binds head_array_28 to listView28 through an ArrayAdapter. The click listener
 * looks up the tapped row's label in head_array_28 and passes the position found as the "head"
 * extra. Because that lookup goes through the labels, the position in the array, not the row on
 * screen, is what the detail screen receives.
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

public class Book28Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book28);

		// loadAd returns at once and the banner fills in when the ad arrives, so the list below is
		// usable before any ad shows.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		AdRequest request = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
		.build();

		// The theme must give this activity an action bar; otherwise getSupportActionBar returns
		// null and setTitle throws.
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.psalms);

		this.setTitle("");
		
		final ListView listView_28 = (ListView) findViewById(R.id.listView28);
		listView_28.setAdapter(new ArrayAdapter<String>(Book28Activity.this,
		android.R.layout.simple_list_item_1, head_array_28));
		// Filtering matches the start of the label or of any space-separated word, ignoring case;
		// typing 12 leaves Capítulo 12 and 120 to 129, eleven rows, and tapping Capítulo 121 sends
		// 120 rather than the on-screen row 1.
		listView_28.setTextFilterEnabled(true);
		listView_28.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		// Naming the class explicitly sends this intent straight to Detail28Activity, with no
		// intent-filter matching.
		Intent intent = new Intent();
		intent.setClass(Book28Activity.this, Detail28Activity.class);
		intent.putExtra("head", Arrays.asList(head_array_28).indexOf(parent.getItemAtPosition(position)));
		// "head" carries the zero-based row: "Capítulo 1" sends 0, "Capítulo 150" sends 149. Once
		// typing filters the list, the row's label still finds its index in head_array_28.
		startActivity(intent);


		}
		});

	}
	/**
	 * The 150 labels are distinct and in chapter order, so indexOf always finds exactly one match
	 * and each index is the chapter number minus one, from 0 to 149. The lookup scans the array
	 * from the start on every tap, so the cost grows with the list length. Inserting, removing or
	 * reordering labels shifts the index sent for every later chapter.
	 */
	private String[] head_array_28 = { "Capítulo 1","Capítulo 2",
		"Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6","Capítulo 7","Capítulo 8",
		"Capítulo 9","Capítulo 10","Capítulo 11","Capítulo 12","Capítulo 13","Capítulo 14", "Capítulo 15",
		"Capítulo 16","Capítulo 17","Capítulo 18","Capítulo 19","Capítulo 20", "Capítulo 21",
		"Capítulo 22","Capítulo 23","Capítulo 24","Capítulo 25", "Capítulo 26","Capítulo 27",
		"Capítulo 28","Capítulo 29","Capítulo 30","Capítulo 31",  "Capítulo 32","Capítulo 33",
		"Capítulo 34","Capítulo 35","Capítulo 36","Capítulo 37",  "Capítulo 38","Capítulo 39",
		"Capítulo 40","Capítulo 41","Capítulo 42","Capítulo 43",  "Capítulo 44","Capítulo 45",
		"Capítulo 46","Capítulo 47","Capítulo 48","Capítulo 49",  "Capítulo 50","Capítulo 51",
		"Capítulo 52","Capítulo 53","Capítulo 54","Capítulo 55",  "Capítulo 56","Capítulo 57",
		"Capítulo 58","Capítulo 59","Capítulo 60","Capítulo 61",  "Capítulo 62","Capítulo 63",
		"Capítulo 64","Capítulo 65","Capítulo 66","Capítulo 67",  "Capítulo 68","Capítulo 69",
		"Capítulo 70","Capítulo 71","Capítulo 72","Capítulo 73",  "Capítulo 74","Capítulo 75",
		"Capítulo 76","Capítulo 77","Capítulo 78","Capítulo 79",  "Capítulo 80","Capítulo 81",
		"Capítulo 82","Capítulo 83","Capítulo 84","Capítulo 85",  "Capítulo 86","Capítulo 87",
		"Capítulo 88","Capítulo 89","Capítulo 90","Capítulo 91",  "Capítulo 92","Capítulo 93",
		"Capítulo 94","Capítulo 95","Capítulo 96","Capítulo 97",  "Capítulo 98","Capítulo 99",
		"Capítulo 100","Capítulo 101","Capítulo 102","Capítulo 103",  "Capítulo 104","Capítulo 105",
		"Capítulo 106","Capítulo 107","Capítulo 108","Capítulo 109",  "Capítulo 110","Capítulo 111",
		"Capítulo 112","Capítulo 113","Capítulo 114","Capítulo 115",  "Capítulo 116","Capítulo 117",
		"Capítulo 118","Capítulo 119","Capítulo 120","Capítulo 121",  "Capítulo 122","Capítulo 123",
		"Capítulo 124","Capítulo 125","Capítulo 126","Capítulo 127",  "Capítulo 128","Capítulo 129",
		"Capítulo 130","Capítulo 131","Capítulo 132","Capítulo 133",  "Capítulo 134","Capítulo 135",
		"Capítulo 136","Capítulo 137","Capítulo 138","Capítulo 139",  "Capítulo 140","Capítulo 141",
		"Capítulo 142","Capítulo 143","Capítulo 144","Capítulo 145",  "Capítulo 146","Capítulo 147",
		"Capítulo 148","Capítulo 149","Capítulo 150"
		};
}
