/*
 * Shows one chapter's text and plays that chapter's audio. The chapter is chosen by the integer
 * "head" extra on the launching intent. onCreate loads the raw resource named "t" plus that number
 * into a WebView through readRawTextFile, starts an ad banner, and wires a play button and a stop
 * button to the single MediaPlayer held in mPlayer. When play is pressed, the same "head" value
 * indexes url_array_1, so the raw resources and the array must stay aligned by position. onDestroy
 * releases the player.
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

public class Detail11Activity extends ActionBarActivity {
    String url;
    ActionBar actionBar;
    /**
     * Twenty-five labels, one per position in url_array_1, so index n pairs "Chapter n+1" with the
     * n-th audio entry.
     */
    String[] head_array_1 = {"Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6",
            "Chapter 7", "Chapter 8", "Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12", "Chapter 13",
            "Chapter 14", "Chapter 15", "Chapter 16", "Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20", "Chapter 21",
            "Chapter 22", "Chapter 23","Chapter 24","Chapter 25"};
    /**
     * The play button streams the entry at index getIntExtra("head", 0), so the extra must lie
     * between 0 and 24 for these 25 entries.
     */
    String[] url_array_1 = {
            "http://k003.kiwi6.com/hotlink/um01qu5t90/t0.mp3",
            "http://k003.kiwi6.com/hotlink/adlyfuam6u/t1.mp3",
            "http://k003.kiwi6.com/hotlink/q6w020jem8/t2.mp3",
            "http://k003.kiwi6.com/hotlink/kydush7c5r/t3.mp3",
            "http://k003.kiwi6.com/hotlink/u7ijvny6sk/t4.mp3",
            "http://k003.kiwi6.com/hotlink/2vgcm1my6x/t5.mp3",
            "http://k003.kiwi6.com/hotlink/d2fc6mf9vs/t6.mp3",
            "http://k003.kiwi6.com/hotlink/uxudutq4lm/t7.mp3",
            "http://k003.kiwi6.com/hotlink/g6dpb0dl6v/t8.mp3",
            "http://k003.kiwi6.com/hotlink/qrywyyp72t/t9.mp3",
            "http://k003.kiwi6.com/hotlink/vyork1d6nm/t10.mp3",
            "http://k003.kiwi6.com/hotlink/9qsjt3rwjz/t11.mp3",
            "http://k003.kiwi6.com/hotlink/96uoqsgnt0/t12.mp3",
            "http://k003.kiwi6.com/hotlink/lf5d5asr6o/t13.mp3",
            "http://k003.kiwi6.com/hotlink/yy7bfess4q/t14.mp3",
            "http://k003.kiwi6.com/hotlink/35s8st3c8q/t15.mp3",
            "http://k003.kiwi6.com/hotlink/x7l2pcdo3y/t16.mp3",
            "http://k003.kiwi6.com/hotlink/bm2z5zvkhe/t17.mp3",
            "http://k003.kiwi6.com/hotlink/xtlckjd5qp/t18.mp3",
            "http://k003.kiwi6.com/hotlink/onu1fwfcz7/t19.mp3",
            "http://k003.kiwi6.com/hotlink/y5w5awlue3/t20.mp3",
            "http://k003.kiwi6.com/hotlink/s32rrko22o/t21.mp3",
            "http://k003.kiwi6.com/hotlink/f292340gpy/t22.mp3",
            "http://k003.kiwi6.com/hotlink/netwznjdeu/t23.mp3",
            "http://k003.kiwi6.com/hotlink/7x0ge2r563/t24.mp3"
    };
    Button buttonPlay;
    Button buttonStop;
    /**
     * Each instance of this activity has its own player. onDestroy releases it and sets it
     * back to null.
     */
    MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail11);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdRequest adRequester = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        WebView web = (WebView) findViewById(R.id.webView11);

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        web.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // A missing extra defaults to 0, so the page falls back to resource "t0"; for example,
        // head 3 gives "t3".
        String name = "t" + intent.getIntExtra("head", 0);

        Log.i("name", name);

        Context context = getBaseContext();
        // getIdentifier finds the raw resource by that name in this package. A name with no
        // matching resource yields 0, which openRawResource rejects with a
        // Resources.NotFoundException.
        final String str = readRawTextFile(context,
                getResources().getIdentifier(name, "raw", "com.ik.torahptfree"));

        web.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);

        actionBar = getSupportActionBar();

        actionBar.setTitle(R.string.kings2);

        setTitle("");

        // One player is created per activity and reused by every play click. The play handler
        // resets it before each new source because setDataSource is only accepted on an idle
        // player.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        buttonPlay = (Button) findViewById(R.id.play);
        buttonPlay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Calling stop and then reset brings a playing player back to idle. A player that
                // was stopped by the stop button, is still preparing, or never started only needs
                // reset.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else mPlayer.reset();

                try {
                    for (int i = 0; i < url_array_1.length; i++) {
                        int j = getIntent().getIntExtra("head", 0);
                        mPlayer.setDataSource(url_array_1[j]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // When the source is rejected, the toast appears and the click returns before
                    // prepareAsync, so nothing plays until the next click.
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (SecurityException e) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IllegalStateException e) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // prepareAsync returns at once while the stream buffers. Playback begins only in
                // this callback, so the network fetch never blocks the UI thread.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mPlayer.prepareAsync();

            }

        });

        buttonStop = (Button) findViewById(R.id.stop);
        // stop leaves the player in its stopped state, not idle. The next play click resets it
        // before loading the source again.
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
        });

    }//end onCreate


    /**
     * Reads the whole resource line by line and adds a '\n' after each line. Any line ending
     * becomes '\n', and non-empty text always ends with one; for example, "a\r\nb" becomes
     * "a\nb\n". An empty resource gives "". A read error returns null. Closing the reader in
     * finally also closes the stream, on success and on error.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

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
                buffreader.close();
            } catch (IOException e) {
            }
        }
        return text.toString();
    }

    /**
     * release frees the native player. Setting the field to null lets the stop handler's null
     * check see that the player is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

}
