/*
 * Lists ten chapter labels with a banner ad and opens the detail screen for the chosen chapter.
 * onCreate sets up the layout, the ad, the action bar title and the list in that order. The tap
 * sends the label's position in head_array_36, found by value so that filtering cannot change it.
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
 * Chapter list for this book; a tap starts Detail36Activity with the row index under "head".
 */
public class Book36Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The findViewById calls after this return null without the inflated layout.
		setContentView(R.layout.activity_book36);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.ezra);

		this.setTitle("");

		final ListView listView_36 = (ListView) findViewById(R.id.listView36);
		listView_36.setAdapter(new ArrayAdapter<String>(Book36Activity.this,
		android.R.layout.simple_list_item_1, head_array_36));
		// Typing "7" leaves only "Capítulo 7", at position 0. indexOf still finds it at 6.
		listView_36.setTextFilterEnabled(true);
		listView_36.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		Intent intent = new Intent();
		intent.setClass(Book36Activity.this, Detail36Activity.class);
		// Zero-based: "Capítulo 1" sends 0, "Capítulo 10" sends 9.
		intent.putExtra("head", Arrays.asList(head_array_36).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});
	}
	/**
	 * 10 entries. It is initialized at construction, so it exists before onCreate reads it.
	 */
	private String[] head_array_36 = { "Capítulo 1","Capítulo 2","Capítulo 3","Capítulo 4","Capítulo 5","Capítulo 6",
		"Capítulo 7","Capítulo 8","Capítulo 9","Capítulo 10"
		};

}
