/*
 * Displays one chapter's HTML text and streams its audio, with a play and a stop button, and
 * requests a banner ad when created. The integer extra "head" selects both halves. onCreate builds
 * the raw resource name from "w" plus the number and loads it through readRawTextFile, and the
 * play handler reads the same extra to pick an entry of url_array_1. A single MediaPlayer held in
 * a field is created in onCreate, used by both click handlers and released in onDestroy.
 */
package com.ik.torahptfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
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

public class Detail14Activity extends ActionBarActivity {

    /**
     * Holds the support action bar that shows the book title.
     */
    ActionBar actionBar;

    /**
     * Each instance of this activity has its own player. onDestroy releases it and sets it
     * back to null.
     */
    MediaPlayer mPlayer;
    Button buttonPlay;
    Button buttonStop;

    String url;

    /**
     * Forty-eight audio addresses, index 0 to 47. Entry n ends in "wn.mp3", matching the raw
     * resource "wn" shown for the same head value.
     */
    String[] url_array_1 = {
            "http://k003.kiwi6.com/hotlink/sedo5j98r4/w0.mp3",
            "http://k003.kiwi6.com/hotlink/ps6nzqin5s/w1.mp3",
            "http://k003.kiwi6.com/hotlink/kozfevgf7d/w2.mp3",
            "http://k003.kiwi6.com/hotlink/tf2l1rx0ei/w3.mp3",
            "http://k003.kiwi6.com/hotlink/8s628meqbx/w4.mp3",
            "http://k003.kiwi6.com/hotlink/tlabi3t3n7/w5.mp3",
            "http://k003.kiwi6.com/hotlink/gjreko2zwn/w6.mp3",
            "http://k003.kiwi6.com/hotlink/2p72k80jzb/w7.mp3",
            "http://k003.kiwi6.com/hotlink/1fljnbq7pk/w8.mp3",
            "http://k003.kiwi6.com/hotlink/fdijf6xjg3/w9.mp3",
            "http://k003.kiwi6.com/hotlink/ibqhqqloou/w10.mp3",
            "http://k003.kiwi6.com/hotlink/m3k1x37jrh/w11.mp3",
            "http://k003.kiwi6.com/hotlink/hi6nbtqa4k/w12.mp3",
            "http://k003.kiwi6.com/hotlink/ahqxl8v6g5/w13.mp3",
            "http://k003.kiwi6.com/hotlink/x4gd3fhqo8/w14.mp3",
            "http://k003.kiwi6.com/hotlink/kacqc6yeso/w15.mp3",
            "http://k003.kiwi6.com/hotlink/dj2rvprwlf/w16.mp3",
            "http://k003.kiwi6.com/hotlink/u1kbe92t66/w17.mp3",
            "http://k003.kiwi6.com/hotlink/0gtgpyeqnj/w18.mp3",
            "http://k003.kiwi6.com/hotlink/07wc2qdiaj/w19.mp3",
            "http://k003.kiwi6.com/hotlink/sv7fgz7bpx/w20.mp3",
            "http://k003.kiwi6.com/hotlink/e6k4ib53c8/w21.mp3",
            "http://k003.kiwi6.com/hotlink/8le67d4ncp/w22.mp3",
            "http://k003.kiwi6.com/hotlink/yo0o2z5ve2/w23.mp3",
            "http://k003.kiwi6.com/hotlink/4xlgyvjrzk/w24.mp3",
            "http://k003.kiwi6.com/hotlink/zwxdhl9o61/w25.mp3",
            "http://k003.kiwi6.com/hotlink/oapxh40g8h/w26.mp3",
            "http://k003.kiwi6.com/hotlink/xlykt92vgc/w27.mp3",
            "http://k003.kiwi6.com/hotlink/x260smrnm3/w28.mp3",
            "http://k003.kiwi6.com/hotlink/xhcrpp6oiy/w29.mp3",
            "http://k003.kiwi6.com/hotlink/vwov30zsn0/w30.mp3",
            "http://k003.kiwi6.com/hotlink/v1w162blts/w31.mp3",
            "http://k003.kiwi6.com/hotlink/8y80f4dqbs/w32.mp3",
            "http://k003.kiwi6.com/hotlink/9v9oiniu5m/w33.mp3",
            "http://k003.kiwi6.com/hotlink/375i2371lq/w34.mp3",
            "http://k003.kiwi6.com/hotlink/rweuhbk5qy/w35.mp3",
            "http://k003.kiwi6.com/hotlink/a9auhwai0y/w36.mp3",
            "http://k003.kiwi6.com/hotlink/6zquvqwl6q/w37.mp3",
            "http://k003.kiwi6.com/hotlink/i6qex2mor6/w38.mp3",
            "http://k003.kiwi6.com/hotlink/30kz61a425/w39.mp3",
            "http://k003.kiwi6.com/hotlink/vp2rce9s63/w40.mp3",
            "http://k003.kiwi6.com/hotlink/brzyr88pmb/w41.mp3",
            "http://k003.kiwi6.com/hotlink/az525e1spc/w42.mp3",
            "http://k003.kiwi6.com/hotlink/baezlxvqw4/w43.mp3",
            "http://k003.kiwi6.com/hotlink/rhm4rw4dkq/w44.mp3",
            "http://k003.kiwi6.com/hotlink/0y22n3okvh/w45.mp3",
            "http://k003.kiwi6.com/hotlink/dxbhbqq1w6/w46.mp3",
            "http://k003.kiwi6.com/hotlink/f6lqwr7h3p/w47.mp3"
    };



