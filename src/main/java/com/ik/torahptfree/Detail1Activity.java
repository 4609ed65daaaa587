/*
 * Displays one numbered chapter page and can stream its audio. The "head" int extra from the
 * intent names the raw HTML resource "n" plus that number, which is rendered in a WebView, and it
 * also indexes url_array_1 for the audio. onCreate sets up the ad banner, the page, the title and
 * one MediaPlayer, then attaches handlers to the play and stop buttons. Pressing play resets the
 * player, sets the indexed source and calls prepareAsync, and the prepared listener then starts
 * playback. The player is released and nulled in onDestroy.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Detail1Activity extends ActionBarActivity {

	ActionBar actionBar;
	/**
	 * Each instance of this activity has its own player. onDestroy releases it and sets it
	 * back to null.
	 */
	MediaPlayer mPlayer;
	Button buttonPlay;
	Button buttonStop;
	String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_detail1 has to contain adView, webView1, play and stop; their lookups are cast
        // and used directly.
        setContentView(R.layout.activity_detail1);
        
        /////////////// Admob ///////////////////
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner loads in the background with a default request, so the page setup below is
		// not delayed by it.
		mAdView.loadAd(adRequest);
		
		AdRequest adRequest1 = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
        .build();

		// The page is shown with JavaScript and zoom controls enabled over a transparent
		// background.
		final WebView webView = (WebView) findViewById(R.id.webView1);
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		// The extra defaults to 0 when absent. For example, head 7 produces resource name "n7"
		// here and stream url_array_1[7] when play is pressed.
		int incomingMessage = getIntent().getIntExtra("head", 0);
		String resName = "n"+Integer.toString(incomingMessage);
		Log.i("name", resName);

		Context context = getBaseContext();
		// A name with no matching raw resource gives id 0, and reading id 0 throws
		// Resources.NotFoundException out of onCreate.
		int resourceId = this.getResources().getIdentifier(resName, "raw", "com.ik.torahptfree");
		String html = readRawTextFile(context, resourceId);
		// The HTML string is handed over directly as UTF-8 text, with no base URL.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		actionBar=getSupportActionBar();
		actionBar.setTitle(R.string.genesis);
		
		setTitle("");
		
