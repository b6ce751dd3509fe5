/*
 * Drives MainGdxGame through the headless backend with taps in the 480x800 layout, checking the
 * screen shown, saved preferences, credits and statistics. Each test starts from cleared
 * preferences. run advances the current screen in 1/30 s frames so dealing and drawing finish, and
 * dealAndDraw writes known cards into the live hand between DEAL and DRAW so the payout is fixed.
 */
package com.galvorio.videopokerparadise.Screens;

import static com.galvorio.videopokerparadise.HeadlessGdx.tap;
import static com.galvorio.videopokerparadise.PokerRulesTest.cards;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.GameState;
import com.galvorio.videopokerparadise.HeadlessGdx;
import com.galvorio.videopokerparadise.MainGdxGame;
import com.galvorio.videopokerparadise.poker.Card;
import com.galvorio.videopokerparadise.GameLogic;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The single-hand and three-hand games played by taps, as MainGdxGame joins them. */
public class GamePlayTest {
	MainGdxGame game;

	@Before
	public void launch() {
		HeadlessGdx.start();
		HeadlessGdx.clearPreferences(MainGdxGame.PREFS_NAME);
		game = new MainGdxGame(null);
		game.create();
		// Set after create; tap turns y from the bottom with this 800-pixel height.
		HeadlessGdx.window(game, 480, 800);
	}

	void run(float seconds) {
		// About 60 frames for run(2); the float sum of 1/30 steps can add one more.
		for (float t = 0; t < seconds; t += 1 / 30f) game.getScreen().render(1 / 30f);
	}

	/** CLASSIC 1 HAND, the given option checkboxes (y of their rows), PLAY. */
	ScreenGameSingleHand play(int... options) {
		tap(240, 310);
		// A checkbox row at y is tapped 25 higher: 315 hits 340, double up, and 370 hits 395, auto
		// hold, so with cleared preferences play(315) turns double up off.
		for (int y : options) tap(325, y + 25);
		tap(240, 190);
		return (ScreenGameSingleHand) game.getScreen();
	}

	/** DEAL, replace the dealt cards, hold the first `held`, DRAW. */
	void dealAndDraw(ScreenGameSingleHand s, String hand, int held) {
		tap(285, 200);
		run(2);
		System.arraycopy(cards(hand), 0, s.gamelogic.getHand(), 0, 5);
		// Cards stand 92 apart from x 56, so held = 4 taps cards 0 to 3 at y 400.
		for (int i = 0; i < held; i++) tap(56 + i * 92, 400);
		tap(285, 200);
		run(2);
	}

	@Test
	public void menuOpensOptionsWhoseCheckboxesAreSaved() {
		tap(240, 310);
		assertSame(game.screenClassic1HandOptions, game.getScreen());
		tap(325, 285);
		tap(325, 340);
		tap(325, 395);
		// The taps turn sound and double up off and auto hold on; each getBoolean default is the
		// opposite of the expected value, so only a saved value passes.
		assertFalse(game.prefs.getBoolean("sound", true));
		assertFalse(game.prefs.getBoolean("doubleup", true));
		assertTrue(game.prefs.getBoolean("autohold", false));
		tap(240, 120);
		assertSame(game.screenMenu, game.getScreen());
		tap(240, 230);
		assertSame(game.screenClassic3HandOptions, game.getScreen());
		tap(325, 340);
		// Auto hold is one shared preference, so the 3-hand options' tap turns it back off.
		assertFalse(game.prefs.getBoolean("autohold", true));
	}

	@Test
	public void changedMachineIsSavedAndPlayedWithItsOwnCredits() {
		tap(240, 310);
		tap(240, 530);
		tap(330, 550);
		assertEquals("DOUBLE BONUS", ((ScreenClassic1HandOptions) game.getScreen()).lbGame.getText().toString());
		assertEquals("Double Bonus", game.prefs.getString("machine_name"));
		// Picking a machine saves its name and sets it on the 3-hand logic as well, before PLAY.
		assertEquals("Double Bonus", game.screenGame3Hands.gameLogicLine1.machine.getName());
		tap(240, 190);
		assertEquals("Double Bonus", game.screenGame.gamelogic.machine.getName());
		tap(285, 200);
		run(2);
		tap(50, 200);
		tap(240, 530);
		tap(130, 550);
		// After a bet of one on Double Bonus the other machine still has 1000, and switching back
		// loads the 999 saved under Double Bonus's own key.
		assertEquals(1000, game.getCredits_machine());
		tap(240, 530);
		tap(330, 550);
		assertEquals(999, game.getCredits_machine());
		assertEquals("OTk5", game.prefs.getString("doublebonuscredits_machine"));
	}

