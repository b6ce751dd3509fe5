package com.galvorio.videopokerparadise.Screens;

import static com.galvorio.videopokerparadise.HeadlessGdx.tap;
import static com.galvorio.videopokerparadise.PokerRulesTest.cards;
import static org.junit.Assert.*;

import com.galvorio.videopokerparadise.GameLogic;
import com.galvorio.videopokerparadise.HeadlessGdx;
import com.galvorio.videopokerparadise.MainGdxGame;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** Jobs 3 and 8: the three-hand options and game, played by taps. */
public class ThreeHandsTest {
	MainGdxGame game;

	@Before
	public void launch() {
		HeadlessGdx.start();
		HeadlessGdx.clearPreferences(MainGdxGame.PREFS_NAME);
		game = new MainGdxGame(null);
		game.create();
		HeadlessGdx.window(game, 480, 800);
		tap(240, 230);
	}

	@Test
	public void optionsSaveAutoHoldWhichThreeHandsPlayFollows() {
		tap(240, 190);
		assertSame(game.screenGame3Hands, game.getScreen());
		assertEquals(3, game.num_hands);
		tap(60, 110);
		tap(325, 340);
		assertTrue(game.prefs.getBoolean("autohold", false));
		tap(240, 190);
		assertTrue(game.screenGame3Hands.gameLogicLine1.auto_hold);
	}

	@Test
	public void oneDealCopiedToThreeRowsEachDrawnAndWinsSummed() {
		tap(240, 190);
		ScreenGame3Hands s = (ScreenGame3Hands) game.getScreen();
		tap(180, 105);
		tap(420, 105);
		assertEquals(1000 - 3 * 2, game.getCredits_machine());
		assertEquals(Arrays.toString(s.gameLogicLine1.getHand()), Arrays.toString(s.gameLogicLine3.getHand()));
		for (GameLogic g : new GameLogic[] {s.gameLogicLine1, s.gameLogicLine2, s.gameLogicLine3})
			System.arraycopy(cards("AS AH AD AC 5S"), 0, g.getHand(), 0, 5);
		for (int i = 0; i < 4; i++) tap(56 + i * 92, 300);
		tap(420, 105);
		assertEquals("FOUR OF A KIND : 50", s.lbHandNameLine2.getText().toString());
		assertEquals(994 + 3 * 50, game.getCredits_machine());
		assertNotSame(s.gameLogicLine1.getHand()[4], s.gameLogicLine2.getHand()[4]);
	}
}
