package com.ik.torahptfree;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/**
 * The host's part, not the app's: Robolectric's player made to act as a device's. As on a device,
 * a call in the wrong state throws or fails. Every stream is a minute long and ready at once, and
 * the address last set is kept. Registered in robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer {

	/** The address last given to setDataSource. */
	String path;

	@Implementation
	@Override
	protected void __constructor__() {
		setMediaInfoProvider(dataSource -> new MediaInfo(60000, 0));
		super.__constructor__();
		setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
	}

	@Implementation
	@Override
	protected void setDataSource(String path) throws IOException {
		super.setDataSource(path);
		this.path = path;
	}
}
