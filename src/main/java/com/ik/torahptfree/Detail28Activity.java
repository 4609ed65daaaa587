/*
 * Shows one chapter screen in which the integer "head" extra picks both an HTML text and an audio
 * track. onCreate starts an ad load, turns the extra into a raw resource name, reads that resource
 * through readRawTextFile and renders it in a WebView. It then creates one MediaPlayer that the
 * Play and Stop click handlers share. Play resets the player, gives it the track at the same index
 * in url_array_1, prepares it asynchronously and starts it once ready. Stop halts it, and
 * onDestroy releases it. Play reads the extra from the same intent again, so the text and the
 * audio follow the same number.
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

public class Detail28Activity extends ActionBarActivity {

    /**
     * Filled in onCreate from getSupportActionBar and used there only to set the title.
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
     * Streaming sources indexed directly by the "head" extra, so index n is the entry whose file
     * name ends in n. For example, head 3 plays the fourth entry. There are 150 entries, so the
     * valid indexes are 0 to 149.
     */
    String[] url_array_1 = {"http://k003.kiwi6.com/hotlink/aocq9vzfal/a0.mp3", "http://k003.kiwi6.com/hotlink/n0mc1jr0fo/a1.mp3",
            "http://k003.kiwi6.com/hotlink/ok382ak7ah/a2.mp3", "http://k003.kiwi6.com/hotlink/xr76corsc3/a3.mp3",
            "http://k003.kiwi6.com/hotlink/3x86xnwba8/a4.mp3", "http://k003.kiwi6.com/hotlink/ppoizj13fr/a5.mp3",
            "http://k003.kiwi6.com/hotlink/czp076lerw/a6.mp3", "http://k003.kiwi6.com/hotlink/bgqfpjvmfs/a7.mp3",
            "http://k003.kiwi6.com/hotlink/hwgy89jkzh/a8.mp3", "http://k003.kiwi6.com/hotlink/53xecefvjh/a9.mp3",
            "http://k003.kiwi6.com/hotlink/axq2egk35c/a10.mp3", "http://k003.kiwi6.com/hotlink/eivt46wn4r/a11.mp3",
            "http://k003.kiwi6.com/hotlink/h2ljsd7yjo/a12.mp3", "http://k003.kiwi6.com/hotlink/lgbt21b801/a13.mp3",
            "http://k003.kiwi6.com/hotlink/djahrqe3wl/a14.mp3", "http://k003.kiwi6.com/hotlink/pgjbyxj8u1/a15.mp3",
            "http://k003.kiwi6.com/hotlink/jvi8rmlzmk/a16.mp3", "http://k003.kiwi6.com/hotlink/a5gwfxbzjt/a17.mp3",
            "http://k003.kiwi6.com/hotlink/f5brn0ttw4/a18.mp3", "http://k003.kiwi6.com/hotlink/un30xyzwx2/a19.mp3",
            "http://k003.kiwi6.com/hotlink/ynoqlq57i1/a20.mp3", "http://k003.kiwi6.com/hotlink/nslxwy9n3y/a21.mp3",
            "http://k003.kiwi6.com/hotlink/ostcs61pnq/a22.mp3", "http://k003.kiwi6.com/hotlink/yh08lmiyf6/a23.mp3",
            "http://k003.kiwi6.com/hotlink/95bo3vgwj0/a24.mp3", "http://k003.kiwi6.com/hotlink/o901ja122c/a25.mp3",
            "http://k003.kiwi6.com/hotlink/95zz5xbnld/a26.mp3", "http://k003.kiwi6.com/hotlink/1r30t6ice1/a27.mp3",
            "http://k003.kiwi6.com/hotlink/961qe1qnys/a28.mp3", "http://k003.kiwi6.com/hotlink/hq0x12y482/a29.mp3",
            "http://k003.kiwi6.com/hotlink/a30.mp3", "http://k003.kiwi6.com/hotlink/a31.mp3",
            "http://k003.kiwi6.com/hotlink/a32.mp3", "http://k003.kiwi6.com/hotlink/a33.mp3",
            "http://k003.kiwi6.com/hotlink/a34.mp3", "http://k003.kiwi6.com/hotlink/gjfp7mh2cp/a35.mp3",
            "http://k003.kiwi6.com/hotlink/hof6yzdsuh/a36.mp3", "http://k003.kiwi6.com/hotlink/ucmy48gfr3/a37.mp3",
            "http://k003.kiwi6.com/hotlink/ikfhcrda60/a38.mp3", "http://k003.kiwi6.com/hotlink/8bokop58ki/a39.mp3",
            "http://k003.kiwi6.com/hotlink/da3ljipw22/a40.mp3", "http://k003.kiwi6.com/hotlink/201awijk55/a41.mp3",
            "http://k003.kiwi6.com/hotlink/d0skffjlx4/a42.mp3", "http://k003.kiwi6.com/hotlink/68bsgtwaz2/a43.mp3",
            "http://k003.kiwi6.com/hotlink/zs8cap7poe/a44.mp3", "http://k003.kiwi6.com/hotlink/lume0fd2b5/a45.mp3",
            "http://k003.kiwi6.com/hotlink/f5w9wlu8jk/a46.mp3", "http://k003.kiwi6.com/hotlink/9ee7r6dlmr/a47.mp3",
            "http://k003.kiwi6.com/hotlink/z52fky97f9/a48.mp3", "http://k003.kiwi6.com/hotlink/z3tp36glw0/a49.mp3",
            "http://k003.kiwi6.com/hotlink/zltlmohchj/a50.mp3", "http://k003.kiwi6.com/hotlink/s2e4n1cj2o/a51.mp3",
            "http://k003.kiwi6.com/hotlink/unnfsy4cz1/a52.mp3", "http://k003.kiwi6.com/hotlink/b6j4644bk1/a53.mp3",
            "http://k003.kiwi6.com/hotlink/aogs2qscdd/a54.mp3", "http://k003.kiwi6.com/hotlink/5oguzcn1f1/a55.mp3",
            "http://k003.kiwi6.com/hotlink/n7kif2idkw/a56.mp3", "http://k003.kiwi6.com/hotlink/vnr21eld29/a57.mp3",
            "http://k003.kiwi6.com/hotlink/yq357bzhxu/a58.mp3", "http://k003.kiwi6.com/hotlink/g1p3stcwxl/a59.mp3",
            "http://k003.kiwi6.com/hotlink/j9lmimp9mz/a60.mp3", "http://k003.kiwi6.com/hotlink/hj05pz76da/a61.mp3",
            "http://k003.kiwi6.com/hotlink/rt4dq19rmr/a62.mp3", "http://k003.kiwi6.com/hotlink/7f96dadh0a/a63.mp3",
            "http://k003.kiwi6.com/hotlink/kka19x65qi/a64.mp3", "http://k003.kiwi6.com/hotlink/cbjw5fdwzp/a65.mp3",
            "http://k003.kiwi6.com/hotlink/thcl9hvoj4/a66.mp3", "http://k003.kiwi6.com/hotlink/kd9t5kt66i/a67.mp3",
            "http://k003.kiwi6.com/hotlink/cqll75yvj9/a68.mp3", "http://k003.kiwi6.com/hotlink/47gwdjo62p/a69.mp3",
            "http://k003.kiwi6.com/hotlink/grbvnvskxk/a70.mp3", "http://k003.kiwi6.com/hotlink/id9j46xu5i/a71.mp3",
            "http://k003.kiwi6.com/hotlink/zkfn9vfprj/a72.mp3", "http://k003.kiwi6.com/hotlink/2d7w4rtr0q/a73.mp3",
            "http://k003.kiwi6.com/hotlink/vy27sy3z64/a74.mp3", "http://k003.kiwi6.com/hotlink/e9kcg3jfrd/a75.mp3",
            "http://k003.kiwi6.com/hotlink/8i8yo8mucx/a76.mp3", "http://k003.kiwi6.com/hotlink/fgk4o2tnef/a77.mp3",
            "http://k003.kiwi6.com/hotlink/f2ukq7w90m/a78.mp3", "http://k003.kiwi6.com/hotlink/j8tu7gz1cn/a79.mp3",
            "http://k003.kiwi6.com/hotlink/f2o3udwr44/a80.mp3", "http://k003.kiwi6.com/hotlink/oubz5ktdmo/a81.mp3",
            "http://k003.kiwi6.com/hotlink/gebkqth3wn/a82.mp3", "http://k003.kiwi6.com/hotlink/q1sj44swdc/a83.mp3",
            "http://k003.kiwi6.com/hotlink/4sbt1gc50a/a84.mp3", "http://k003.kiwi6.com/hotlink/ybo4fd1da4/a85.mp3",
            "http://k003.kiwi6.com/hotlink/gvkjhne4j9/a86.mp3", "http://k003.kiwi6.com/hotlink/2d6sz4bi0v/a87.mp3",
            "http://k003.kiwi6.com/hotlink/6jijnfyzm3/a88.mp3", "http://k003.kiwi6.com/hotlink/15ggceaw53/a89.mp3",
            "http://k003.kiwi6.com/hotlink/q74uq44cer/a90.mp3", "http://k003.kiwi6.com/hotlink/uob8xdwd5m/a91.mp3",
            "http://k003.kiwi6.com/hotlink/vc9np1x0v8/a92.mp3", "http://k003.kiwi6.com/hotlink/2qvavskbys/a93.mp3",
            "http://k003.kiwi6.com/hotlink/uqped9xovl/a94.mp3", "http://k003.kiwi6.com/hotlink/j6nph4962h/a95.mp3",
            "http://k003.kiwi6.com/hotlink/rl87l90ta4/a96.mp3", "http://k003.kiwi6.com/hotlink/741gitowtq/a97.mp3",
            "http://k003.kiwi6.com/hotlink/vicmoohudf/a98.mp3", "http://k003.kiwi6.com/hotlink/n00mjfa4sj/a99.mp3",
            "http://k003.kiwi6.com/hotlink/y5sbtugixn/a100.mp3", "http://k003.kiwi6.com/hotlink/692gxudy0v/a101.mp3",
            "http://k003.kiwi6.com/hotlink/li58t3xj4y/a102.mp3", "http://k003.kiwi6.com/hotlink/savkyo36wc/a103.mp3",
            "http://k003.kiwi6.com/hotlink/c8ikcesamd/a104.mp3", "http://k003.kiwi6.com/hotlink/mgvgdlp2fj/a105.mp3",
            "http://k003.kiwi6.com/hotlink/t9wed13kbf/a106.mp3", "http://k003.kiwi6.com/hotlink/2onf4garw2/a107.mp3",
            "http://k003.kiwi6.com/hotlink/2vydjyl7qa/a108.mp3", "http://k003.kiwi6.com/hotlink/6r9mlxv09o/a109.mp3",
            "http://k003.kiwi6.com/hotlink/jfsb7kbmxj/a110.mp3", "http://k003.kiwi6.com/hotlink/ptiequfemu/a111.mp3",
            "http://k003.kiwi6.com/hotlink/ibac3h2gyz/a112.mp3", "http://k003.kiwi6.com/hotlink/h9crz9ou9h/a113.mp3",
            "http://k003.kiwi6.com/hotlink/lmx55inv1n/a114.mp3", "http://k003.kiwi6.com/hotlink/47z4b3r9ud/a115.mp3",
            "http://k003.kiwi6.com/hotlink/7ifsgawr83/a116.mp3", "http://k003.kiwi6.com/hotlink/gchuzqnc4m/a117.mp3",
            "http://k003.kiwi6.com/hotlink/7rpj72a3tg/a118.mp3", "http://k003.kiwi6.com/hotlink/i9l5fnxcar/a119.mp3",
            "http://k003.kiwi6.com/hotlink/zvrk7h9jt6/a120.mp3", "http://k003.kiwi6.com/hotlink/aps97s28nj/a121.mp3",
            "http://k003.kiwi6.com/hotlink/orrb8otskq/a122.mp3", "http://k003.kiwi6.com/hotlink/322r7jt5hm/a123.mp3",
            "http://k003.kiwi6.com/hotlink/sh30jfb0la/a124.mp3", "http://k003.kiwi6.com/hotlink/2bdcz6k1h6/a125.mp3",
            "http://k003.kiwi6.com/hotlink/wckbb0duqx/a126.mp3", "http://k003.kiwi6.com/hotlink/zewbkv9ars/a127.mp3",
            "http://k003.kiwi6.com/hotlink/1qvxr4mh8i/a128.mp3", "http://k003.kiwi6.com/hotlink/2hiddo22tj/a129.mp3",
            "http://k003.kiwi6.com/hotlink/qesk88cysl/a130.mp3", "http://k003.kiwi6.com/hotlink/2m3cxox1xo/a131.mp3",
            "http://k003.kiwi6.com/hotlink/l2rubyfkza/a132.mp3", "http://k003.kiwi6.com/hotlink/mpqnsrx6u6/a133.mp3",
            "http://k003.kiwi6.com/hotlink/8dht917xj6/a134.mp3", "http://k003.kiwi6.com/hotlink/dh7dvkyv15/a135.mp3",
            "http://k003.kiwi6.com/hotlink/nuappy2wrl/a136.mp3", "http://k003.kiwi6.com/hotlink/c91q6o215b/a137.mp3",
            "http://k003.kiwi6.com/hotlink/2r9ok8aprr/a138.mp3", "http://k003.kiwi6.com/hotlink/24r8c3hphb/a139.mp3",
            "http://k003.kiwi6.com/hotlink/bx23cpaypg/a140.mp3", "http://k003.kiwi6.com/hotlink/esvwf1lviw/a141.mp3",
            "http://k003.kiwi6.com/hotlink/sftf3davvf/a142.mp3", "http://k003.kiwi6.com/hotlink/0ondw5a38j/a143.mp3",
            "http://k003.kiwi6.com/hotlink/o5ewxkae9j/a144.mp3", "http://k003.kiwi6.com/hotlink/081zdjrx18/a145.mp3",
            "http://k003.kiwi6.com/hotlink/6svghltl4l/a146.mp3", "http://k003.kiwi6.com/hotlink/b74v82dobl/a147.mp3",
            "http://k003.kiwi6.com/hotlink/cvf2c19owe/a148.mp3", "http://k003.kiwi6.com/hotlink/1dtkerg31g/a149.mp3"};

    String[] head_array_1 = { "Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6",
            "Chapter 7", "Chapter 8", "Chapter 9", "Chapter 10", "Chapter 11", "Chapter 12", "Chapter 13", "Chapter 14", "Chapter 15",
            "Chapter 16", "Chapter 17", "Chapter 18", "Chapter 19", "Chapter 20", "Chapter 21", "Chapter 22", "Chapter 23", "Chapter 24", "Chapter 25",
            "Chapter 26", "Chapter 27", "Chapter 28", "Chapter 29", "Chapter 30", "Chapter 31", "Chapter 32", "Chapter 33", "Chapter 34", "Chapter 35",
            "Chapter 36", "Chapter 37", "Chapter 38", "Chapter 39", "Chapter 40", "Chapter 41", "Chapter 42", "Chapter 43", "Chapter 44", "Chapter 45",
            "Chapter 46", "Chapter 47", "Chapter 48", "Chapter 49", "Chapter 50", "Chapter 51", "Chapter 52", "Chapter 53", "Chapter 54", "Chapter 55",
            "Chapter 56", "Chapter 57", "Chapter 58", "Chapter 59", "Chapter 60", "Chapter 61", "Chapter 62", "Chapter 63", "Chapter 64", "Chapter 65",
            "Chapter 66", "Chapter 67", "Chapter 68", "Chapter 69", "Chapter 70", "Chapter 71", "Chapter 72", "Chapter 73", "Chapter 74", "Chapter 75",
            "Chapter 76", "Chapter 77", "Chapter 78", "Chapter 79", "Chapter 80", "Chapter 81", "Chapter 82", "Chapter 83", "Chapter 84", "Chapter 85",
            "Chapter 86", "Chapter 87", "Chapter 88", "Chapter 89", "Chapter 90", "Chapter 91", "Chapter 92", "Chapter 93", "Chapter 94", "Chapter 95",
            "Chapter 96", "Chapter 97", "Chapter 98", "Chapter 99", "Chapter 100", "Chapter 101", "Chapter 102", "Chapter 103", "Chapter 104", "Chapter 105",
            "Chapter 106", "Chapter 107", "Chapter 108", "Chapter 109", "Chapter 110", "Chapter 111", "Chapter 112", "Chapter 113", "Chapter 114", "Chapter 115",
            "Chapter 116", "Chapter 117", "Chapter 118", "Chapter 119", "Chapter 120", "Chapter 121", "Chapter 122", "Chapter 123", "Chapter 124", "Chapter 125",
            "Chapter 126", "Chapter 127", "Chapter 128", "Chapter 129", "Chapter 130", "Chapter 131", "Chapter 132", "Chapter 133", "Chapter 134", "Chapter 135",
            "Chapter 136", "Chapter 137", "Chapter 138", "Chapter 139", "Chapter 140", "Chapter 141", "Chapter 142", "Chapter 143", "Chapter 144", "Chapter 145",
            "Chapter 146", "Chapter 147", "Chapter 148", "Chapter 149", "Chapter 150" };

    /**
     * Loads the ad, fills the WebView from a raw resource picked by the "head" extra, then wires
     * the Play and Stop buttons to this screen's player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail28);

        // The ad view must exist in activity_detail28, which setContentView has just inflated, or
        // this lookup returns null.
        AdView mAdView = (AdView) findViewById(R.id.adView);

// Create an ad request. Check logcat output for the hashed device ID to
// get test ads on a physical device. e.g.
// "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
        AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        // JavaScript and built-in zoom are enabled for the loaded chapter HTML. The transparent
        // background lets the layout behind the WebView show through.
        WebView webView = (WebView) findViewById(R.id.webView28);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // Defaults to 0 when the caller passed no "head" extra, so the screen then shows resource
        // a0 and plays the first track.
        int bookPlace = intent.getIntExtra("head", 0);

        // The raw resource name is "a" followed by the number, so head 12 gives "a12". Renaming
        // the raw files breaks this lookup.
        String resName = "a" + bookPlace;
        Log.i("name", resName);

        int bookResourceId;

        Context context = getBaseContext();
        String bookContent = null;
        // getIdentifier returns 0 when no raw resource has this name in the package.
        // readRawTextFile would then pass 0 to openRawResource, which throws
        // Resources.NotFoundException and ends onCreate.
        bookResourceId = getResources().getIdentifier(resName, "raw", "com.ik.torahptfree");
        bookContent = readRawTextFile(context, bookResourceId);
        // The HTML goes in as a string with no base URL, so relative links inside it have nothing
        // to resolve against. UTF-8 is the encoding declared to the WebView.
        webView.loadDataWithBaseURL(null, bookContent, "text/html", "UTF-8", null);


        // The action bar gets its title from R.string.psalms, and the activity's own title is then
        // set to an empty string.
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.psalms);
        setTitle("");

        // One player is created per onCreate. The stream type is set here, before any prepare,
        // because MediaPlayer only honours it before preparation.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        buttonPlay = (Button) findViewById(R.id.play);
        buttonPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A playing player is stopped and then reset, and any other state is only reset.
                // Either way it returns to the Idle state, the only state in which setDataSource
                // is accepted. This lets a second Play click restart the track from the beginning.
                if(mPlayer!=null && mPlayer.isPlaying()){
                    mPlayer.stop();
                    mPlayer.reset();
                }
                else{
                    mPlayer.reset();
                }
                try {
                    for(int i=0; i<url_array_1.length;i++) {
                        // The index comes from the extra, not from i, so it matches bookPlace from
                        // onCreate. A value outside 0 to 149 throws
                        // ArrayIndexOutOfBoundsException, which none of the catch blocks below
                        // handle.
                        int place = getIntent().getIntExtra("head", 0);
                        mPlayer.setDataSource(url_array_1[place]);
                        // One source is enough: a second call on the same player throws.
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // These failures only show a toast, and the player is left unprepared.
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IllegalStateException e) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // Unlike the other failures, an I/O error from setDataSource shows no toast:
                    // it only prints the stack trace and leaves the player unprepared.
                    e.printStackTrace();
                    return;
                } catch (SecurityException se) {
                    Toast.makeText(getApplicationContext(), "Buffering...", Toast.LENGTH_LONG).show();
                    return;
                }

                // The listener is registered before prepareAsync so it is in place when
                // preparation finishes. Each click replaces the previous listener with an
                // identical one.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // start runs only after the asynchronous prepare completes. Network
                        // buffering therefore happens off the UI thread, and sound begins with
                        // some delay after the click.
                        mp.start();
                    }
        });

                //Prepare the media player asynchronously
                mPlayer.prepareAsync();

            }
        });

        // Stop acts only while audio is playing. If it is pressed during preparation, isPlaying is
        // still false, so playback begins anyway once onPrepared fires. After a stop, the next
        // Play click takes the reset branch and prepares the track again.
        buttonStop = (Button) findViewById(R.id.stop);
        buttonStop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mPlayer!=null && mPlayer.isPlaying()){
                    mPlayer.stop();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The player is released after the superclass call and the field is then cleared. Both
        // click handlers check for null, but the reset in Play's else branch does not.
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * Reads a raw resource line by line into one string and appends '\n' after every line. A
     * two-line file "x" and "y" therefore yields "x\ny\n", even if the file lacks a final newline,
     * and an empty file yields "". The reader uses the platform default charset, which on Android
     * is UTF-8.
     */
    public static String readRawTextFile(Context context, int bookResourceId){
        InputStream inputStream = context.getResources().openRawResource(bookResourceId);
        InputStreamReader inputReader = new InputStreamReader(inputStream);
        BufferedReader buffReader = new BufferedReader(inputReader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while (( line = buffReader.readLine()) != null ) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            // A read failure returns null instead of partial text. The caller passes this value
            // straight to loadDataWithBaseURL.
            return null;
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped InputStreamReader and the raw
                // resource stream. A failure while closing is ignored, so the text already read is
                // still returned.
                buffReader.close();
            } catch (IOException e) {
            }
        }
        return text.toString();
    }

}
