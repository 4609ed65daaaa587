/*
 * Shows a text page in a WebView and streams a matching MP3, both picked by the int extra "head".
 * onCreate turns that extra into a raw resource name with prefix "f", loads its HTML and creates
 * one MediaPlayer for the activity. Each play press resets that player, sets url_array_1[head] as
 * its source and prepares it asynchronously so a listener can start it. Stop only halts playback,
 * and onDestroy releases the player.
 */
package com.ik.torahptfree;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class Detail32Activity extends ActionBarActivity {

	ActionBar actionBar;
	/**
	 * Each instance of this activity has its own player. onDestroy releases it and sets it
	 * back to null.
	 */
	MediaPlayer mPlayer;
	Button buttonPlay;
	Button buttonStop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail32);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		final WebView webView = (WebView) findViewById(R.id.webView32);
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// A missing "head" extra defaults to 0. Head 3 gives the raw resource name "f3".
		int incomingMessage = getIntent().getIntExtra("head", 0);
		String resName = "f"+Integer.toString(incomingMessage);
		Log.i("name", resName);

		Context context = getBaseContext();
		// getIdentifier returns 0 when no raw resource has that name, and the id goes to
		// Detail1Activity.readRawTextFile as it is.
		int resourceId = this.getResources().getIdentifier(resName, "raw", "com.ik.torahptfree");
		String html = Detail1Activity.readRawTextFile(context, resourceId);
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		actionBar=getSupportActionBar();
		actionBar.setTitle(R.string.songofsongs);

		setTitle("");

		mPlayer=new MediaPlayer();

		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		buttonPlay=(Button)findViewById(R.id.play);

		buttonPlay.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Both branches end in reset(), which returns the player to Idle, the only state
				// setDataSource accepts, whether it was playing, stopped by the stop button or
				// never used.
				if(mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.stop();
					mPlayer.reset();
				}
				else
				{
					mPlayer.reset();
				}

				try {
					// The break after the first setDataSource makes the body run at most once, so
					// i never picks the URL.
					for (int i = 0; i < url_array_1.length; i++) {

						int incomingMessage = getIntent().getIntExtra("head", 0);

						// The "head" extra indexes url_array_1 directly and must fall within
						// 0..7.
						mPlayer.setDataSource(url_array_1[incomingMessage]);
						// One source is enough: a second call on the same player throws.
						break;
					}

				} catch (IllegalArgumentException e) {
					// Each of these three failures shows the same toast and returns before
					// prepareAsync, so nothing plays until a later press succeeds.
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (SecurityException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IllegalStateException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					// An IOException only prints its trace and shows no toast.
					e.printStackTrace();
					return;
				}

				mPlayer.setOnPreparedListener(new OnPreparedListener() {

					public void onPrepared(MediaPlayer mPlayer) {
						mPlayer.start();

					}
				});

				// prepareAsync returns at once and loads the stream in the background; start()
				// runs only in onPrepared, so a stop press before then finds nothing playing.
				mPlayer.prepareAsync();

			}
		});


		buttonStop=(Button)findViewById(R.id.stop);

		buttonStop.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// A stopped player cannot simply start() again, so the next play press goes
				// through reset and a fresh prepare.
				if(mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.stop();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// release() frees the native player, and the null field makes the handlers' mPlayer !=
		// null tests fail afterwards.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * There are 8 entries, indexed 0..7 by the "head" extra. Each file name ends in its own
	 * index.
	 */
	String url_array_1[] = {
			"http://k003.kiwi6.com/hotlink/f0.mp3",
			"http://k003.kiwi6.com/hotlink/f1.mp3",
			"http://k003.kiwi6.com/hotlink/f2.mp3",
			"http://k003.kiwi6.com/hotlink/f3.mp3",
			"http://k003.kiwi6.com/hotlink/f4.mp3",
			"http://k003.kiwi6.com/hotlink/f5.mp3",
			"http://k003.kiwi6.com/hotlink/f6.mp3",
			"http://k003.kiwi6.com/hotlink/f7.mp3"
			};

}
