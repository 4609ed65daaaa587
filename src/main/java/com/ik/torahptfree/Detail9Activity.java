/*
 * Shows HTML text from a raw resource in a WebView and plays a matching online MP3. The launch
 * extra "head" is a zero-based index used twice: onCreate prefixes it with "r" to find the raw
 * page, and the Play handler uses it as a position in url_array_1. Index 2, for example, loads r2
 * and streams the URL ending in r2.mp3. The Play and Stop handlers share one MediaPlayer, which
 * onDestroy frees. Play resets the player, sets the source and prepares it asynchronously, and the
 * prepared callback starts the sound.
 */
package com.ik.torahptfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Detail9Activity extends ActionBarActivity {

	String url;
	Button buttonPlay;
	Button buttonStop;
	ActionBar actionBar;
	/**
	 * Each instance of this activity has its own player. onDestroy releases it and sets it
	 * back to null.
	 */
	MediaPlayer mPlayer;

	/**
	 * 24 stream addresses, so the "head" index must be between 0 and 23. Entry n ends in rn.mp3,
	 * matching raw resource rn.
	 */
	String[] url_array_1 = {
			"http://k003.kiwi6.com/hotlink/pyrwf62o42/r0.mp3",
			"http://k003.kiwi6.com/hotlink/bgj3oamkdy/r1.mp3",
			"http://k003.kiwi6.com/hotlink/6748g6x8h3/r2.mp3",
			"http://k003.kiwi6.com/hotlink/mz74bnsd3b/r3.mp3",
			"http://k003.kiwi6.com/hotlink/e7e77a362r/r4.mp3",
			"http://k003.kiwi6.com/hotlink/6rfdqvacex/r5.mp3",
			"http://k003.kiwi6.com/hotlink/ogwsnvjcro/r6.mp3",
			"http://k003.kiwi6.com/hotlink/p18zdg2b5w/r7.mp3",
			"http://k003.kiwi6.com/hotlink/b9a7qhy8ch/r8.mp3",
			"http://k003.kiwi6.com/hotlink/0p5pojar7n/r9.mp3",
			"http://k003.kiwi6.com/hotlink/3x1ieclt12/r10.mp3",
			"http://k003.kiwi6.com/hotlink/mt8i9fp1mq/r11.mp3",
			"http://k003.kiwi6.com/hotlink/ss3eohy7mt/r12.mp3",
			"http://k003.kiwi6.com/hotlink/wkfbnoabqz/r13.mp3",
			"http://k003.kiwi6.com/hotlink/aois8maxn7/r14.mp3",
			"http://k003.kiwi6.com/hotlink/pwb404zidp/r15.mp3",
			"http://k003.kiwi6.com/hotlink/avujl7b9fc/r16.mp3",
			"http://k003.kiwi6.com/hotlink/u0w3auhhn6/r17.mp3",
			"http://k003.kiwi6.com/hotlink/ixo9qfru2m/r18.mp3",
			"http://k003.kiwi6.com/hotlink/irfh1htdcu/r19.mp3",
			"http://k003.kiwi6.com/hotlink/4297965v9r/r20.mp3",
			"http://k003.kiwi6.com/hotlink/026elyo7ye/r21.mp3",
			"http://k003.kiwi6.com/hotlink/pmgqeknqcr/r22.mp3",
			"http://k003.kiwi6.com/hotlink/wvx8ceyl7s/r23.mp3"
			

	};

	/**
	 * 24 labels parallel to url_array_1, with the label numbered n+1 at index n.
	 */
	String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3",
			"Chapter 4", "Chapter 5", "Chapter 6", "Chapter 7", "Chapter 8",
			"Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12",
			"Chapter 13", "Chapter 14", "Chapter 15", "Chapter 16",
			"Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20",
			"Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24",
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail9);
		
		// The banner gets a plain request, which loads in the background.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
				.build();

		
		WebView wv = (WebView) findViewById(R.id.webView9);

		// Scripts in the page run, pinch zoom is available, and the clear background shows the
		// layout beneath.
		WebSettings ws = wv.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		wv.setBackgroundColor(Color.TRANSPARENT);

		Intent intent = getIntent();

		// A missing extra gives 0, which selects r0 and url_array_1[0].
		int chapter = intent.getIntExtra("head", 0);
		String resName = "r" + chapter;

		Log.i("name", resName);

		Context context = getBaseContext();

		// If no raw resource is named resName, getIdentifier yields 0 and openRawResource throws
		// Resources.NotFoundException before the page shows.
		String text = readRawTextFile(
				context,
				context.getResources().getIdentifier(resName, "raw",
						"com.ik.torahptfree"));

		// The text is handed over as UTF-8 HTML, and the null base URL makes relative references
		// resolve against about:blank.
		wv.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.samuel2);

		setTitle("");

		// The new player is Idle and uses the media volume stream.
		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		buttonPlay = (Button) findViewById(R.id.play);
		buttonPlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Play the online mp3
				if ((mPlayer != null) && mPlayer.isPlaying()) {
					// setDataSource needs the Idle state, so the player is reset whether or not it
					// was playing.
					mPlayer.stop();
					mPlayer.reset();
				} else {
					mPlayer.reset();
				}

				try {
					for (int i = 0; i < url_array_1.length; i++) {

						// This is the same value onCreate read, so it must stay within 0 to 23.
						int chapter = getIntent().getIntExtra("head", 0);
						mPlayer.setDataSource(url_array_1[chapter]);
						// One source is enough: a second call on the same player throws.
						break;
					}
				} catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
					// On a rejected source, the user sees the toast and the handler returns
					// without preparing, so the player stays Idle.
					Toast.makeText(getApplicationContext(), "Buffering...",
							Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					// An IOException is logged and ends the click silently.
					e.printStackTrace();
					return;
				}
				// The callback is attached before preparation begins. Its parameter is the same
				// player as the field.
				mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mPlayer) {
						mPlayer.start();

					}
				});

				// Buffering happens off the UI thread, and onPrepared starts playback when it
				// completes.
				mPlayer.prepareAsync();
			}
		});

		buttonStop = (Button) findViewById(R.id.stop);
		buttonStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				if ((mPlayer != null) && mPlayer.isPlaying()) {
					// While the player is preparing, isPlaying is false and this click has no
					// effect, so the sound still starts later.
					mPlayer.stop();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releasing frees native audio resources. The null value then makes the Stop handler skip
		// the player.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}

	}

	/**
	 * Joins every line with a trailing '\n', turning "x\r\ny" into "x\ny\n". It returns "" for an
	 * empty resource and null when reading throws.
	 */
	public static String readRawTextFile(Context context, int resId) {
		InputStream inputStream = context.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();

		try {
			while ((line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			return null;
		} finally {
			// Closing the outer reader closes the resource stream too, and a failing close is
			// swallowed.
			try {
				buffreader.close();
			} catch (IOException e) {
			}
		}

		return text.toString();
	}
}
