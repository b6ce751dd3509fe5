package com.galvorio.videopokerparadise;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class VideoPokerParadiseDesktop {
	public static void main (String[] argv) {
		// The window is 320x480 to match the camera. The final false leaves GL20 off.
		new JoglApplication(new VideoPokerParadise(), "Video Poker Paradise", 320, 480, false);
	}
}
