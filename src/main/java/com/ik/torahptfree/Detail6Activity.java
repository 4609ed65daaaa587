/*
 * Loads one chapter's HTML into a WebView and streams its audio through the Play and Stop buttons,
 * with an ad banner above. The "head" int extra selects both: "o" plus it names the raw resource
 * read by readRawTextFile, and it indexes url_array_1 for the audio URL. onCreate creates mPlayer
 * once and both click handlers share it. Play runs reset, setDataSource and prepareAsync, and
 * playback starts in the prepared callback; Stop stops it, and onDestroy releases it.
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

public class Detail6Activity extends ActionBarActivity {
	String url;
	ActionBar actionBar;
    /**
     * Each instance of this activity has its own player. onDestroy releases it and sets it
     * back to null.
     */
    MediaPlayer mPlayer;
    Button buttonPlay;
    Button buttonStop;

	/**
	 * Indexed by the chapter number from the intent, so entry n plays alongside raw page on.
	 */
	String[] url_array_1 = { "http://k003.kiwi6.com/hotlink/6z5ymbqszv/o0.mp3",
			"http://k003.kiwi6.com/hotlink/a8ihojzeze/o1.mp3",
			"http://k003.kiwi6.com/hotlink/ssbtk9o79j/o2.mp3",
			"http://k003.kiwi6.com/hotlink/c7wxbjs09y/o3.mp3",
			"http://k003.kiwi6.com/hotlink/k5f8nntv3x/o4.mp3",
			"http://k003.kiwi6.com/hotlink/ycubix3suh/o5.mp3",
			"http://k003.kiwi6.com/hotlink/60kp5589kv/o6.mp3",
			"http://k003.kiwi6.com/hotlink/6psbsrxutl/o7.mp3",
			"http://k003.kiwi6.com/hotlink/y7gzvmxmtn/o8.mp3",
			"http://k003.kiwi6.com/hotlink/ikk773l0vv/o9.mp3",
			"http://k003.kiwi6.com/hotlink/q9754fod4a/o10.mp3",
			"http://k003.kiwi6.com/hotlink/en0rpx339k/o11.mp3",
			"http://k003.kiwi6.com/hotlink/lipanfd3ht/o12.mp3",
			"http://k003.kiwi6.com/hotlink/r6el9mvc1o/o13.mp3",
			"http://k003.kiwi6.com/hotlink/6almsejmk0/o14.mp3",
			"http://k003.kiwi6.com/hotlink/p0h1bgnj05/o15.mp3",
			"http://k003.kiwi6.com/hotlink/g04dc3s3vr/o16.mp3",
			"http://k003.kiwi6.com/hotlink/lijjhbfl31/o17.mp3",
			"http://k003.kiwi6.com/hotlink/ghslx4m1x0/o18.mp3",
			"http://k003.kiwi6.com/hotlink/3psli0kz7w/o19.mp3",
			"http://k003.kiwi6.com/hotlink/w3ozafv1aj/o20.mp3",
			"http://k003.kiwi6.com/hotlink/4cokmensp7/o21.mp3",
			"http://k003.kiwi6.com/hotlink/3zb9mva4gs/o22.mp3",
			"http://k003.kiwi6.com/hotlink/872og4xi0g/o23.mp3" };

	String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3",
			"Chapter 4", "Chapter 5", "Chapter 6", "Chapter 7", "Chapter 8",
			"Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12",
			"Chapter 13", "Chapter 14", "Chapter 15", "Chapter 16",
			"Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20",
			"Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24", };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail6);
		
		// Look up the AdView as a resource and load a request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
		
		WebView mWebview = (WebView) findViewById(R.id.webView6);
		WebSettings webSettings = mWebview.getSettings();
		// Enables scripts in the chapter HTML and zoom controls; the transparent background below
		// lets the layout show behind the text.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		mWebview.setBackgroundColor(Color.TRANSPARENT);
		Intent mIntent = getIntent();
		String prefix = "o";
		// Falls back to 0 when the extra is missing, giving page o0 and the first audio URL.
		int chapter = mIntent.getIntExtra("head", 0);
		// Example: head 5 yields "o5", which getIdentifier resolves to the raw resource of that
		// name in this package.
		String resName = prefix + chapter;
		Log.i("name", resName);
		Context context = getBaseContext();
		String html = readRawTextFile(context,
				getResources().getIdentifier(resName, "raw", "com.ik.torahptfree"));
		// A null base URL loads the page as about:blank, so relative links have no real base.
		mWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.joshua);
		setTitle("");
		

        // A single player serves every Play click for this activity instance.
        mPlayer = new MediaPlayer();

        //przypisanie audiostreamtype:
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //przypisanie buttonPlay:
        buttonPlay = (Button) findViewById(R.id.play);
        // Every click restarts from idle: reset, set the chapter's URL, prepare asynchronously,
        // then start when prepared.
        buttonPlay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //ustawienie playera:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else {
                    // Both branches reset, which is what allows setDataSource next, also after
                    // Stop has left the player stopped.
                    mPlayer.reset();
                }

                try {
                	for (int i = 0; i < url_array_1.length; i++) {
    					 Intent mIntent = getIntent();
    					int chapter = mIntent.getIntExtra("head", 0);
                        // Uses the chapter number from the intent, matching the page chosen in
                        // onCreate.
                        mPlayer.setDataSource(url_array_1[chapter]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }

                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    // An IllegalStateException from a call in the wrong state only shows this
                    // toast, and the player is left unprepared.
                    Toast.makeText(getApplicationContext(), "Buffering...",
                            Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // I/O failures are logged, and returning skips prepareAsync because no source
                    // was set.
                    e.printStackTrace();
                    return;
                }

                //przygotowanie urządzenia odtwarzającego i wystartowanie go:
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mPlayer) {
                        // Runs after asynchronous preparation completes, the earliest point at
                        // which start is allowed.
                        mPlayer.start();
                    }
                });
                // Prepares the stream without blocking the click; the listener is registered first
                // so its callback is not missed.
                mPlayer.prepareAsync();
            }
        });

        //przypisanie buttonStop:
        buttonStop = (Button) findViewById(R.id.stop);
        // Stops playback only; the next Play click resets the stopped player.
        buttonStop.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
        });
      }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

	
	
	/**
	 * Returns the resource text with '\n' after each line, an empty string for an empty resource,
	 * or null when reading throws.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		// The platform default charset decodes the bytes, which on Android is UTF-8, as the
		// WebView call expects.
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
			try {
				// Closing the outer reader closes the raw stream too; a close failure is ignored.
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
}