	@Test
	public void creditsAllBetOnTheFirstSaveLoadWhenTheMachineIsPickedAgain() {
		game.prefs.putInteger("credits", 5);
		tap(240, 310);
		tap(240, 530);
		tap(130, 550);
		tap(240, 190);
		// BET MAX bets all 5 loaded credits and deals, so picking the machine again loads 0.
		tap(430, 200);
		run(2);
		tap(50, 200);
		tap(240, 530);
		tap(130, 550);
		assertEquals(0, game.getCredits_machine());
	}

	@Test
	public void drawnHandIsNamedAndPaidFromTheBetColumn() {
		ScreenGameSingleHand s = play(315);
		tap(140, 200);
		dealAndDraw(s, "AS AH AD AC 5S", 4);
		assertEquals("FOUR OF A KIND", s.lbHandName.getText().toString());
		// BET ONE raised the bet to 2, and four aces pays 25 a coin: 1000 - 2 + 50.
		assertEquals(1000 - 2 + 2 * 25, game.getCredits_machine());
		assertEquals(1, game.stats_num_wins);
	}

	@Test
	public void drawWithFiveHeldPaysOnce() {
		ScreenGameSingleHand s = play(315);
		dealAndDraw(s, "AS AH AD AC KS", 5);
		// All five held still pays once: 1000 - 1 + 25, one win.
		assertEquals(1000 - 1 + 25, game.getCredits_machine());
		assertEquals(1, game.stats_num_wins);
	}

	@Test
	public void statsOfTheOpenGameAreSavedWhenTheWindowCloses() {
		dealAndDraw(play(315), "AS AH AD AC KS", 5);
		game.dispose();
		// The key is the machine name plus NumWins, written when the game is disposed.
		assertEquals(1, game.prefs.getInteger("Jacks or BetterNumWins", 0));
	}

	@Test
	public void betOneWrapsAndMaxBetDealsFive() {
		ScreenGameSingleHand s = play();
		// Four BET ONE taps go from 1 to 5 and a fifth wraps to 1; BET MAX takes 5 credits and
		// deals at once.
		for (int i = 0; i < 4; i++) tap(140, 200);
		assertEquals(5, s.bet);
		tap(140, 200);
		assertEquals(1, s.bet);
		tap(430, 200);
		assertEquals(5, s.bet);
		assertTrue(s.lbcolon5.isVisible() && !s.lbcolon1.isVisible());
		assertEquals(995, game.getCredits_machine());
		assertEquals(GameState.WDRAW_2, s.gamelogic.gamestate);
	}

	@Test
	public void tooFewCreditsOpenTheBankWhichGivesAThousand() {
		game.setCredits_machine(3);
		ScreenGameSingleHand s = play();
		// With 3 credits BET MAX opens the bank and bets nothing; the bank's button returns to the
		// same game with 1000.
		tap(430, 200);
		assertSame(game.screenBank, game.getScreen());
		assertEquals(3, game.getCredits_machine());
		tap(240, 530);
		assertSame(s, game.getScreen());
		assertEquals(1000, game.getCredits_machine());
	}

