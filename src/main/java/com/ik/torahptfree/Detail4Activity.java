/*
 * Shows one chapter as an HTML page with an ad banner and two buttons that stream that chapter's
 * audio. The int extra "head" of the launching intent picks both parts. The prefix "k" plus that
 * number names a raw resource, which readRawTextFile reads into the WebView, and the same number
 * indexes url_array_1 for the audio. onCreate builds the one MediaPlayer kept in mPlayer. The Play
 * handler resets it, sets the source, prepares it asynchronously and starts it once prepared; the
 * Stop handler stops it, and onDestroy releases it.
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

public class Detail4Activity extends ActionBarActivity {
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
	 * Audio sources indexed by the same number as the raw page resource, so entry 0 goes with page
	 * k0. The Play handler picks its entry by that number, not by loop position.
	 */
	String[] url_array_1 = { "http://k003.kiwi6.com/hotlink/vf9zgbyys7/k0.mp3",
			"http://k003.kiwi6.com/hotlink/ytb3np2n68/k1.mp3",
			"http://k003.kiwi6.com/hotlink/xroxlai9od/k2.mp3",
			"http://k003.kiwi6.com/hotlink/uxho5mnxvu/k3.mp3",
			"http://k003.kiwi6.com/hotlink/ho5tgj0a16/k4.mp3",
			"http://k003.kiwi6.com/hotlink/j3hn1xnb3g/k5.mp3",
			"http://k003.kiwi6.com/hotlink/507n639m40/k6.mp3",
			"http://k003.kiwi6.com/hotlink/52oin5h5yp/k7.mp3",
			"http://k003.kiwi6.com/hotlink/edj8go6ulb/k8.mp3",
			"http://k003.kiwi6.com/hotlink/y342t5h327/k9.mp3",
			"http://k003.kiwi6.com/hotlink/63dcppv3re/k10.mp3",
			"http://k003.kiwi6.com/hotlink/9bwk47k6ps/k11.mp3",
			"http://k003.kiwi6.com/hotlink/23ah0gu9a9/k12.mp3",
			"http://k003.kiwi6.com/hotlink/ndt6rpb3k6/k13.mp3",
			"http://k003.kiwi6.com/hotlink/pluc3qhzrj/k14.mp3",
			"http://k003.kiwi6.com/hotlink/j7htnpymgv/k15.mp3",
			"http://k003.kiwi6.com/hotlink/szle28cne7/k16.mp3",
			"http://k003.kiwi6.com/hotlink/kcpbz53zyt/k17.mp3",
			"http://k003.kiwi6.com/hotlink/5kuel4r9xi/k18.mp3",
			"http://k003.kiwi6.com/hotlink/qyt6h1yo0p/k19.mp3",
			"http://k003.kiwi6.com/hotlink/1rgo5li03q/k20.mp3",
			"http://k003.kiwi6.com/hotlink/y4txk87a8j/k21.mp3",
			"http://k003.kiwi6.com/hotlink/fee759tr9p/k22.mp3",
			"http://k003.kiwi6.com/hotlink/894i80edbt/k23.mp3",
			"http://k003.kiwi6.com/hotlink/7dsqgr262d/k24.mp3",
			"http://k003.kiwi6.com/hotlink/p0etmzabhq/k25.mp3",
			"http://k003.kiwi6.com/hotlink/2q1v7rxi1t/k26.mp3",
			"http://k003.kiwi6.com/hotlink/s7xqldlmgk/k27.mp3",
			"http://k003.kiwi6.com/hotlink/quyqt1b0x3/k28.mp3",
			"http://k003.kiwi6.com/hotlink/88s53nakgg/k29.mp3",
			"http://k003.kiwi6.com/hotlink/ks7oqp67dl/k30.mp3",
			"http://k003.kiwi6.com/hotlink/omvbb2qw8f/k31.mp3",
			"http://k003.kiwi6.com/hotlink/nk6j7o2b2c/k32.mp3",
			"http://k003.kiwi6.com/hotlink/ec9rsnqxz9/k33.mp3",
			"http://k003.kiwi6.com/hotlink/jv2njkyd5v/k34.mp3",
			"http://k003.kiwi6.com/hotlink/1t6w750w96/k35.mp3" };

	String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3",
			"Chapter 4", "Chapter 5", "Chapter 6", "Chapter 7", "Chapter 8",
			"Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12",
			"Chapter 13", "Chapter 14", "Chapter 15", "Chapter 16",
			"Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20",
			"Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24",
			"Chapter 25", "Chapter 26", "Chapter 27", "Chapter 28",
			"Chapter 29", "Chapter 30", "Chapter 31", "Chapter 32",
			"Chapter 33", "Chapter 34", "Chapter 35", "Chapter 36", };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail4);
		
		// Look up the AdView as a resource and load a request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
		
		WebView mWebview = (WebView) findViewById(R.id.webView4);
		WebSettings webSettings = mWebview.getSettings();
		// JavaScript is enabled so scripts inside the chapter HTML run; the transparent background
		// set below lets the layout behind the WebView show through.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		mWebview.setBackgroundColor(Color.TRANSPARENT);
		Intent mIntent = getIntent();
		String prefix = "k";
		// A missing "head" extra gives 0, so the page and the audio both fall back to the first
		// entry.
		int chapter = mIntent.getIntExtra("head", 0);
		// Example: head 3 gives resName "k3", which getIdentifier resolves to the raw resource of
		// that name in this package.
		String resName = prefix + chapter;
		Log.i("name", resName);
		Context context = getBaseContext();
		String html = readRawTextFile(context,
				getResources().getIdentifier(resName, "raw", "com.ik.torahptfree"));
		// With a null base URL the page is loaded as about:blank, so relative links in the HTML
		// have no real document base.
		mWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.numbers);
		setTitle("");

        mPlayer = new MediaPlayer();

        //przypisanie audiostreamtype:
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //przypisanie buttonPlay:
        buttonPlay = (Button) findViewById(R.id.play);
        // Each click rebuilds the player's state from scratch: reset, set the source, prepare
        // asynchronously, then start once prepared.
        buttonPlay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //ustawienie playera:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else {
                    // Either branch ends in reset, which returns the player to the idle state
                    // where setDataSource is allowed. This also clears a player left stopped by
                    // the Stop button.
                    mPlayer.reset();
                }

                try {
                	for (int i = 0; i < url_array_1.length; i++) {
    					 Intent mIntent = getIntent();
    					int chapter = mIntent.getIntExtra("head", 0);
                        // The chapter is read from the intent again on each click, so the URL
                        // matches the page shown by onCreate.
                        mPlayer.setDataSource(url_array_1[chapter]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }

                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    // An IllegalStateException from calling the player in the wrong state ends up
                    // here, shows this toast and leaves the player unprepared.
                    Toast.makeText(getApplicationContext(), "Buffering...",
                            Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // A failure to open the source is only logged; returning skips prepareAsync on
                    // a player that has no source.
                    e.printStackTrace();
                    return;
                }

                //przygotowanie urządzenia odtwarzającego i wystartowanie go:
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mPlayer) {
                        // Called when asynchronous preparation completes; MediaPlayer's state
                        // rules do not allow start while it is still preparing.
                        mPlayer.start();
                    }
                });
                // Preparation of the remote stream does not block the click handler. The listener
                // above is set first so that completion is not missed.
                mPlayer.prepareAsync();
            }
        });

        //przypisanie buttonStop:
        buttonStop = (Button) findViewById(R.id.stop);
        // Stop only halts playback; the player stays stopped until the next Play click resets it.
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
	 * Reads a raw resource as text line by line and returns it with every line ended by '\n',
	 * whatever line terminators the file had. An empty file gives an empty string, and an
	 * IOException while reading gives null.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		// No charset is given, so the platform default decodes the bytes; on Android that default
		// is UTF-8, the same encoding passed to loadDataWithBaseURL.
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
			try {
				// Closing the BufferedReader also closes the wrapped reader and resource stream. A
				// failure to close is ignored, so it cannot replace the text or null already
				// chosen.
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
}
