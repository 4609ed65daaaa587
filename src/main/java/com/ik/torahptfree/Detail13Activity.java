/*
 * Shows one chapter of text in a WebView and streams that chapter's audio through a MediaPlayer
 * driven by a play and a stop button, and loads a banner ad on creation. The launching intent's
 * integer extra "head" is the key to both. onCreate turns it into a raw resource name ("v" plus
 * the number), which readRawTextFile reads into the WebView. The play handler uses the same number
 * as an index into url_array_1. The player field is shared by onCreate, which creates it, the two
 * click handlers, and onDestroy, which releases it.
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

public class Detail13Activity extends ActionBarActivity {

    /**
     * Kept from onCreate, where it receives the book title.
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
     * Audio addresses indexed by the "head" extra from 0 to 51 (52 entries). Index n ends in
     * "vn.mp3", which matches the raw text resource "vn" that onCreate loads for the same n.
     */
    String[] url_array_1 = {

            "http://k003.kiwi6.com/hotlink/8w1s50netl/v0.mp3",
            "http://k003.kiwi6.com/hotlink/uas66hrhu3/v1.mp3",
            "http://k003.kiwi6.com/hotlink/e7xw0xyakt/v2.mp3",
            "http://k003.kiwi6.com/hotlink/uccyzryd22/v3.mp3",
            "http://k003.kiwi6.com/hotlink/b3mn6ix9ze/v4.mp3",
            "http://k003.kiwi6.com/hotlink/9ra1ikkxct/v5.mp3",
            "http://k003.kiwi6.com/hotlink/tpcjhmy0uy/v6.mp3",
            "http://k003.kiwi6.com/hotlink/3b0x8nty9f/v7.mp3",
            "http://k003.kiwi6.com/hotlink/5edi1223ep/v8.mp3",
            "http://k003.kiwi6.com/hotlink/w6xmzgmvcx/v9.mp3",
            "http://k003.kiwi6.com/hotlink/ib1guhlv1h/v10.mp3",
            "http://k003.kiwi6.com/hotlink/01l38k5dzs/v11.mp3",
            "http://k003.kiwi6.com/hotlink/j5hu9a51zu/v12.mp3",
            "http://k003.kiwi6.com/hotlink/yltswts5ww/v13.mp3",
            "http://k003.kiwi6.com/hotlink/0gahv704ra/v14.mp3",
            "http://k003.kiwi6.com/hotlink/e8b4js7w2b/v15.mp3",
            "http://k003.kiwi6.com/hotlink/4ichfe1e28/v16.mp3",
            "http://k003.kiwi6.com/hotlink/y9pt7fvmx9/v17.mp3",
            "http://k003.kiwi6.com/hotlink/a0qzy2glvk/v18.mp3",
            "http://k003.kiwi6.com/hotlink/wqhmnxcq97/v19.mp3",
            "http://k003.kiwi6.com/hotlink/0y3b2n3pv7/v20.mp3",
            "http://k003.kiwi6.com/hotlink/drfoqy5ope/v21.mp3",
            "http://k003.kiwi6.com/hotlink/uznkh42tb6/v22.mp3",
            "http://k003.kiwi6.com/hotlink/g31xv2nkrv/v23.mp3",
            "http://k003.kiwi6.com/hotlink/w8spiovi60/v24.mp3",
            "http://k003.kiwi6.com/hotlink/8rr6tkrcat/v25.mp3",
            "http://k003.kiwi6.com/hotlink/4q5g6ib4qn/v26.mp3",
            "http://k003.kiwi6.com/hotlink/k1at3mlddq/v27.mp3",
            "http://k003.kiwi6.com/hotlink/qppwhh7fdy/v28.mp3",
            "http://k003.kiwi6.com/hotlink/ekbc9j3ybb/v29.mp3",
            "http://k003.kiwi6.com/hotlink/4np9tnnekm/v30.mp3",
            "http://k003.kiwi6.com/hotlink/4i6a973syy/v31.mp3",
            "http://k003.kiwi6.com/hotlink/vy28iuiffj/v32.mp3",
            "http://k003.kiwi6.com/hotlink/6bdxbewn6j/v33.mp3",
            "http://k003.kiwi6.com/hotlink/ff1camh7rh/v34.mp3",
            "http://k003.kiwi6.com/hotlink/d8ns3izj4h/v35.mp3",
            "http://k003.kiwi6.com/hotlink/hx8y09q1us/v36.mp3",
            "http://k003.kiwi6.com/hotlink/ube9ja0zdc/v37.mp3",
            "http://k003.kiwi6.com/hotlink/9m00zmav7y/v38.mp3",
            "http://k003.kiwi6.com/hotlink/ejr6yd2d2d/v39.mp3",
            "http://k003.kiwi6.com/hotlink/je7v23qfgg/v40.mp3",
            "http://k003.kiwi6.com/hotlink/kgf5kxksoq/v41.mp3",
            "http://k003.kiwi6.com/hotlink/wztq0sofvp/v42.mp3",
            "http://k003.kiwi6.com/hotlink/7wai81qi8f/v43.mp3",
            "http://k003.kiwi6.com/hotlink/u0c7qx96ul/v44.mp3",
            "http://k003.kiwi6.com/hotlink/4e8xxgc5ly/v45.mp3",
            "http://k003.kiwi6.com/hotlink/rpr0fiz34d/v46.mp3",
            "http://k003.kiwi6.com/hotlink/j46locjjoe/v47.mp3",
            "http://k003.kiwi6.com/hotlink/qht5jdchei/v48.mp3",
            "http://k003.kiwi6.com/hotlink/cd677e83ew/v49.mp3",
            "http://k003.kiwi6.com/hotlink/ygp6rjhkp5/v50.mp3",
            "http://k003.kiwi6.com/hotlink/x1jd6m1fcl/v51.mp3"
    };

    /**
     * Labels with the same 52 entries but offset by one: index 0 is "Chapter 1", so head 4 pairs
     * with "Chapter 5".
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
            "Chapter 48",
            "Chapter 49",
            "Chapter 50",
            "Chapter 51",
            "Chapter 52"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail13);


        // Looked up after setContentView, because findViewById finds nothing before a layout is
        // set; the banner then loads with a default request.
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        // A second request marks the emulator and one listed device id as test devices.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

        AdRequest adRequest0 = adRequestBuilder.build();

        WebView webview = (WebView) findViewById(R.id.webView13);
        WebSettings settings = webview.getSettings();
        // Scripts in the chapter HTML can run, and the built-in zoom lets the reader pinch to
        // resize the text.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Transparent, so whatever the layout draws behind the WebView shows through the page.
        webview.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // The extra defaults to 0 when absent, giving "v0", while head 3 gives "v3". The same
        // number later indexes url_array_1, which keeps the text and the audio paired.
        String resName = "v" + intent.getIntExtra("head", 0);
        Log.i("name", resName);


        Context context = getBaseContext();
        // getIdentifier searches this package's raw resources and returns 0 when no name matches.
        // openRawResource then throws Resources.NotFoundException, so every head value needs a
        // matching raw file.
        String content = readRawTextFile(context, getResources().getIdentifier(resName, "raw", "com.ik.torahptfree"));
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against.
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);



        actionBar = getSupportActionBar();

        actionBar.setTitle(R.string.jeremiah);
        setTitle("");


        // Created once per onCreate. Both click listeners reach the player through the field.
        mPlayer = new MediaPlayer();
        // Uses the music stream so the media volume keys control playback; Android needs this set
        // before prepareAsync runs.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        buttonPlay = (Button) findViewById(R.id.play);


        buttonPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // reset returns the player to its idle state, which is the only state in which
                // setDataSource is accepted, and a playing player is stopped first. A fresh
                // player, or one halted by the stop button, takes the else branch.
                if (mPlayer != null && mPlayer.isPlaying()) {


                        mPlayer.stop();
                        mPlayer.reset();

                } else{

                    mPlayer.reset();

                }

                try {
                    // The body runs once, for index 0; the URL is chosen by chapter, not by index.
                    for (int index = 0; index < url_array_1.length; index++) {
                        // Read the same way as in onCreate, so head 3 streams url_array_1[3] next
                        // to text resource v3. chapter must lie between 0 and 51 for the element
                        // to exist.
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
                    // A network or file error from setDataSource prints its trace and returns
                    // without preparing, so nothing plays and no message appears.
                    e.printStackTrace();
                    return;
                }

                // Registered before prepareAsync, so playback starts from the callback once
                // buffering ends. prepareAsync itself returns at once and keeps the UI thread
                // free.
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
        // Stop acts only on a playing player. A tap while the stream is still preparing does
        // nothing, because isPlaying stays false until start runs in the prepared callback.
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

        // release frees the player's native resources. Setting the field to null lets the stop
        // handler's null check skip any click that arrives later.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Reads a raw resource line by line into one string and ends every line with '\n', so "a\r\nb"
     * becomes "a\nb\n" and an empty file gives "". An IOException while reading returns null
     * instead, and the reader is closed in both cases.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        // Without a charset argument, InputStreamReader decodes with the platform default charset.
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
                // Closing the BufferedReader also closes the reader and raw stream beneath it. A
                // failure here is ignored, so it cannot replace the text or null already chosen.
                buffreader.close();
            } catch (IOException e) {
            }
        }
        return text.toString();
    }
}
