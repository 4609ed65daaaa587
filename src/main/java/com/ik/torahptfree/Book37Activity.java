/*
 * Presents thirteen chapter labels under a banner ad and opens the detail screen for the one
 * tapped. The click handler matches the tapped label against the unfiltered head_array_37, so the
 * index passed on stays the chapter's own even when rows are hidden.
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
 * Chapter list for this book; a tap starts Detail37Activity with the row index under "head".
 */
public class Book37Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each view lookup below depends on this layout and would return null without it.
		setContentView(R.layout.activity_book37);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.nehemiah);

		this.setTitle("");

		final ListView listView_37 = (ListView) findViewById(R.id.listView37);
		listView_37.setAdapter(new ArrayAdapter<String>(Book37Activity.this,
		android.R.layout.simple_list_item_1, head_array_37));
		// Typing "1" keeps Capítulo 1, 10, 11, 12 and 13. Position 4 is "Capítulo 13", which
		// indexOf turns into 12.
		listView_37.setTextFilterEnabled(true);
		listView_37.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book37Activity.this, Detail37Activity.class);
		// Zero-based: "Capítulo 1" sends 0, "Capítulo 13" sends 12.
		intent.putExtra("head", Arrays.asList(head_array_37).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});
	}
	/**
	 * 13 entries. It is initialized at construction, so it exists before onCreate reads it.
	 */
	private String[] head_array_37 = { "Capítulo 1","Capítulo 2","Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6",
		"Capítulo 7","Capítulo 8","Capítulo 9","Capítulo 10","Capítulo 11","Capítulo 12",
		"Capítulo 13"
		};

}
