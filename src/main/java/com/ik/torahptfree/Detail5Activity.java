/*
 * Displays one chapter page in a WebView under an ad banner, with Play and Stop buttons for that
 * chapter's streamed audio. The "head" int extra is the shared key: "j" plus it names the raw HTML
 * resource that readRawTextFile loads, and it also indexes url_array_1 for the audio URL. mPlayer
 * is created once in onCreate and shared by both click handlers. Play resets it, sets the source,
 * calls prepareAsync and starts it in the prepared callback; Stop halts it, and onDestroy releases
 * it.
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

public class Detail5Activity extends ActionBarActivity {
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
	 * Entry n is the audio for raw page jn; the Play handler reads this array at the chapter
	 * number taken from the intent.
	 */
	String[] url_array_1 = { "http://k003.kiwi6.com/hotlink/8fid08ta0h/j0.mp3",
			"http://k003.kiwi6.com/hotlink/yke6f0r08v/j1.mp3",
			"http://k003.kiwi6.com/hotlink/v4t31f0d2f/j2.mp3",
			"http://k003.kiwi6.com/hotlink/0jktbt09vy/j3.mp3",
			"http://k003.kiwi6.com/hotlink/ib26u2q5vi/j4.mp3",
			"http://k003.kiwi6.com/hotlink/ded47tbe4y/j5.mp3",
			"http://k003.kiwi6.com/hotlink/zoisz8cz4d/j6.mp3",
			"http://k003.kiwi6.com/hotlink/8c35fv5ex5/j7.mp3",
			"http://k003.kiwi6.com/hotlink/gwvfj76hq6/j8.mp3",
			"http://k003.kiwi6.com/hotlink/b74myayem2/j9.mp3",
			"http://k003.kiwi6.com/hotlink/xtcu0n5lvd/j10.mp3",
			"http://k003.kiwi6.com/hotlink/ndgovswfd4/j11.mp3",
			"http://k003.kiwi6.com/hotlink/fi30ghbvui/j12.mp3",
			"http://k003.kiwi6.com/hotlink/w9ehxuc72s/j13.mp3",
			"http://k003.kiwi6.com/hotlink/k84sqntb1k/j14.mp3",
			"http://k003.kiwi6.com/hotlink/vypacuqhma/j15.mp3",
			"http://k003.kiwi6.com/hotlink/nzlaz41389/j16.mp3",
			"http://k003.kiwi6.com/hotlink/i8irbjgvyz/j17.mp3",
			"http://k003.kiwi6.com/hotlink/cl53myx7k0/j18.mp3",
			"http://k003.kiwi6.com/hotlink/n34e3gofci/j19.mp3",
			"http://k003.kiwi6.com/hotlink/60s3o0nx9b/j20.mp3",
			"http://k003.kiwi6.com/hotlink/ior5ijrkd2/j21.mp3",
			"http://k003.kiwi6.com/hotlink/rqag38x1pb/j22.mp3",
			"http://k003.kiwi6.com/hotlink/63k58z3slu/j23.mp3",
			"http://k003.kiwi6.com/hotlink/xfvjbmf1rk/j24.mp3",
			"http://k003.kiwi6.com/hotlink/an6dokrxmw/j25.mp3",
			"http://k003.kiwi6.com/hotlink/d9i5id9azb/j26.mp3",
			"http://k003.kiwi6.com/hotlink/qfr7oq2gy1/j27.mp3",
			"http://k003.kiwi6.com/hotlink/zb4aalwj81/j28.mp3",
			"http://k003.kiwi6.com/hotlink/oj2w0zt7pn/j29.mp3",
			"http://k003.kiwi6.com/hotlink/navegbtnba/j30.mp3",
			"http://k003.kiwi6.com/hotlink/390ddpd72j/j31.mp3",
			"http://k003.kiwi6.com/hotlink/s015jrnf3y/j32.mp3",
			"http://k003.kiwi6.com/hotlink/e0opiw3mpq/j33.mp3" };

	String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3",
			"Chapter 4", "Chapter 5", "Chapter 6", "Chapter 7", "Chapter 8",
			"Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12",
			"Chapter 13", "Chapter 14", "Chapter 15", "Chapter 16",
			"Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20",
			"Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24",
			"Chapter 25", "Chapter 26", "Chapter 27", "Chapter 28",
			"Chapter 29", "Chapter 30", "Chapter 31", "Chapter 32",
			"Chapter 33", "Chapter 34", };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail5);
		
		// Look up the AdView as a resource and load a request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
		
		WebView mWebview = (WebView) findViewById(R.id.webView5);
		WebSettings webSettings = mWebview.getSettings();
		// Scripts in the loaded chapter HTML can run; zoom controls let the reader enlarge the
		// text, and the transparent background shows the layout beneath.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		mWebview.setBackgroundColor(Color.TRANSPARENT);
		Intent mIntent = getIntent();
		String prefix = "j";
		// Without a "head" extra this is 0, so the page j0 and the first URL are used.
		int chapter = mIntent.getIntExtra("head", 0);

		// Example: head 12 gives "j12", and getIdentifier looks up the raw resource with that name
		// in this package.
		String resName = prefix + chapter;
		Log.i("name", resName);
		Context context = getBaseContext();
		String html = readRawTextFile(context,
				getResources().getIdentifier(resName, "raw", "com.ik.torahptfree"));
		// The HTML is passed as a string with a null base URL, so it is shown as about:blank with
		// no base for relative links.
		mWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.deuteronomy);
		setTitle("");

        // Created once and reused by every Play click, which avoids building a new player for each
        // press.
        mPlayer = new MediaPlayer();

        //przypisanie audiostreamtype:
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //przypisanie buttonPlay:
        buttonPlay = (Button) findViewById(R.id.play);
        // Play always starts over. It resets the player, sets the chapter's URL, prepares it
        // asynchronously and starts it when ready.
        buttonPlay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //ustawienie playera:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else {
                    // reset in both branches puts the player back in the idle state that
                    // setDataSource requires, including after the Stop button left it stopped.
                    mPlayer.reset();
                }

                try {
                	for (int i = 0; i < url_array_1.length; i++) {
    					 Intent mIntent = getIntent();
    					int chapter = mIntent.getIntExtra("head", 0);
                        // The chapter number comes from the intent again, so the audio entry pairs
                        // with the page chosen in onCreate.
                        mPlayer.setDataSource(url_array_1[chapter]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }

                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    // An IllegalStateException from a call in the wrong player state lands here
                    // and shows this toast; the player is left unprepared.
                    Toast.makeText(getApplicationContext(), "Buffering...",
                            Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // An I/O failure setting the source is logged, and returning keeps
                    // prepareAsync from running on a player without a source.
                    e.printStackTrace();
                    return;
                }

                //przygotowanie urządzenia odtwarzającego i wystartowanie go:
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mPlayer) {
                        // Starts playback only after asynchronous preparation has finished, as
                        // MediaPlayer requires.
                        mPlayer.start();
                    }
                });
                // The stream is prepared in the background so the click returns at once. The
                // listener registered above receives the completion.
                mPlayer.prepareAsync();
            }
        });

        //przypisanie buttonStop:
        buttonStop = (Button) findViewById(R.id.stop);
        // Stop leaves the player stopped rather than idle; the next Play click resets it before
        // setting a new source.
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
	 * Builds the resource's text by appending each line plus '\n', so the result ends with a
	 * newline unless the resource is empty. It returns null if reading fails partway.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		// Without an explicit charset the platform default is used, which on Android is UTF-8,
		// matching the encoding given to the WebView.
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
				// Closes the whole reader chain, including the raw resource stream; an exception
				// from closing is dropped and does not change the returned value.
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
}
