/*
 * Shows one numbered page of text, with optional streamed audio for the same page. The integer
 * "head" extra from the launching intent picks two things: the raw HTML resource named "x" plus
 * that number, which is shown in a WebView, and the entry of url_array_1 at the same index, which
 * the play button streams. onCreate loads a banner ad, the page and the action bar title, then
 * creates the single MediaPlayer and wires both buttons to it. The play handler resets the player,
 * sets its source and prepares it asynchronously, and start waits for the prepared callback.
 * onDestroy releases the player and clears the field.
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

public class Detail15Activity extends ActionBarActivity {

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
        // The layout must define adView, webView15, play and stop, because each findViewById
        // result below is cast and used without a null check.
        setContentView(R.layout.activity_detail15);
        
        /////////////// Admob ///////////////////
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
		// A default request with no extra options; loadAd fetches the banner asynchronously, so
		// the rest of onCreate does not wait for it.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		AdRequest adRequest1 = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
        .build();

		// JavaScript and built-in zoom are turned on for the page, and the transparent background
		// lets the layout's own background show through the HTML.
		final WebView webView = (WebView) findViewById(R.id.webView15);
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		// A missing extra defaults to 0, which gives resource "x0" and the first audio entry. For
		// example, head 5 gives resName "x5" here and selects url_array_1[5] in the play handler.
		int incomingMessage = getIntent().getIntExtra("head", 0);
		String resName = "x"+Integer.toString(incomingMessage);
		Log.i("name", resName);

		Context context = getBaseContext();
		// getIdentifier resolves the name against R.raw at runtime and returns 0 when no such
		// resource exists. openRawResource(0) then throws Resources.NotFoundException, and nothing
		// here catches it.
		int resourceId = this.getResources().getIdentifier(resName, "raw", "com.ik.torahptfree");
		String html = readRawTextFile(context, resourceId);
		// With a null base URL the HTML is loaded as in-memory data, decoded as UTF-8, rather than
		// from a location.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		actionBar=getSupportActionBar();
		actionBar.setTitle(R.string.treiasar);
		
		setTitle("");
		
// One player serves every play click for this activity; the reset in the play handler returns it
// to the idle state before each new source.
mPlayer=new MediaPlayer();
		
		// Routes the audio through the media volume stream, so the device's media volume controls
		// it.
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		buttonPlay=(Button)findViewById(R.id.play);
		
		buttonPlay.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// A playing player is stopped and then reset. In any other state a plain reset is
				// enough, because reset is legal from every state and setDataSource is legal only
				// in the idle state that reset leaves behind.
				if(mPlayer != null && mPlayer.isPlaying()) {
				    mPlayer.stop();
				    mPlayer.reset();
				}
				else
				{
					mPlayer.reset();
				}
				
				try {
					// The loop body runs at most once because of the break, and the index comes
					// from the intent, not from i.
					for (int i = 0; i < url_array_1.length; i++) {
						
						int incomingMessage = getIntent().getIntExtra("head", 0);

						// For example, head 12 selects url_array_1[12]. The extra must lie between
						// 0 and url_array_1.length - 1, because an ArrayIndexOutOfBoundsException
						// is not among the exceptions caught below.
						mPlayer.setDataSource(url_array_1[incomingMessage]);
						// One source is enough: a second call on the same player throws.
						break;
					}
					
				} catch (IllegalArgumentException e) {
					// Each caught failure while setting the source shows the same toast and
					// returns before the listener and prepareAsync, which leaves the player idle;
					// the next click starts over with reset.
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (SecurityException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IllegalStateException e) {
					Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					// An I/O failure is only logged, with no toast, and playback is skipped.
					e.printStackTrace();
					return;
				}
				
// The parameter shadows the field; it is the player that just finished preparing.
mPlayer.setOnPreparedListener(new OnPreparedListener() {
					
					public void onPrepared(MediaPlayer mPlayer) {
						// start runs only after preparation has finished, which is the first point
						// where it is legal for a streamed source.
						mPlayer.start();
						
					}
				});
				
				// prepareAsync returns at once, so the UI thread is not blocked while the stream
				// buffers. The prepared listener is registered before this call so that it is in
				// place when preparation completes.
				mPlayer.prepareAsync();
				
			}
		});
		
		
		buttonStop=(Button)findViewById(R.id.stop);
		
		buttonStop.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
				
				// Acts only while audio is playing and leaves the player in the stopped state,
				// which the play handler's reset covers. A click while the stream is still
				// preparing does nothing, so playback still starts once preparation ends.
				if(mPlayer != null && mPlayer.isPlaying()) {
				    mPlayer.stop();
				}
			}
		});
		
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// release frees the player's native resources. Setting the field to null afterwards makes
    	// the isPlaying checks in the handlers see no player.
    	if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
    }

	/**
	 * Reads a whole raw resource into one string, line by line. For example, the bytes "a\r\nb"
	 * become "a\nb\n", because readLine drops each terminator and '\n' is appended after every
	 * line, including the last. An empty resource gives "".
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		// No charset is given, so the platform default applies, which is UTF-8 on Android.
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
			// A read failure yields null instead of the partial text.
			return null;
		} finally {
			try {
				// Closing the outer reader also closes the wrapped InputStreamReader and the
				// resource stream. An error on close is ignored, so it never replaces the result.
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
	
	

	/**
	 * Audio sources are looked up by the same number as the HTML page: entry k belongs to page x
	 * k. The array's length bounds the valid values of the head extra.
	 */
	String url_array_1[] = {
			"http://k003.kiwi6.com/hotlink/gotld3m65i/x0.mp3",
			"http://k003.kiwi6.com/hotlink/euheravnj2/x1.mp3",
			"http://k003.kiwi6.com/hotlink/1hiddzi0l1/x2.mp3",
			"http://k003.kiwi6.com/hotlink/y223iyyc9f/x3.mp3",
			"http://k003.kiwi6.com/hotlink/b32034j2u1/x4.mp3",
			"http://k003.kiwi6.com/hotlink/pp34iscrnu/x5.mp3",
			"http://k003.kiwi6.com/hotlink/7toyhl8i18/x6.mp3",
			"http://k003.kiwi6.com/hotlink/ha60b3ahvc/x7.mp3",
			"http://k003.kiwi6.com/hotlink/rkxivius76/x8.mp3",
			"http://k003.kiwi6.com/hotlink/lw4x6qeypt/x9.mp3",
			"http://k003.kiwi6.com/hotlink/zlwf10lyop/x10.mp3",
			"http://k003.kiwi6.com/hotlink/f4yeoejck0/x11.mp3",
			"http://k003.kiwi6.com/hotlink/4ntsiggu1p/x12.mp3",
			"http://k003.kiwi6.com/hotlink/4u3yidak0g/x13.mp3",
			"http://k003.kiwi6.com/hotlink/k2h4z1okr7/x14.mp3",
			"http://k003.kiwi6.com/hotlink/pbqrg9jnmm/x15.mp3",
			"http://k003.kiwi6.com/hotlink/azqc62lvhx/x16.mp3",
			"http://k003.kiwi6.com/hotlink/gljfxiin3c/x17.mp3",
			"http://k003.kiwi6.com/hotlink/xjl2h62ado/x18.mp3",
			"http://k003.kiwi6.com/hotlink/0lz8rq5whx/x19.mp3",
			"http://k003.kiwi6.com/hotlink/zffckmpmr0/x20.mp3",
			"http://k003.kiwi6.com/hotlink/pe6roytx4l/x21.mp3",
			"http://k003.kiwi6.com/hotlink/g1p6ogbtb6/x22.mp3",
			"http://k003.kiwi6.com/hotlink/zm16e6eval/x23.mp3",
			"http://k003.kiwi6.com/hotlink/vnp5ph7xfq/x24.mp3",
			"http://k003.kiwi6.com/hotlink/tq2fmoujsa/x25.mp3",
			"http://k003.kiwi6.com/hotlink/p5ns1s4vnk/x26.mp3",
			"http://k003.kiwi6.com/hotlink/vdo1j1y5lk/x27.mp3",
			"http://k003.kiwi6.com/hotlink/6gt9onkg8j/x28.mp3",
			"http://k003.kiwi6.com/hotlink/vplk8k6alg/x29.mp3",
			"http://k003.kiwi6.com/hotlink/m5t5vqyv19/x30.mp3",
			"http://k003.kiwi6.com/hotlink/lm7eyvzi4l/x31.mp3",
			"http://k003.kiwi6.com/hotlink/f17ffgg9z3/x32.mp3",
			"http://k003.kiwi6.com/hotlink/mni90lnmdu/x33.mp3",
			"http://k003.kiwi6.com/hotlink/0whl3fkk4p/x34.mp3",
			"http://k003.kiwi6.com/hotlink/t4zxhb31tt/x35.mp3",
			"http://k003.kiwi6.com/hotlink/8sbv09m9jq/x36.mp3",
			"http://k003.kiwi6.com/hotlink/aj37j0ryxl/x37.mp3",
			"http://k003.kiwi6.com/hotlink/h3z44lw0zt/x38.mp3",
			"http://k003.kiwi6.com/hotlink/51qyflw3wz/x39.mp3",
			"http://k003.kiwi6.com/hotlink/3ewazqoixf/x40.mp3",
			"http://k003.kiwi6.com/hotlink/udhrbm9k6u/x41.mp3",
			"http://k003.kiwi6.com/hotlink/ghyc698lsr/x42.mp3",
			"http://k003.kiwi6.com/hotlink/42nwlopqzo/x43.mp3",
			"http://k003.kiwi6.com/hotlink/a4vpr1at8w/x44.mp3",
			"http://k003.kiwi6.com/hotlink/n3471n0qjk/x45.mp3",
			"http://k003.kiwi6.com/hotlink/iea2wkxs9e/x46.mp3",
			"http://k003.kiwi6.com/hotlink/4wqi7d95ct/x47.mp3",
			"http://k003.kiwi6.com/hotlink/onvw1ed9zq/x48.mp3",
			"http://k003.kiwi6.com/hotlink/0fbtz1g29h/x49.mp3",
			"http://k003.kiwi6.com/hotlink/ahi3f1km6f/x50.mp3",
			"http://k003.kiwi6.com/hotlink/fd3czpd9zl/x51.mp3",
			"http://k003.kiwi6.com/hotlink/wl82vnwomt/x52.mp3",
			"http://k003.kiwi6.com/hotlink/6laqxad8kh/x53.mp3",
			"http://k003.kiwi6.com/hotlink/425xs7iztm/x54.mp3",
			"http://k003.kiwi6.com/hotlink/6o96en6984/x55.mp3",
			"http://k003.kiwi6.com/hotlink/hrwthhuu7e/x56.mp3",
			"http://k003.kiwi6.com/hotlink/lp17ffrkqj/x57.mp3",
			"http://k003.kiwi6.com/hotlink/hjp288rbnv/x58.mp3",
			"http://k003.kiwi6.com/hotlink/tiu14yvft2/x59.mp3",
			"http://k003.kiwi6.com/hotlink/o0xkis42pi/x60.mp3",
			"http://k003.kiwi6.com/hotlink/0qjmmkh03w/x61.mp3",
			"http://k003.kiwi6.com/hotlink/exj33vl6ma/x62.mp3",
			"http://k003.kiwi6.com/hotlink/dkwhvpufro/x63.mp3",
			"http://k003.kiwi6.com/hotlink/hzqg5z61lm/x64.mp3",
			"http://k003.kiwi6.com/hotlink/9bb330lhfw/x65.mp3",
			"http://k003.kiwi6.com/hotlink/t8n78rt91n/x66.mp3",};
	
	String head_array_1[] = {
			"Osée. Chapitre 1", 
			"Osée. Chapitre 2",
			"Osée. Chapitre 3", 
			"Osée. Chapitre 4",
			"Osée. Chapitre 5", 
			"Osée. Chapitre 6",
			"Osée. Chapitre 7",
			"Osée. Chapitre 8", 
			"Osée. Chapitre 9",
			"Osée. Chapitre 10",
			"Osée. Chapitre 11",
			"Osée. Chapitre 12",
			"Osée. Chapitre 13",
			"Osée. Chapitre 14",
			"Joël. Chapitre 1", 
			"Joël. Chapitre 2", 
			"Joël. Chapitre 3", 
			"Joël. Chapitre 4",
			"Amos. Chapitre 1", 
			"Amos. Chapitre 2", 
			"Amos. Chapitre 3", 
			"Amos. Chapitre 4", 
			"Amos. Chapitre 5", 
			"Amos. Chapitre 6", 
			"Amos. Chapitre 7", 
			"Amos. Chapitre 8", 
			"Amos. Chapitre 9", 
			"Obadia. Chapitre 1", 
			"Jonas. Chapitre 1", 
			"Jonas. Chapitre 2", 
			"Jonas. Chapitre 3", 
			"Jonas. Chapitre 4",
			"Michée. Chapitre 1",
			"Michée. Chapitre 2", 
			"Michée. Chapitre 3",
			"Michée. Chapitre 4",
			"Michée. Chapitre 5", 
			"Michée. Chapitre 6", 
			"Michée. Chapitre 7", 
			"Nahoum. Chapitre 1", 
			"Nahoum. Chapitre 2", 
			"Nahoum. Chapitre 3", 
			"Habacuc. Chapitre 1", 
			"Habacuc. Chapitre 2", 
			"Habacuc. Chapitre 3", 
			"Cephania. Chapitre 1", 
			"Cephania. Chapitre 2", 
			"Cephania. Chapitre 3", 
			"Haggaï. Chapitre 1", 
			"Haggaï. Chapitre 2", 
			"Zacharie. Chapitre 1",
			"Zacharie. Chapitre 2",
			"Zacharie. Chapitre 3",
			"Zacharie. Chapitre 4",
			"Zacharie. Chapitre 5", 
			"Zacharie. Chapitre 6", 
			"Zacharie. Chapitre 7",
			"Zacharie. Chapitre 8",
			"Zacharie. Chapitre 9",
			"Zacharie. Chapitre 10",
			"Zacharie. Chapitre 11", 
			"Zacharie. Chapitre 12", 
			"Zacharie. Chapitre 13", 
			"Zacharie. Chapitre 14", 
			"Malachie. Chapitre 1", 
			"Malachie. Chapitre 2", 
			"Malachie. Chapitre 3"};
	
}
