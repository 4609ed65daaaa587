/*
 * Shows a banner ad and a filterable list of 22 chapter labels under the bar title from
 * R.string.kings1, then opens Detail10Activity for the tapped row. All wiring happens once in
 * onCreate: it loads the ad, sets the bar title, binds head_array_10 to listView10 through an
 * ArrayAdapter, and installs a click listener. The listener turns the tapped label back into its
 * array index and sends that index as the "head" extra.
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

public class Book10Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book10);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		AdRequest request = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
		.build();

		// getSupportActionBar returns null when the theme gives this activity no action bar, and
		// the next line would then throw, so the theme must supply one.
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.kings1);

		this.setTitle("");
		
		final ListView listView_10 = (ListView) findViewById(R.id.listView10);
		listView_10.setAdapter(new ArrayAdapter<String>(Book10Activity.this,
		android.R.layout.simple_list_item_1, head_array_10));
		// With filtering on, typing keeps only labels whose whole text, or any space-separated
		// word, starts with the typed text, ignoring case; typing 1 leaves Capítulo 1 and Capítulo
		// 10 to 19, eleven rows.
		listView_10.setTextFilterEnabled(true);
		listView_10.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book10Activity.this, Detail10Activity.class);
		// "head" is the zero-based row: "Capítulo 1" sends 0, "Capítulo 22" sends 21. While the
		// text filter narrows the list, the tapped row's label still finds its index.
		intent.putExtra("head", Arrays.asList(head_array_10).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});

	}
	/**
	 * The field initializer fills this before onCreate runs, so the adapter and listener find it
	 * ready; each label is distinct, so indexOf maps a label to exactly one position.
	 */
	private String[] head_array_10 = { "Capítulo 1","Capítulo 2",
		"Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6","Capítulo 7","Capítulo 8", "Capítulo 9","Capítulo 10","Capítulo 11",
		"Capítulo 12","Capítulo 13","Capítulo 14","Capítulo 15","Capítulo 16", "Capítulo 17",
		"Capítulo 18","Capítulo 19","Capítulo 20","Capítulo 21","Capítulo 22"};
}
