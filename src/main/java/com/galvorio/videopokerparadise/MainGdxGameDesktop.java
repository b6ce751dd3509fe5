package com.galvorio.videopokerparadise;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start of the 480x800 game.
 */
public class MainGdxGameDesktop {
	public static void main (String[] argv) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Video Poker Paradise");
		// The window matches the 480x800 virtual screen of Assets.
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new MainGdxGame(null), config);
	}
}
