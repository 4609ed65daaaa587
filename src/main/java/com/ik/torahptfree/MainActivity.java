/*
 * Builds a menu screen from activity_main and keeps references to 28 buttons, numbered 1 to 15 and
 * 27 to 39. onCreate looks up the views, prepares a mailto share link and makes the link-bearing
 * text views respond to taps, then loads a banner ad. Each bookN_Click method starts the matching
 * BookNActivity with an explicit Intent that carries no extras, so the target activity gets
 * nothing from this screen except its own class. None of the handlers shares state, and they can
 * run in any order after onCreate has set the content view.
 */
package com.ik.torahptfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {

	/**
	 * The numbering skips 16 to 26 and follows the view ids and handler names below.
	 */
	Button book1;
	Button book2;
	Button book3;
	Button book4;
	Button book5;
	Button book6;
	Button book7;
	Button book8;
	Button book9;
	Button book10;
	Button book11;
	Button book12;
	Button book13;
	Button book14;
	Button book15;
	Button book27;
	Button book28;
	Button book29;
	Button book30;
	Button book31;
	Button book32;
	Button book33;
	Button book34;
	Button book35;
	Button book36;
	Button book37;
	Button book38;
	Button book39;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		

		// Each lookup casts the view to Button. A missing id gives null, and a view of another
		// type throws ClassCastException.
		book1 = (Button) findViewById(R.id.book1);
		book2 = (Button) findViewById(R.id.book2);
		book3 = (Button) findViewById(R.id.book3);
		book4 = (Button) findViewById(R.id.book4);
		book5 = (Button) findViewById(R.id.book5);
		book6 = (Button) findViewById(R.id.book6);
		book7 = (Button) findViewById(R.id.book7);
		book8 = (Button) findViewById(R.id.book8);
		book9 = (Button) findViewById(R.id.book9);
		book10 = (Button) findViewById(R.id.book10);
		book11 = (Button) findViewById(R.id.book11);
		book12 = (Button) findViewById(R.id.book12);
		book13 = (Button) findViewById(R.id.book13);
		book14 = (Button) findViewById(R.id.book14);
		book15 = (Button) findViewById(R.id.book15);
		book27 = (Button) findViewById(R.id.book27);
		book28 = (Button) findViewById(R.id.book28);
		book29 = (Button) findViewById(R.id.book29);
		book30 = (Button) findViewById(R.id.book30);
		book31 = (Button) findViewById(R.id.book31);
		book32 = (Button) findViewById(R.id.book32);
		book33 = (Button) findViewById(R.id.book33);
		book34 = (Button) findViewById(R.id.book34);
		book35 = (Button) findViewById(R.id.book35);
		book36 = (Button) findViewById(R.id.book36);
		book37 = (Button) findViewById(R.id.book37);
		book38 = (Button) findViewById(R.id.book38);
		book39 = (Button) findViewById(R.id.book39);

		TextView text2 = (TextView) findViewById(R.id.text2);
		// LinkMovementMethod makes link spans inside the text answer taps. Without it, a link is
		// drawn but a tap does nothing.
		text2.setMovementMethod(LinkMovementMethod.getInstance());

		TextView share = (TextView) findViewById(R.id.share);
		// Html.fromHtml turns the anchor into a URLSpan. A tap opens a mailto message with no
		// recipient and a prefilled subject and body, where each %0D%0A pair is an encoded line
		// break that spaces out the two store links.
		share.setText(Html
				.fromHtml("<a href=\"mailto:?subject=Shalom!&body=Download Tanakh in Google Play: %0D%0A%0D%0Ahttps://play.google.com/store/apps/details?id=com.ik.torahptfree %0D%0A%0D%0Aor %0D%0A%0D%0Ahttps://play.google.com/store/apps/details?id=com.ik.torahptheb\">Compartilhar</a>"));
		share.setMovementMethod(LinkMovementMethod.getInstance());

		TextView adsfree = (TextView) findViewById(R.id.adsfree);
		// adsfree, eng, fra and rus get the same tap handling, so any link spans in their layout
		// text become clickable.
		adsfree.setMovementMethod(LinkMovementMethod.getInstance());

		TextView eng = (TextView) findViewById(R.id.eng);
		eng.setMovementMethod(LinkMovementMethod.getInstance());

		TextView fra = (TextView) findViewById(R.id.fra);
		fra.setMovementMethod(LinkMovementMethod.getInstance());

		TextView rus = (TextView) findViewById(R.id.rus);
		rus.setMovementMethod(LinkMovementMethod.getInstance());

		

		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The banner request carries no options and loads asynchronously.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("8C9000EBF8D058885E560FE2255BA3F8")
				.build();

	}

	/**
	 * The signature (public, void, one View parameter) is the one the framework needs to call a
	 * method named in a layout's android:onClick attribute. Renaming the method or changing its
	 * parameters breaks such a binding at run time.
	 */
	public void book1_Click(View v) {
		Intent intent = new Intent(this, Book1Activity.class);

		startActivity(intent);
	}

	/**
	 * startActivity with an explicit class throws ActivityNotFoundException if the target is not
	 * declared in the manifest.
	 */
	public void book2_Click(View view) {
		Intent intent = new Intent(this, Book2Activity.class);

		startActivity(intent);
	}

	public void book3_Click(View view) {
		Intent intent = new Intent(this, Book3Activity.class);

		startActivity(intent);
	}

	public void book4_Click(View view) {
		Intent intent = new Intent(this, Book4Activity.class);

		startActivity(intent);
	}

	public void book5_Click(View view) {
		Intent intent = new Intent(this, Book5Activity.class);

		startActivity(intent);
	}

	public void book6_Click(View view) {
		Intent intent = new Intent(this, Book6Activity.class);

		startActivity(intent);
	}

	public void book7_Click(View view) {
		Intent intent = new Intent(this, Book7Activity.class);

		startActivity(intent);
	}

	public void book8_Click(View view) {
		Intent intent = new Intent(this, Book8Activity.class);

		startActivity(intent);
	}

	public void book9_Click(View view) {
		Intent intent = new Intent(this, Book9Activity.class);

		startActivity(intent);
	}

	/**
	 * The names follow a fixed pattern: handler bookN_Click opens BookNActivity for every N from 1
	 * to 15 and 27 to 39.
	 */
	public void book10_Click(View view) {
		Intent intent = new Intent(this, Book10Activity.class);

		startActivity(intent);
	}
	
	public void book11_Click(View view) {
		Intent intent = new Intent(this, Book11Activity.class);

		startActivity(intent);
	}
	
	public void book12_Click(View view) {
		Intent intent = new Intent(this, Book12Activity.class);

		startActivity(intent);
	}
	
	public void book13_Click(View view) {
		Intent intent = new Intent(this, Book13Activity.class);

		startActivity(intent);
	}
	
	public void book14_Click(View view) {
		Intent intent = new Intent(this, Book14Activity.class);

		startActivity(intent);
	}
	public void book15_Click(View view) {
		Intent intent = new Intent(this, Book15Activity.class);

		startActivity(intent);
	}
	/**
	 * The numbering jumps from 15 to 27 here, in step with the fields and view ids.
	 */
	public void book27_Click(View view) {
		Intent intent = new Intent(this, Book27Activity.class);

		startActivity(intent);
	}
	public void book28_Click(View view) {
		Intent intent = new Intent(this, Book28Activity.class);

		startActivity(intent);
	}
	public void book29_Click(View view) {
		Intent intent = new Intent(this, Book29Activity.class);

		startActivity(intent);
	}
	public void book30_Click(View view) {
		Intent intent = new Intent(this, Book30Activity.class);

		startActivity(intent);
	}
	public void book31_Click(View view) {
		Intent intent = new Intent(this, Book31Activity.class);

		startActivity(intent);
	}
	public void book32_Click(View view) {
		Intent intent = new Intent(this, Book32Activity.class);

		startActivity(intent);
	}
	public void book33_Click(View view) {
		Intent intent = new Intent(this, Book33Activity.class);

		startActivity(intent);
	}
	public void book34_Click(View view) {
		Intent intent = new Intent(this, Book34Activity.class);

		startActivity(intent);
	}
	public void book35_Click(View view) {
		Intent intent = new Intent(this, Book35Activity.class);

		startActivity(intent);
	}
	public void book36_Click(View view) {
		Intent intent = new Intent(this, Book36Activity.class);

		startActivity(intent);
	}
	public void book37_Click(View view) {
		Intent intent = new Intent(this, Book37Activity.class);

		startActivity(intent);
	}
	public void book38_Click(View view) {
		Intent intent = new Intent(this, Book38Activity.class);

		startActivity(intent);
	}
	/**
	 * This is the last of the 28 handlers. A further button in this pattern needs an id, a lookup
	 * in onCreate and a handler of this shape with the same number.
	 */
	public void book39_Click(View view) {
		Intent intent = new Intent(this, Book39Activity.class);

		startActivity(intent);
	}
	
	
}
