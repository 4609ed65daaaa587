/*
 * Displays a banner ad and a filterable list of the chapter labels in head_array_29, and launches
 * the detail screen for the chosen chapter. onCreate sets the layout, then fills in the ad, the
 * action bar title and the list. On a tap the label shown in that row is looked up in the
 * unfiltered array, and its index travels in the intent.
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

/**
 * Chapter list for this book; a tap starts Detail29Activity with the row index under "head".
 */
public class Book29Activity extends ActionBarActivity {
/**
 * Holds the support action bar once onCreate has fetched it. It is null before then.
 */
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book29);

		// The banner loads with a request built from defaults. Nothing in the list or the tap
		// handling depends on it.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.job);

		this.setTitle("");

		final ListView listView_29 = (ListView) findViewById(R.id.listView29);
		listView_29.setAdapter(new ArrayAdapter<String>(Book29Activity.this,
		android.R.layout.simple_list_item_1, head_array_29));
		// Typing "4" keeps Capítulo 4, 40, 41 and 42. Position 3 then holds "Capítulo 42", and
		// indexOf below sends 41.
		listView_29.setTextFilterEnabled(true);
		listView_29.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book29Activity.this, Detail29Activity.class);
		// Zero-based: "Capítulo 1" sends 0, "Capítulo 42" sends 41.
		intent.putExtra("head", Arrays.asList(head_array_29).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});
	}
	/**
	 * 42 entries. It is initialized at construction, so it exists before onCreate reads it.
	 */
	private String[] head_array_29 = { "Capítulo 1","Capítulo 2","Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6",
		"Capítulo 7","Capítulo 8","Capítulo 9","Capítulo 10","Capítulo 11","Capítulo 12",
		"Capítulo 13","Capítulo 14","Capítulo 15","Capítulo 16","Capítulo 17","Capítulo 18",
		"Capítulo 19","Capítulo 20","Capítulo 21","Capítulo 22","Capítulo 23","Capítulo 24",
		"Capítulo 25","Capítulo 26","Capítulo 27","Capítulo 28","Capítulo 29","Capítulo 30",
		"Capítulo 31","Capítulo 32","Capítulo 33","Capítulo 34","Capítulo 35","Capítulo 36",
		"Capítulo 37","Capítulo 38","Capítulo 39","Capítulo 40","Capítulo 41","Capítulo 42"
		};

}
