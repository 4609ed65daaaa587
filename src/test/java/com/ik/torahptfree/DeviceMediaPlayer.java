package com.ik.torahptfree;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/**
 * The host's part, not the app's: Robolectric's player made to act as a device's where the app's
 * Play code leans on it. As on a device, a call in the wrong state throws or fails, except that
 * start() on an idle player only moves it to the error state, from which setDataSource is taken
 * (a device reports error -38 there and then takes the data source). Every stream is a minute
 * long and ready at once. Registered in robolectric.properties.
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
	protected void start() {
		if (getState() == State.IDLE) {
			setState(State.ERROR);
		} else {
			super.start();
		}
	}

	@Implementation
	@Override
	protected void setDataSource(String path) throws IOException {
		if (getState() == State.ERROR) {
			setState(State.IDLE);
		}
		super.setDataSource(path);
		this.path = path;
	}
}