// The player is created once here and reused; each play click resets it instead of creating a new
// one.
mPlayer=new MediaPlayer();
		
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		buttonPlay=(Button)findViewById(R.id.play);
		
		buttonPlay.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Stopping comes before reset only when audio is playing. Otherwise reset alone
				// brings the player back to idle, the only state in which setDataSource is
				// accepted.
				if(mPlayer != null && mPlayer.isPlaying()) {
				    mPlayer.stop();
				    mPlayer.reset();
				}
				else
				{
					mPlayer.reset();
				}
				
				try {
					// Runs at most one pass; the source comes from the intent's index, not the
					// loop variable.
					for (int i = 0; i < url_array_1.length; i++) {
						
						int incomingMessage = getIntent().getIntExtra("head", 0);

						// The index has to stay within 0 to url_array_1.length - 1, because an
						// out-of-range value throws an exception that none of the catch clauses
						// covers.
						mPlayer.setDataSource(url_array_1[incomingMessage]);
						// One source is enough: a second call on the same player throws.
						break;
					}
					
				} catch (IllegalArgumentException e) {
					// Each of the first three failures shows the "Buffering..." toast and returns
					// without preparing, so the player stays idle until the next click.
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (SecurityException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IllegalStateException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					// On an I/O error the stack trace is printed and the click ends silently.
					e.printStackTrace();
					return;
				}
				
// The listener is attached before prepareAsync, so it is present when preparation finishes and can
// start playback.
mPlayer.setOnPreparedListener(new OnPreparedListener() {
					
					public void onPrepared(MediaPlayer mPlayer) {
						mPlayer.start();
						
					}
				});
				
				// Asynchronous preparation keeps the UI responsive while the remote stream is
				// fetched.
				mPlayer.prepareAsync();
				
			}
		});
		
		
		buttonStop=(Button)findViewById(R.id.stop);
		
		buttonStop.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
				
				// A stop during preparation is ignored because isPlaying is still false. A stopped
				// player is later recovered by reset on the next play.
				if(mPlayer != null && mPlayer.isPlaying()) {
				    mPlayer.stop();
				}
			}
		});
		
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// After release the field is nulled, so nothing keeps using a released player.
    	if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
    }

	/**
	 * Concatenates every line of the resource, each followed by '\n'. For example, two lines "x"
	 * and "y" give "x\ny\n", whatever line endings the file used.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();
		try {
			while (( line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			// null is returned when reading fails partway.
			return null;
		} finally {
			try {
				// Closing the buffered reader closes the resource stream beneath it, and an
				// exception from close is swallowed.
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
	
	

	/**
	 * Stream sources for each page number: entry k goes with resource n k, and this array's length
	 * caps the usable head values.
	 */
	String url_array_1[] = {
			"http://k003.kiwi6.com/hotlink/xr2xpmrok8/n0.mp3",
			"http://k003.kiwi6.com/hotlink/uugivhq2cd/n1.mp3",
			"http://k003.kiwi6.com/hotlink/4rjqkncx6z/n2.mp3",
			"http://k003.kiwi6.com/hotlink/hc7lwe1ihx/n3.mp3",
			"http://k003.kiwi6.com/hotlink/9ecjtapzh9/n4.mp3",
			"http://k003.kiwi6.com/hotlink/kwog32j3kf/n5.mp3",
			"http://k003.kiwi6.com/hotlink/rpklpeilxx/n6.mp3",
			"http://k003.kiwi6.com/hotlink/aby7d23r7q/n7.mp3",
			"http://k003.kiwi6.com/hotlink/so2c7fnwc8/n8.mp3",
			"http://k003.kiwi6.com/hotlink/62b1x29xaa/n9.mp3",
			"http://k003.kiwi6.com/hotlink/cv719jyhqz/n10.mp3",
			"http://k003.kiwi6.com/hotlink/8xmct16kx4/n11.mp3",
			"http://k003.kiwi6.com/hotlink/9lqd3v021m/n12.mp3",
			"http://k003.kiwi6.com/hotlink/zslw17kae4/n13.mp3",
			"http://k003.kiwi6.com/hotlink/95dehmmsmi/n14.mp3",
			"http://k003.kiwi6.com/hotlink/jbonk5ti9l/n15.mp3",
			"http://k003.kiwi6.com/hotlink/zi1igpryxl/n16.mp3",
			"http://k003.kiwi6.com/hotlink/jw4dcbjbp9/n17.mp3",
			"http://k003.kiwi6.com/hotlink/l3k4nbt8an/n18.mp3",
			"http://k003.kiwi6.com/hotlink/ssa3028q0r/n19.mp3",
			"http://k003.kiwi6.com/hotlink/af49kiiv34/n20.mp3",
			"http://k003.kiwi6.com/hotlink/n5vzkrvrn6/n21.mp3",
			"http://k003.kiwi6.com/hotlink/x11go8cgqg/n22.mp3",
			"http://k003.kiwi6.com/hotlink/1wvlhajen7/n23.mp3",
			"http://k003.kiwi6.com/hotlink/qtjwuvwyco/n24.mp3",
			"http://k003.kiwi6.com/hotlink/87yh2aehkb/n25.mp3",
			"http://k003.kiwi6.com/hotlink/ui6xf1wf5r/n26.mp3",
			"http://k003.kiwi6.com/hotlink/3e23sbf9rq/n27.mp3",
			"http://k003.kiwi6.com/hotlink/4dqr9wu2gu/n28.mp3",
			"http://k003.kiwi6.com/hotlink/n3yjfr3ywg/n29.mp3",
			"http://k003.kiwi6.com/hotlink/wicjvjpflg/n30.mp3",
			"http://k003.kiwi6.com/hotlink/y9hesx1h7i/n31.mp3",
			"http://k003.kiwi6.com/hotlink/l3jfs6uoes/n32.mp3",
			"http://k003.kiwi6.com/hotlink/nk9o5b6s1g/n33.mp3",
			"http://k003.kiwi6.com/hotlink/n7sfy0u9xv/n34.mp3",
			"http://k003.kiwi6.com/hotlink/h0ihos2cdc/n35.mp3",
			"http://k003.kiwi6.com/hotlink/x3apin1bbc/n36.mp3",
			"http://k003.kiwi6.com/hotlink/4w3nha4weq/n37.mp3",
			"http://k003.kiwi6.com/hotlink/67g73eq4w9/n38.mp3",
			"http://k003.kiwi6.com/hotlink/3tlordi9st/n39.mp3",
			"http://k003.kiwi6.com/hotlink/9glxlzmfvz/n40.mp3",
			"http://k003.kiwi6.com/hotlink/erp75ul4f2/n41.mp3",
			"http://k003.kiwi6.com/hotlink/zz7t2f2vox/n42.mp3",
			"http://k003.kiwi6.com/hotlink/ue85q9bnla/n43.mp3",
			"http://k003.kiwi6.com/hotlink/zx8wk8tz2s/n44.mp3",
			"http://k003.kiwi6.com/hotlink/bv0smb7pli/n45.mp3",
			"http://k003.kiwi6.com/hotlink/cbeqw2tfd9/n46.mp3",
			"http://k003.kiwi6.com/hotlink/dtfqjms2rj/n47.mp3",
			"http://k003.kiwi6.com/hotlink/yst9sjn1zp/n48.mp3",
			"http://k003.kiwi6.com/hotlink/kvxlq9a63v/n49.mp3"
			};
	
	String head_array_1[] = {
			"Chapter 1", 
			"Chapter 2",
			"Chapter 3", 
			"Chapter 4",
			"Chapter 5",
			"Chapter 6",
			"Chapter 7",
			"Chapter 8", 
			"Chapter 9",
			"Chapter 10", 
			"Chapter 11",
			"Chapter 12",
			"Chapter 13",
			"Chapter 14",
			"Chapter 15", 
			"Chapter 16", 
			"Chapter 17", 
			"Chapter 18",
			"Chapter 19", 
			"Chapter 20", 
			"Chapter 21", 
			"Chapter 22",
			"Chapter 23",
			"Chapter 24",
			"Chapter 25",
			"Chapter 26",
			"Chapter 27",
			"Chapter 28",
			"Chapter 29", 
			"Chapter 30", 
			"Chapter 31", 
			"Chapter 32",
			"Chapter 33", 
			"Chapter 34", 
			"Chapter 35",
			"Chapter 36", 
			"Chapter 37", 
			"Chapter 38", 
			"Chapter 39", 
			"Chapter 40", 
			"Chapter 41", 
			"Chapter 42", 
			"Chapter 43", 
			"Chapter 44", 
			"Chapter 45", 
			"Chapter 46", 
			"Chapter 47", 
			"Chapter 48", 
			"Chapter 49", 
			"Chapter 50"};
	
}
