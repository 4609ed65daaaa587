/*
 * Displays thirty-four chapter labels under an action bar titled with the deuteronomy string
 * resource, and loads a banner ad. Once the layout is inflated, the labels fill a list with text
 * filtering enabled. A tap starts Detail5Activity, and the "head" extra carries the label's index
 * in head_array_5. The array order is therefore what ties each row to the content shown next.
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

public class Book5Activity extends ActionBarActivity {
	
	ActionBar actionBar;
	
	/**
	 * Thirty-four entries, with the trailing comma adding none, so indices 0 to 33 can be sent.
	 * Moving a label changes its index.
	 */
	private String[] head_array_5 = {"Capítulo 1", "Capítulo 2", "Capítulo 3",
			"Capítulo 4", "Capítulo 5", "Capítulo 6", "Capítulo 7",
			"Capítulo 8", "Capítulo 9", "Capítulo 10", "Capítulo 11",
			"Capítulo 12", "Capítulo 13", "Capítulo 14", "Capítulo 15",
			"Capítulo 16", "Capítulo 17", "Capítulo 18", "Capítulo 19",
			"Capítulo 20", "Capítulo 21", "Capítulo 22", "Capítulo 23",
			"Capítulo 24", "Capítulo 25", "Capítulo 26", "Capítulo 27",
			"Capítulo 28", "Capítulo 29", "Capítulo 30", "Capítulo 31",
			"Capítulo 32", "Capítulo 33", "Capítulo 34",};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book5);
		
		// This needs setContentView to have inflated the layout first, or the banner view will not
		// be found.
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    // Test-device ad request; built but never loaded.
	    new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("YOUR_TEST_DEVICE_ID")
	        .build();
		
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.deuteronomy);
		this.setTitle("");
		
		ListView listView5 = (ListView)findViewById(R.id.listView5);
		
		// Each label becomes one text row, and the adapter's filter lets typed text hide
		// non-matching rows.
		listView5.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, head_array_5));
		//設定是否允許過濾Filterable介面
        listView5.setTextFilterEnabled(true); 
        // The row's index in head_array_5 is the "head" extra, so "Capítulo 1" sends 0 and
        // "Capítulo 34" sends 33; Detail5Activity must treat it as zero-based.
        listView5.setOnItemClickListener(new ListView.OnItemClickListener(){
        	// The clicked label is looked up in the unfiltered array because position changes once
        	// a filter is active. For example, typing 3 leaves Capítulo 3 and then 30 to 34, and
        	// tapping Capítulo 31 at position 2 sends 30.
        	@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Book5Activity.this, Detail5Activity.class);
				//將Head送到Detail（投遞）
				intent.putExtra("head", Arrays.asList(head_array_5).indexOf(parent.getItemAtPosition(position)));
				//本method開啟activity
				startActivity(intent);
        	}
        });
		
	}
}