    /**
     * Forty-eight labels, one per audio entry, numbered from 1: head 0 lines up with "Chapter 1"
     * and head 47 with "Chapter 48".
     */
    String[] head_array_1 = {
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
            "Chapter 48"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail14);

        // Requires the layout from setContentView above; the banner is filled with a plain
        // request.
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        // Builds a separate request that lists the emulator and one device id as test devices.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

        AdRequest adRequest0 = adRequestBuilder.build();

        WebView webview = (WebView) findViewById(R.id.webView14);
        WebSettings settings = webview.getSettings();
        // JavaScript runs inside the chapter pages, and built-in zoom allows pinch resizing.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // A transparent page background lets the layout behind the WebView show.
        webview.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // Missing extras give 0 and so "w0"; head 10 gives "w10". The play handler reads the same
        // extra, so the text and audio refer to one chapter.
        String resName = "w" + intent.getIntExtra("head", 0);
        Log.i("name", resName);


        Context context = getBaseContext();
        // If no raw resource in this package has that name, getIdentifier yields 0 and
        // openRawResource throws Resources.NotFoundException.
        String content = readRawTextFile(context, getResources().getIdentifier(resName, "raw", "com.ik.torahptfree"));
        // A null base URL leaves relative references in the HTML with no address to resolve
        // against; "UTF-8" names the encoding of the string passed in.
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        actionBar = getSupportActionBar();

        actionBar.setTitle(R.string.ezekiel);
        setTitle("");


        mPlayer = new MediaPlayer();
        // Directs audio to the music stream, which media volume keys adjust; Android requires this
        // before preparing.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        buttonPlay = (Button) findViewById(R.id.play);


        buttonPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // setDataSource is accepted only from the idle state, which reset restores. A
                // playing player is stopped before the reset, while a new or already stopped one
                // only needs the reset.
                if (mPlayer != null && mPlayer.isPlaying()) {


                    mPlayer.stop();
                    mPlayer.reset();

                } else{

                    mPlayer.reset();

                }

                try {
                    // The loop body executes once, at index 0, and the URL comes from chapter.
                    for (int index = 0; index < url_array_1.length; index++) {
                        // head 10 selects url_array_1[10], beside text resource w10; valid values
                        // run from 0 to 47.
                        int chapter = getIntent().getIntExtra("head", 0);
                        mPlayer.setDataSource(url_array_1[chapter]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }
                } catch (IllegalArgumentException | SecurityException
                        | IllegalStateException e) {
                    // Argument, permission and player-state errors from setDataSource end here,
                    // show this toast and leave the player unprepared.
                    Toast.makeText(getApplicationContext(), "Buffering...",
                            Toast.LENGTH_LONG).show();
                    return;

                } catch (IOException e) {
                    // An IOException from setDataSource is only printed, and the handler returns
                    // before preparing, so playback does not begin.
                    e.printStackTrace();
                    return;
                }

                // Set ahead of prepareAsync so the prepared callback can start playback.
                // prepareAsync returns immediately and buffers in the background.
                mPlayer.setOnPreparedListener(new OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });

                mPlayer.prepareAsync();

            }

        });

        buttonStop = (Button) findViewById(R.id.stop);
        // Stopping happens only while audio plays. During preparation isPlaying is false, so a tap
        // then has no effect and the prepared callback still starts playback.
        buttonStop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the native player and clears the field, so the null check in the stop handler
        // skips a later click.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Joins the lines of a raw resource with '\n' after each one: "x\r\ny" becomes "x\ny\n" and an
     * empty resource yields "". A read failure returns null, and finally closes the reader either
     * way.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        // The platform default charset decodes the bytes, since no charset is given.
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
                // Closing the BufferedReader closes the wrapped reader and stream too. An
                // exception from close is swallowed, so the result chosen above stands.
                buffreader.close();
            } catch (IOException e) {
            }
        }
        return text.toString();
    }
}
