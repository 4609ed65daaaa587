/*
 * Stand-in for the ad SDK's banner view, which no registry here serves. It is an empty container
 * that the layouts inflate by its class name, so, like the real view before an ad arrives, it
 * takes no room; loadAd fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
