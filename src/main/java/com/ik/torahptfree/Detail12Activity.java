/*
 * Shows one chapter's text and plays that chapter's streamed audio. The chapter is chosen by the
 * integer "head" extra on the launching intent. onCreate loads the raw resource named "u" plus
 * that number into a WebView through readRawTextFile, starts an ad banner, sets the action bar
 * title from a string resource, and wires play and stop buttons to the one MediaPlayer in mPlayer.
 * When play is pressed, the same "head" value picks the entry of url_array_1, so the raw resources
 * and that array must match position for position. onDestroy releases the player.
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

public class Detail12Activity extends ActionBarActivity {
    String url;
    ActionBar actionBar;
    /**
     * Sixty-six labels that line up with the 66 entries of url_array_1, so index n carries the
     * label "Chapter n+1".
     */
    String[] head_array_1 = {"Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6",
            "Chapter 7", "Chapter 8", "Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12", "Chapter 13",
            "Chapter 14", "Chapter 15", "Chapter 16", "Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20", "Chapter 21",
            "Chapter 22", "Chapter 23","Chapter 24","Chapter 25","Chapter 26","Chapter 27","Chapter 28",
            "Chapter 29", "Chapter 30", "Chapter 31", "Chapter 32", "Chapter 33", "Chapter 34", "Chapter 35",
            "Chapter 36", "Chapter 37", "Chapter 38", "Chapter 39", "Chapter 40", "Chapter 41", "Chapter 42",
            "Chapter 43", "Chapter 44", "Chapter 45", "Chapter 46", "Chapter 47", "Chapter 48", "Chapter 49",
            "Chapter 50", "Chapter 51", "Chapter 52", "Chapter 53", "Chapter 54", "Chapter 55", "Chapter 56",
            "Chapter 57", "Chapter 58", "Chapter 59", "Chapter 60", "Chapter 61", "Chapter 62", "Chapter 63",
            "Chapter 64", "Chapter 65", "Chapter 66"
    };
    /**
     * The play button indexes this array with the "head" extra, so valid values run from 0 to 65.
     * For example, head 10 selects the eleventh entry and, in onCreate, the page from raw resource
     * "u10", and both line up with the label "Chapter 11".
     */
    String[] url_array_1 = {
            "http://k003.kiwi6.com/hotlink/k16ulnvsev/u0.mp3",
            "http://k003.kiwi6.com/hotlink/0nwkqfge24/u1.mp3",
            "http://k003.kiwi6.com/hotlink/xkq37z2o4f/u2.mp3",
            "http://k003.kiwi6.com/hotlink/h3pefzdjo2/u3.mp3",
            "http://k003.kiwi6.com/hotlink/otcc78d1as/u4.mp3",
            "http://k003.kiwi6.com/hotlink/2tu94gi16k/u5.mp3",
            "http://k003.kiwi6.com/hotlink/b7mt6yllmy/u6.mp3",
            "http://k003.kiwi6.com/hotlink/b4cfp1hhqy/u7.mp3",
            "http://k003.kiwi6.com/hotlink/mmmljmvcdk/u8.mp3",
            "http://k003.kiwi6.com/hotlink/2sp2nn1px4/u9.mp3",
            "http://k003.kiwi6.com/hotlink/q11l93ifzk/u10.mp3",
            "http://k003.kiwi6.com/hotlink/6k52h1sjrw/u11.mp3",
            "http://k003.kiwi6.com/hotlink/jddfni4en4/u12.mp3",
            "http://k003.kiwi6.com/hotlink/flt64h30zy/u13.mp3",
            "http://k003.kiwi6.com/hotlink/jdir3kgph5/u14.mp3",
            "http://k003.kiwi6.com/hotlink/5s5n40cmpl/u15.mp3",
            "http://k003.kiwi6.com/hotlink/30z80fhbjr/u16.mp3",
            "http://k003.kiwi6.com/hotlink/3rp55nlihi/u17.mp3",
            "http://k003.kiwi6.com/hotlink/vyy3efr45q/u18.mp3",
            "http://k003.kiwi6.com/hotlink/4vp3dkonu6/u19.mp3",
            "http://k003.kiwi6.com/hotlink/deg512gyw1/u20.mp3",
            "http://k003.kiwi6.com/hotlink/tcn5sy191c/u21.mp3",
            "http://k003.kiwi6.com/hotlink/nm3ybbm8j0/u22.mp3",
            "http://k003.kiwi6.com/hotlink/nst9afemsk/u23.mp3",
            "http://k003.kiwi6.com/hotlink/1x2wxg4jqo/u24.mp3",
            "http://k003.kiwi6.com/hotlink/08f5jralbr/u25.mp3",
            "http://k003.kiwi6.com/hotlink/lxobegsyx0/u26.mp3",
            "http://k003.kiwi6.com/hotlink/m2eq9qr4xy/u27.mp3",
            "http://k003.kiwi6.com/hotlink/7s01x5ytki/u28.mp3",
            "http://k003.kiwi6.com/hotlink/38gc0hdfr5/u29.mp3",
            "http://k003.kiwi6.com/hotlink/6jeifyry9h/u30.mp3",
            "http://k003.kiwi6.com/hotlink/ww3vkzya1k/u31.mp3",
            "http://k003.kiwi6.com/hotlink/svhi380yjn/u32.mp3",
            "http://k003.kiwi6.com/hotlink/n2lykmtkvt/u33.mp3",
            "http://k003.kiwi6.com/hotlink/6sbfjjcra8/u34.mp3",
            "http://k003.kiwi6.com/hotlink/k3a363duka/u35.mp3",
            "http://k003.kiwi6.com/hotlink/dsslvytk96/u36.mp3",
            "http://k003.kiwi6.com/hotlink/3tdv5tyl8s/u37.mp3",
            "http://k003.kiwi6.com/hotlink/wuv5v775ob/u38.mp3",
            "http://k003.kiwi6.com/hotlink/r0nwkjzmhb/u39.mp3",
            "http://k003.kiwi6.com/hotlink/tjnm91c2jx/u40.mp3",
            "http://k003.kiwi6.com/hotlink/8rv0s3ca8a/u41.mp3",
            "http://k003.kiwi6.com/hotlink/7dbh2aiuqt/u42.mp3",
            "http://k003.kiwi6.com/hotlink/slke73ykus/u43.mp3",
            "http://k003.kiwi6.com/hotlink/nwzz0ejay7/u44.mp3",
            "http://k003.kiwi6.com/hotlink/rcjfwpqfqc/u45.mp3",
            "http://k003.kiwi6.com/hotlink/2ty0xnkk9z/u46.mp3",
            "http://k003.kiwi6.com/hotlink/dhtjiue78d/u47.mp3",
            "http://k003.kiwi6.com/hotlink/vnfzqp4zth/u48.mp3",
            "http://k003.kiwi6.com/hotlink/loczh4gyoj/u49.mp3",
            "http://k003.kiwi6.com/hotlink/duc7ux12zd/u50.mp3",
            "http://k003.kiwi6.com/hotlink/iapeyjj0o3/u51.mp3",
            "http://k003.kiwi6.com/hotlink/85x9b2wqlj/u52.mp3",
            "http://k003.kiwi6.com/hotlink/u14a45hwr5/u53.mp3",
            "http://k003.kiwi6.com/hotlink/7p1zum3r4b/u54.mp3",
            "http://k003.kiwi6.com/hotlink/6xc5uys8dc/u55.mp3",
            "http://k003.kiwi6.com/hotlink/7yyzuzdipk/u56.mp3",
            "http://k003.kiwi6.com/hotlink/26a98qudk1/u57.mp3",
            "http://k003.kiwi6.com/hotlink/s2netc8quf/u58.mp3",
            "http://k003.kiwi6.com/hotlink/fy8kt5kviv/u59.mp3",
            "http://k003.kiwi6.com/hotlink/kg5xl9ncuf/u60.mp3",
            "http://k003.kiwi6.com/hotlink/86bbylctjn/u61.mp3",
            "http://k003.kiwi6.com/hotlink/0l2ygbbqgv/u62.mp3",
            "http://k003.kiwi6.com/hotlink/yeg3ieyoif/u63.mp3",
            "http://k003.kiwi6.com/hotlink/sd0upu6fjr/u64.mp3",
            "http://k003.kiwi6.com/hotlink/2olpcbiaee/u65.mp3"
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
        setContentView(R.layout.activity_detail12);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdRequest adRequester = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        WebView web = (WebView) findViewById(R.id.webView12);

        WebSettings webSettings = web.getSettings();
        // The page may run scripts and can be pinch-zoomed with the built-in controls. The
        // transparent background set below lets the layout's own background show behind the page
        // text.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        web.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // A missing extra defaults to 0, so the activity falls back to resource "u0" and the first
        // audio entry.
        String name = "u" + intent.getIntExtra("head", 0);

        Log.i("name", name);

        Context context = getBaseContext();
        // getIdentifier resolves the name to a raw resource id in this package. An unknown name
        // yields 0, and openRawResource then throws Resources.NotFoundException before anything is
        // shown.
        final String str = readRawTextFile(context,
                getResources().getIdentifier(name, "raw", "com.ik.torahptfree"));

        // The page text goes straight into the WebView as HTML, decoded as UTF-8. There is no base
        // URL, so it is not tied to any address.
        web.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);

        actionBar = getSupportActionBar();

        actionBar.setTitle(R.string.isaiah);


        setTitle("");

        // One player serves every play click for the life of the activity. Each click resets it
        // before giving it a new source, because setDataSource only works on an idle player.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        buttonPlay = (Button) findViewById(R.id.play);
        buttonPlay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // A playing player is stopped and then reset. One that is stopped, still preparing
                // or never started is only reset. Either way it ends idle and ready for
                // setDataSource.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else mPlayer.reset();

                try {
                    for (int i = 0; i < url_array_1.length; i++) {
                        // The index is read from the intent again at click time. Nothing here
                        // replaces the intent, so it is the same value that chose the page in
                        // onCreate.
                        int j = getIntent().getIntExtra("head", 0);
                        mPlayer.setDataSource(url_array_1[j]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // If the source is rejected, the handler shows a toast and returns before
                    // preparing, so the player stays idle until the next click.
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (SecurityException e) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IllegalStateException e) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // An I/O failure only prints the stack trace, with no toast, and the click
                    // ends without preparing.
                    e.printStackTrace();
                    return;
                }

                // The listener is set again on every click. It starts playback as soon as
                // buffering finishes, using the player passed to the callback.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // prepareAsync returns immediately and buffers the stream in the background, which
                // keeps the UI thread free during the network fetch.
                mPlayer.prepareAsync();

            }

        });

        buttonStop = (Button) findViewById(R.id.stop);
        // stop leaves the player stopped rather than idle. The play handler always resets it
        // first, so playing again after stop works.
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
     * Reads the raw resource one line at a time and rejoins the lines with '\n', adding one after
     * the last line too. For example, a two-line file "x\r\ny" comes back as "x\ny\n". An empty
     * resource returns "". An IOException while reading returns null. The finally block closes the
     * reader, and with it the underlying stream, on both paths, and ignores any error from close.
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
     * release frees the native resources behind the player. The field is then set to null so the
     * stop handler's null check treats the player as gone.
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
