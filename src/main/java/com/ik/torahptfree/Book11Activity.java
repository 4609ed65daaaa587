/*
 * Shows a banner ad and a filterable list of 25 chapter labels under the bar title from
 * R.string.kings2, then opens Detail11Activity for the tapped row. onCreate does all the setup
 * once: it loads the ad, titles the bar, and binds head_array_11 to listView11. Its click listener
 * looks up the tapped label in the array and sends the position found as the "head" extra.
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

public class Book11Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book11);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		AdRequest request = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
		.build();

		// If the theme provides no action bar, getSupportActionBar returns null and setTitle on
		// the next line throws.
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.kings2);

		this.setTitle("");
		
		final ListView listView_11 = (ListView) findViewById(R.id.listView11);
		listView_11.setAdapter(new ArrayAdapter<String>(Book11Activity.this,
		android.R.layout.simple_list_item_1, head_array_11));
		// Typing filters rows by prefix on the label or on any of its words, ignoring case; typing
		// 2 leaves Capítulo 2 and 20 to 25, seven rows, and tapping Capítulo 20 still sends 19.
		listView_11.setTextFilterEnabled(true);
		listView_11.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book11Activity.this, Detail11Activity.class);
		// "head" is the tapped row's zero-based index, from 0 ("Capítulo 1") to 24 ("Capítulo
		// 25"). With filtering active the row's label still finds its index.
		intent.putExtra("head", Arrays.asList(head_array_11).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});

	}
	/**
	 * The array order defines the index sent to Detail11Activity, so reordering or inserting
	 * labels changes which chapter each row opens.
	 */
	private String[] head_array_11 = { "Capítulo 1","Capítulo 2",
		"Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6","Capítulo 7","Capítulo 8",
		"Capítulo 9","Capítulo 10","Capítulo 11","Capítulo 12","Capítulo 13","Capítulo 14", "Capítulo 15",
		"Capítulo 16","Capítulo 17","Capítulo 18","Capítulo 19","Capítulo 20","Capítulo 21",  "Capítulo 22",
		"Capítulo 23", "Capítulo 24", "Capítulo 25"};
}
