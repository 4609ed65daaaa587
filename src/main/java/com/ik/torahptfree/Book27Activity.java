/*
 * Lists the four chapter labels of head_array_27 under a banner ad and opens the detail screen for
 * a tapped chapter. The tap handler sends the label's position in the full array, which stays
 * correct even when typed filtering hides rows.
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
 * Chapter list for this book; a tap starts Detail27Activity with the row index under "head".
 */
public class Book27Activity extends ActionBarActivity {
ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede the findViewById calls, which return null without an inflated layout.
		setContentView(R.layout.activity_book27);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.ruth);

		this.setTitle("");

		final ListView listView_27 = (ListView) findViewById(R.id.listView27);
		listView_27.setAdapter(new ArrayAdapter<String>(Book27Activity.this,
		android.R.layout.simple_list_item_1, head_array_27));
		// Typing "3" hides every row except "Capítulo 3", which is now at position 0. indexOf
		// still reports 2, so the right chapter opens.
		listView_27.setTextFilterEnabled(true);
		listView_27.setOnItemClickListener(new ListView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {

		// A new intent is built on each tap, so no extra carries over from an earlier tap.
		Intent intent = new Intent();
		intent.setClass(Book27Activity.this, Detail27Activity.class);
		// Zero-based: "Capítulo 1" sends 0, "Capítulo 4" sends 3.
		intent.putExtra("head", Arrays.asList(head_array_27).indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);


		}
		});
	}
	/**
	 * 4 entries. It is initialized at construction, so it exists before onCreate reads it.
	 */
	private String[] head_array_27 = { "Capítulo 1","Capítulo 2","Capítulo 3","Capítulo 4"
		};

}
