/*
 * Loads an HTML page from a raw resource into a WebView and streams a matching remote MP3 on
 * request. onCreate reads the integer extra "head" as a zero-based index and builds the resource
 * name "q" plus that index for the page text. The Play handler uses the same index into
 * url_array_1, so index 4 shows resource q4 and plays the URL ending in q4.mp3. The Play and Stop
 * handlers share one MediaPlayer field, which onDestroy releases. Play resets the player, sets its
 * source and prepares it in the background, and playback starts only in the prepared callback.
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

public class Detail8Activity extends ActionBarActivity {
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
	 * Stream addresses indexed by the "head" extra. There are 31 entries, so valid indexes run
	 * from 0 to 30, and entry n ends in qn.mp3 to line up with raw resource qn.
	 */
	String[] url_array_1 = { "http://k003.kiwi6.com/hotlink/65usbizam7/q0.mp3",
			"http://k003.kiwi6.com/hotlink/kp8s4yw2qa/q1.mp3",
			"http://k003.kiwi6.com/hotlink/6l6agyydx7/q2.mp3",
			"http://k003.kiwi6.com/hotlink/0dyy80pvi5/q3.mp3",
			"http://k003.kiwi6.com/hotlink/dzi0dtdsx9/q4.mp3",
			"http://k003.kiwi6.com/hotlink/nfkdxc2loc/q5.mp3",
			"http://k003.kiwi6.com/hotlink/64r7yt30ew/q6.mp3",
			"http://k003.kiwi6.com/hotlink/a2sblfl3ei/q7.mp3",
			"http://k003.kiwi6.com/hotlink/nzhdsrwltp/q8.mp3",
			"http://k003.kiwi6.com/hotlink/pauzgx8gbd/q9.mp3",
			"http://k003.kiwi6.com/hotlink/oybcggdnm1/q10.mp3",
			"http://k003.kiwi6.com/hotlink/00tpgh508q/q11.mp3",
			"http://k003.kiwi6.com/hotlink/9npzxzy6to/q12.mp3",
			"http://k003.kiwi6.com/hotlink/si2apoiovw/q13.mp3",
			"http://k003.kiwi6.com/hotlink/mrrsg9oyim/q14.mp3",
			"http://k003.kiwi6.com/hotlink/3uoav8ng9j/q15.mp3",
			"http://k003.kiwi6.com/hotlink/vf2muzumkv/q16.mp3",
			"http://k003.kiwi6.com/hotlink/o5zikcdi14/q17.mp3",
			"http://k003.kiwi6.com/hotlink/1n0ffn55ca/q18.mp3",
			"http://k003.kiwi6.com/hotlink/7huokxfnox/q19.mp3",
			"http://k003.kiwi6.com/hotlink/lpmam92mic/q20.mp3",
			"http://k003.kiwi6.com/hotlink/rhyskrubnh/q21.mp3",
			"http://k003.kiwi6.com/hotlink/n2ehuqfa64/q22.mp3",
			"http://k003.kiwi6.com/hotlink/qfjguok1l8/q23.mp3",
			"http://k003.kiwi6.com/hotlink/5cthv7n7nr/q24.mp3",
			"http://k003.kiwi6.com/hotlink/hdrjrt0zjd/q25.mp3",
			"http://k003.kiwi6.com/hotlink/h4ne38ni5d/q26.mp3",
			"http://k003.kiwi6.com/hotlink/5u4ro8e9qg/q27.mp3",
			"http://k003.kiwi6.com/hotlink/sner3wqj7j/q28.mp3",
			"http://k003.kiwi6.com/hotlink/eqd8syeudg/q29.mp3",
			"http://k003.kiwi6.com/hotlink/ttktlpqejd/q30.mp3"

	};

	/**
	 * 31 labels, one per url_array_1 entry, with index n holding the label numbered n+1.
	 */
	String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3",
			"Chapter 4", "Chapter 5", "Chapter 6", "Chapter 7", "Chapter 8",
			"Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12",
			"Chapter 13", "Chapter 14", "Chapter 15", "Chapter 16",
			"Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20",
			"Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24",
			"Chapter 25", "Chapter 26", "Chapter 27", "Chapter 28",
			"Chapter 29", "Chapter 30", "Chapter 31" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail8);

		// The request is built with no options and sent at once. loadAd works asynchronously, so
		// the page does not wait for the banner.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
				.build();

		
		WebView wv = (WebView) findViewById(R.id.webView8);

		// JavaScript is enabled so scripts in the raw HTML run, and built-in zoom allows pinch
		// zoom. The transparent background lets the layout behind the WebView show through.
		WebSettings ws = wv.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		wv.setBackgroundColor(Color.TRANSPARENT);

		Intent intent = getIntent();

		// The default of 0 applies when the extra is absent, so a bare launch shows q0 and plays
		// url_array_1[0].
		int chapter = intent.getIntExtra("head", 0);
		String resName = "q" + chapter;

		Log.i("name", resName);

		Context context = getBaseContext();

		// getIdentifier returns 0 when no raw resource has that name, and openRawResource(0) then
		// throws Resources.NotFoundException, so every index passed in needs a qN file.
		String text = readRawTextFile(
				context,
				context.getResources().getIdentifier(resName, "raw",
						"com.ik.torahptfree"));

		// With a null base URL, relative references in the HTML resolve against about:blank. The
		// UTF-8 argument tells the WebView how to read the text.
		wv.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.samuel1);

		setTitle("");

		// The player starts in the Idle state, and STREAM_MUSIC ties it to the media volume.
		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		buttonPlay = (Button) findViewById(R.id.play);
		buttonPlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Play the online mp3
				if ((mPlayer != null) && mPlayer.isPlaying()) {
					// Both branches end in reset, because setDataSource is legal only from Idle.
					// This also covers a player left Prepared or Stopped by an earlier click.
					mPlayer.stop();
					mPlayer.reset();
				} else {
					mPlayer.reset();
				}

				try {
					for (int i = 0; i < url_array_1.length; i++) {

						// The extra is read again on each click and equals the index used in
						// onCreate, so it must stay within 0 to 30.
						int chapter = getIntent().getIntExtra("head", 0);
						mPlayer.setDataSource(url_array_1[chapter]);
						// One source is enough: a second call on the same player throws.
						break;
					}
				} catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
					// Any of these means the source was rejected. The user sees the toast, and the
					// click ends before prepareAsync, leaving the player Idle.
					Toast.makeText(getApplicationContext(), "Buffering...",
							Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					// An I/O failure while setting the source is only logged, and nothing plays.
					e.printStackTrace();
					return;
				}
				// The listener is set before prepareAsync so the callback cannot be missed. Its
				// parameter hides the field but refers to the same player.
				mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mPlayer) {
						mPlayer.start();

					}
				});

				// This returns at once while the stream buffers. A Play click during buffering
				// sees isPlaying false, resets the player and starts over.
				mPlayer.prepareAsync();
			}
		});

		buttonStop = (Button) findViewById(R.id.stop);
		buttonStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// isPlaying is false while the player is still preparing, so a Stop click then
				// does nothing and playback still begins once preparation ends. After a stop, the
				// player stays Stopped until Play resets it.
				if ((mPlayer != null) && mPlayer.isPlaying()) {
					mPlayer.stop();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// release frees the player's native resources, and nulling the field makes the Stop
		// handler's null check skip it.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}

	}

	/**
	 * Reads the resource line by line with the platform default charset, which is UTF-8 on
	 * Android, and ends every line with '\n'. So "a\r\nb" becomes "a\nb\n", and an empty resource
	 * gives "". It returns null if a read throws.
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
			// Closing the BufferedReader also closes the reader and stream beneath it. A close
			// failure is ignored, so it cannot replace the text or the null already returned.
			try {
				buffreader.close();
			} catch (IOException e) {
			}
		}

		return text.toString();
	}

}
