/*
 * Shows ten chapter labels under a banner ad and starts the detail screen for whichever is tapped.
 * The tapped label is looked up in the full head_array_35 so that the index sent matches the
 * chapter even after typed filtering.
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
 * Chapter list for this book; a tap starts Detail35Activity with the row index under "head".
 */
public class Book35Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book35);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.esther);

		this.setTitle("");

		final ListView listView_35 = (ListView) findViewById(R.id.listView35);
		listView_35.setAdapter(new ArrayAdapter<String>(Book35Activity.this,
		android.R.layout.simple_list_item_1, head_array_35));
		// Typing "1" leaves Capítulo 1 and 10. Position 1 is then "Capítulo 10", and indexOf below
		// sends 9, not 1.
		listView_35.setTextFilterEnabled(true);
		listView_35.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book35Activity.this, Detail35Activity.class);
		// Zero-based: "Capítulo 1" sends 0, "Capítulo 10" sends 9.
		intent.putExtra("head", Arrays.asList(head_array_35).indexOf(parent.getItemAtPosition(position)));
		// This list stays beneath the detail screen, so Back returns to it.
		startActivity(intent);


		}
		});
	}
	/**
	 * 10 entries. It is initialized at construction, so it exists before onCreate reads it.
	 */
	private String[] head_array_35 = { "Capítulo 1","Capítulo 2","Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6",
		"Capítulo 7","Capítulo 8","Capítulo 9","Capítulo 10"
		};

}
