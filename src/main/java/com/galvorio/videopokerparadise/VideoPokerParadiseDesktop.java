/*
 * Starts the game in a desktop window through the LWJGL3 backend, titled "Video Poker Paradise"
 * and sized 320 by 480.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class VideoPokerParadiseDesktop {
	public static void main (String[] argv) {
		// The window is 320x480 to match the camera.
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Video Poker Paradise");
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new VideoPokerParadise(), config);
	}
}
