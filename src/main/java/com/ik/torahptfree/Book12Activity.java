/*
 * Shows a banner ad and a filterable list of 66 chapter labels under the bar title from
 * R.string.isaiah, then opens Detail12Activity for the tapped row. onCreate loads the ad, sets the
 * bar title, and binds head_array_12 to listView12. The click listener maps the tapped row's label
 * back to its position in that array and passes the position as the "head" extra, so the array
 * order is the contract with the detail screen.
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

public class Book12Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book12);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		AdRequest request = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
		.build();

		// The activity's theme must supply an action bar; otherwise getSupportActionBar returns
		// null and setTitle throws.
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.isaiah);

		this.setTitle("");
		
		final ListView listView_12 = (ListView) findViewById(R.id.listView12);
		listView_12.setAdapter(new ArrayAdapter<String>(Book12Activity.this,
		android.R.layout.simple_list_item_1, head_array_12));
		// Filtering keeps labels whose text or any word starts with the typed text, ignoring case;
		// typing 6 leaves Capítulo 6 and 60 to 66, eight rows, and tapping the last sends 65.
		listView_12.setTextFilterEnabled(true);
		listView_12.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		// The intent names its target class explicitly, so it goes straight to Detail12Activity
		// without any intent-filter matching.
		Intent intent = new Intent();
		intent.setClass(Book12Activity.this, Detail12Activity.class);
		intent.putExtra("head", Arrays.asList(head_array_12).indexOf(parent.getItemAtPosition(position)));
		// Indexes are zero-based: "Capítulo 1" sends 0, "Capítulo 66" sends 65. When the text
		// filter has narrowed the list, the row's label still finds its index.
		startActivity(intent);


		}
		});

	}
	/**
	 * Labels are distinct and in chapter order, so a label's index is always its chapter number
	 * minus one, from 0 to 65.
	 */
	private String[] head_array_12 = { "Capítulo 1","Capítulo 2",
		"Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6","Capítulo 7","Capítulo 8",
		"Capítulo 9","Capítulo 10","Capítulo 11","Capítulo 12","Capítulo 13","Capítulo 14",
		"Capítulo 15","Capítulo 16","Capítulo 17","Capítulo 18","Capítulo 19","Capítulo 20",
		"Capítulo 21","Capítulo 22","Capítulo 23","Capítulo 24","Capítulo 25","Capítulo 26",
		"Capítulo 27","Capítulo 28","Capítulo 29","Capítulo 30","Capítulo 31","Capítulo 32",
		"Capítulo 33","Capítulo 34","Capítulo 35","Capítulo 36","Capítulo 37","Capítulo 38",
		"Capítulo 39","Capítulo 40","Capítulo 41","Capítulo 42","Capítulo 43","Capítulo 44",
		"Capítulo 45","Capítulo 46","Capítulo 47","Capítulo 48","Capítulo 49","Capítulo 50",
		"Capítulo 51","Capítulo 52","Capítulo 53","Capítulo 54","Capítulo 55","Capítulo 56",
		"Capítulo 57","Capítulo 58","Capítulo 59","Capítulo 60","Capítulo 61","Capítulo 62",
		"Capítulo 63","Capítulo 64","Capítulo 65","Capítulo 66"};
}