	@Test
	public void doubleUpWinsOnAHigherCardAndLosesOnALowerOne() {
		dealAndDraw(play(), "AS AH AD AC KS", 4);
		ScreenDoubleUp d = (ScreenDoubleUp) game.getScreen();
		tap(70, 270);
		System.arraycopy(cards("TS 9H KH"), 0, d.gamelogic.getHand(), 0, 3);
		tap(56 + 2 * 92, 400);
		// KH picked against TS doubles the 25 won to 50 and stays on the double-up screen.
		assertEquals(50, game.paidTmp);
		assertSame(d, game.getScreen());
		tap(70, 270);
		run(1);
		int backs = 0;
		for (Actor a : d.stage.getActors())
			if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == Assets.back) backs++;
		// The next round shows one face-up card and four Assets.back images.
		assertEquals(4, backs);
		System.arraycopy(cards("AS 9H"), 0, d.gamelogic.getHand(), 0, 2);
		tap(56 + 92, 400);
		assertSame(game.screenGame, game.getScreen());
		// 9H against AS loses the 50, back to the game with 1000 - 1 = 999.
		assertEquals(999, game.getCredits_machine());
	}

	@Test
	public void collectedDoubleUpWinReachesTheStats() {
		dealAndDraw(play(), "AS AH AD AC KS", 4);
		tap(406, 270);
		assertSame(game.screenGame, game.getScreen());
		// Collecting adds the 25 instead: 1000 - 1 + 25.
		assertEquals(1024, game.getCredits_machine());
		tap(50, 200);
		tap(240, 460);
		assertEquals("This\ngame\n1\n1\n1\n25", ((ScreenStats) game.getScreen()).lbCol2.getText().toString());
	}

	@Test
	public void statsShowTheSavedFiguresOfThisMachineAgainstAll() {
		game.prefs.putInteger("Jacks or BetterNumGames", 3);
		game.prefs.putInteger("Deuces WildNumGames", 1);
		tap(240, 310);
		tap(240, 460);
		ScreenStats st = (ScreenStats) game.getScreen();
		assertEquals("This\ngame\n3\n0\n0\n0", st.lbCol2.getText().toString());
		assertTrue(st.lbCol3.getText().toString().startsWith("All\nGames\n4\n"));
		// 75.00 is this machine's 3 games out of all 4.
		assertTrue(st.lbCol4.getText().toString().startsWith("\n%\n75.00\n"));
		tap(240, 120);
		assertSame(game.screenClassic1HandOptions, game.getScreen());
	}

	@Test
	public void autoHoldTickedBeforePlayDealsWithCardsHeld() {
		ScreenGameSingleHand s = play(315, 370);
		boolean held = false;
		// Auto hold can keep nothing on a hand with nothing worth keeping, so up to 20 deals are
		// tried.
		for (int deal = 0; deal < 20 && !held; deal++) {
			tap(285, 200);
			run(2);
			for (Card c : s.gamelogic.getHand()) held |= c.isHold();
			tap(285, 200);
			run(2);
		}
		assertTrue(held);
	}

	@Test
	public void optionsSaveAutoHoldWhichThreeHandsPlayFollows() {
		tap(240, 230);
		tap(240, 190);
		assertSame(game.screenGame3Hands, game.getScreen());
		assertEquals(3, game.num_hands);
		// The 3-hand screen's MENU returns to its options.
		tap(60, 110);
		tap(325, 340);
		assertTrue(game.prefs.getBoolean("autohold", false));
		tap(240, 190);
		assertTrue(game.screenGame3Hands.gameLogicLine1.auto_hold);
	}

	@Test
	public void oneDealCopiedToThreeRowsEachDrawnAndWinsSummed() {
		tap(240, 230);
		tap(240, 190);
		ScreenGame3Hands s = (ScreenGame3Hands) game.getScreen();
		tap(180, 105);
		tap(420, 105);
		// BET ONE makes 2 coins a row, 6 for three rows.
		assertEquals(1000 - 3 * 2, game.getCredits_machine());
		assertEquals(Arrays.toString(s.gameLogicLine1.getHand()), Arrays.toString(s.gameLogicLine3.getHand()));
		for (GameLogic g : new GameLogic[] {s.gameLogicLine1, s.gameLogicLine2, s.gameLogicLine3})
			System.arraycopy(cards("AS AH AD AC 5S"), 0, g.getHand(), 0, 5);
		for (int i = 0; i < 4; i++) tap(56 + i * 92, 300);
		tap(420, 105);
		assertEquals("FOUR OF A KIND : 50", s.lbHandNameLine2.getText().toString());
		// Each row pays four aces at 2 coins, 50 a row: 994 + 150.
		assertEquals(994 + 3 * 50, game.getCredits_machine());
		// Each row draws its own fifth card.
		assertNotSame(s.gameLogicLine1.getHand()[4], s.gameLogicLine2.getHand()[4]);
	}

	@Test
	public void savedGameCountGoesOnInBothGamesAndThreeHandsStatusBlinks() {
		game.prefs.putInteger("numgames", 7);
		play();
		tap(285, 200);
		run(2);
		// The count goes on from the saved 7, and the 3-hand deal below adds to the same key.
		assertEquals(8, game.prefs.getInteger("numgames"));
		tap(50, 200);
		tap(240, 120);
		tap(240, 230);
		tap(240, 190);
		run(1.2f);
		// After 1.2 s the status label's alpha is below 1, as it blinks.
		assertTrue(((ScreenGame3Hands) game.getScreen()).lbStatus.getColor().a < 1);
		tap(420, 105);
		assertEquals(9, game.prefs.getInteger("numgames"));
	}
}
