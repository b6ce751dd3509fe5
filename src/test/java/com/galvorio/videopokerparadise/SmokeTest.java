package com.galvorio.videopokerparadise;

import static org.junit.Assert.*;
import org.junit.Test;
import com.galvorio.videopokerparadise.Screens.*;

public class SmokeTest {
	@Test
	public void menuOpensSingleHand() {
		HeadlessGdx.start();
		HeadlessGdx.clearPreferences(MainGdxGame.PREFS_NAME);
		MainGdxGame game = new MainGdxGame(null);
		game.create();
		HeadlessGdx.window(game, 480, 800);
		game.getScreen().render(1/30f);
		HeadlessGdx.tap(240, 310);
		game.getScreen().render(1/30f);
		System.out.println("SCREEN " + game.getScreen());
		assertTrue(game.getScreen() instanceof ScreenClassic1HandOptions);
	}
}
