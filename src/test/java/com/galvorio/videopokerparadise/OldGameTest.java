package com.galvorio.videopokerparadise;

import static com.galvorio.videopokerparadise.HeadlessGdx.touch;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;
import com.badlogic.gdx.Gdx;

/** The 320x480 game driven by taps in its 320x480 camera, from the title screen on. */
public class OldGameTest {
	VideoPokerParadise game;

	@Before
	public void title() {
		HeadlessGdx.start();
		HeadlessGdx.clearPreferences("Preferences");
		game = new VideoPokerParadise();
		HeadlessGdx.window(game, 320, 480);
		game.create();
		game.render();
		touch(game, 160, 110); // ABOUT
		assertTrue(((ScreenMain) game.screen).show_about);
		touch(game, 160, 400); // closes the panel only
		assertTrue(game.screen instanceof ScreenMain);
		touch(game, 160, 170); // PLAY
	}

	int credits() {
		game.pause();
		return Gdx.app.getPreferences("Preferences").getInteger("credits");
	}

	@Test
	public void oneHandBetDealHoldDrawPaysFromTheTable() {
		touch(game, 85, 390); // JACKS OR BETTER
		ScreenGame s = (ScreenGame) game.screen;
		touch(game, 40, 77); // BET ONE: 2 coins
		int rounds = 0;
		while (s.stats_num_wins == 0 && rounds++ < 300) {
			touch(game, 200, 77); // DEAL
			touch(game, 30, 255); // hold card 0
			touch(game, 200, 77); // DRAW
		}
		assertEquals(2 * s.PayoffArray_valor_int[s.last_payout_index], s.stats_credits_wins);
		assertEquals(1000 - 2 * rounds + s.stats_credits_wins, credits());
	}

	@Test
	public void doubleUpNoThenYesPickCollect() {
		touch(game, 85, 390);
		ScreenGame s = (ScreenGame) game.screen;
		touch(game, 295, 140); // MENU
		touch(game, 160, 118); // OPTIONS
		touch(game, 160, 150); // DOUBLE UP on
		touch(game, 160, 54); // BACK
		assertTrue(s.double_up);
		int spent = 0, got = 0;
		while (s.game_state != ScreenGame.GAME_DOUBLE_WAIT_WIN && spent++ < 1000) {
			touch(game, 200, 77);
			touch(game, 200, 77);
			if (s.game_state == ScreenGame.GAME_WAIT_DOUBLE_YES_NO && got == 0) {
				got = s.double_value;
				touch(game, 230, 77); // NO
			} else if (s.game_state == ScreenGame.GAME_WAIT_DOUBLE_YES_NO) {
				touch(game, 90, 77); // YES
				touch(game, 150, 255); // pick card 2
			}
		}
		got += s.double_value;
		touch(game, 230, 77); // COLLECT
		assertEquals(1000 - spent + got, credits());
		assertEquals(got, s.stats_credits_wins);
	}

	@Test
	public void threeHandsPayTableAndEachLinePaid() {
		touch(game, 230, 435); // 3 hands
		touch(game, 85, 390);
		ScreenGameMultiple m = (ScreenGameMultiple) game.screen;
		touch(game, 160, 300); // hides the pay table
		assertFalse(m.Show_Paytable);
		touch(game, 260, 470); // its button
		assertTrue(m.Show_Paytable);
		int rounds = 0;
		while (m.stats_num_wins == 0 && rounds++ < 300) {
			touch(game, 200, 77);
			touch(game, 30, 255);
			touch(game, 200, 77);
		}
		assertEquals(1000 - 3 * rounds + m.stats_credits_wins, credits());
		touch(game, 295, 140); // MENU
		touch(game, 160, 150); // STATS
		touch(game, 160, 54); // BACK
		assertTrue(game.screen instanceof ScreenGameMultiple);
	}

	/** game_state or a_rodar_cartas of the game screen on show, one hand or three. */
	int field(String name) throws Exception {
		return game.screen.getClass().getDeclaredField(name).getInt(game.screen);
	}

	/** A new game list: 1 or 3 hands (x 90 or 230), JACKS OR BETTER, then hands until the state. */
	void playUntil(int hands, int state) throws Exception {
		game.setScreen(new ScreenGames(game));
		game.render();
		touch(game, hands, 435);
		touch(game, 85, 390);
		for (int n = 0; field("game_state") != state && n < 1000; n++) {
			touch(game, 200, 77);
			touch(game, 200, 77);
		}
	}

	@Test
	public void creditsRunOutThenGameOverMenuOpensThePauseMenu() throws Exception {
		for (int hands : new int[] {90, 230}) {
			Gdx.app.getPreferences("Preferences").putInteger("credits", 3);
			playUntil(hands, ScreenGame.GAME_NO_MONEY);
			assertEquals(ScreenGame.GAME_NO_MONEY, field("game_state"));
			touch(game, 295, 140); // MENU
			assertEquals(ScreenGame.GAME_PAUSE, field("game_state"));
			touch(game, 160, 86); // CHANGE GAME
		}
	}

	@Test
	public void doubleUpTapOnTheDealersCardTurnsNoCard() throws Exception {
		Gdx.app.getPreferences("Preferences").putBoolean("doubleup", true);
		for (int hands : new int[] {90, 230}) {
			playUntil(hands, ScreenGame.GAME_WAIT_DOUBLE_YES_NO);
			touch(game, 90, 77); // YES
			for (int f = 0; f < 40; f++) game.render(); // the draw's cards end turning
			touch(game, 30, 255); // card 0
			assertEquals(-1, field("a_rodar_cartas"));
			assertEquals(ScreenGame.GAME_DOUBLE_WAIT_CHOOSE_CARD, field("game_state"));
		}
	}

	@Test
	public void twoHandsCountTwoGamesAndStatsShowThem() throws Exception {
		for (int hands : new int[] {90, 230}) {
			playUntil(hands, ScreenGame.GAME_WAIT_DEAL);
			touch(game, 40, 77); // BET ONE: 2 coins
			for (int n = 0; n < 4; n++) touch(game, 200, 77); // DEAL, DRAW, DEAL, DRAW
			assertEquals(2, field("stats_num_games"));
			touch(game, 295, 140); // MENU
			touch(game, 160, 150); // STATS
			assertEquals(2, ((ScreenStats) game.screen).stats_num_games);
			assertEquals(hands == 90 ? 4 : 12, ((ScreenStats) game.screen).stats_credits_bet); // 2 coins x 3 hands a round
		}
	}

	/** A 1-hand round of Jacks or Better, then 3 hands of All American Poker: All games adds what was played. */
	@Test
	public void statsAllGamesAddTheSameKeysOfEveryGame() {
		for (int[] g : new int[][] {{90, 390}, {230, 125}}) {
			game.setScreen(new ScreenGames(game));
			game.render();
			touch(game, g[0], 435);
			touch(game, 85, g[1]);
			touch(game, 200, 77); // DEAL
			touch(game, 200, 77); // DRAW
			touch(game, 295, 140); // MENU
			touch(game, 160, 150); // STATS
			ScreenStats s = (ScreenStats) game.screen;
			assertEquals(s.stats_num_games + " " + s.stats_credits_bet + " " + s.stats_num_wins + " " + s.stats_credits_wins,
					s.global_stats_num_games + " " + s.global_stats_credits_bet + " " + s.global_stats_num_wins + " " + s.global_stats_credits_wins);
		}
	}

	Object get(String name) throws Exception {
		java.lang.reflect.Field f = game.screen.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(game.screen);
	}

	/** Each card of the hand shows its own cell of cartas.png (A..K across, rows S, D, H, C); returns the hand. */
	String assertFaces(String hand, String panels) throws Exception {
		Object[] cards = (Object[]) get(hand);
		for (int i = 0; i < 5; i++) {
			String c = cards[i].toString();
			CardTexture p = ((CardTexture[]) get(panels))[i];
			assertEquals(c, "A23456789TJQK".indexOf(c.charAt(0)) * 62 + " " + "SDHC".indexOf(c.charAt(1)) * 93,
					p.textura_frente.getRegionX() + " " + p.textura_frente.getRegionY());
		}
		return java.util.Arrays.toString(cards);
	}

	@Test
	public void threeHandsDealShowsTheCardsFaces() throws Exception {
		playUntil(230, ScreenGame.GAME_WAIT_DEAL);
		touch(game, 200, 77); // DEAL
		assertFaces("handCards1", "cardPanels1");
	}

	/** Three hands: a hold tap hits the first row where it is drawn, y 180 to 273, and not the row above. */
	@Test
	public void threeHandsHoldTapsFollowTheFirstRow() throws Exception {
		playUntil(230, ScreenGame.GAME_WAIT_DEAL);
		touch(game, 200, 77); // DEAL
		CardTexture[] row = (CardTexture[]) get("cardPanels1");
		touch(game, 30, 190); // the lower part of card 0
		assertTrue(row[0].hold);
		touch(game, 30, 290); // the lower part of the second row
		assertTrue(row[0].hold);
	}

	/** Double up, one hand and three, until a 2C or 2S is dealt: each deuce shows its own face. */
	@Test
	public void doubleUpDeucesShowTheirOwnFaces() throws Exception {
		Gdx.app.getPreferences("Preferences").putBoolean("doubleup", true);
		for (int hands : new int[] {90, 230}) {
			playUntil(hands, ScreenGame.GAME_WAIT_DOUBLE_YES_NO);
			String s = hands == 90 ? "" : "1", shown = "";
			for (int n = 0; !shown.matches(".*2[CS].*") && n < 5000; n++) {
				int st = field("game_state");
				if (st == ScreenGame.GAME_WAIT_DOUBLE_YES_NO || st == ScreenGame.GAME_DOUBLE_WAIT_WIN) {
					touch(game, 90, 77); // YES or DOUBLE UP
					shown = assertFaces("handCards" + s, "cardPanels" + s);
				} else if (st == ScreenGame.GAME_DOUBLE_WAIT_CHOOSE_CARD) touch(game, 150, 255); // card 2
				else touch(game, 200, 77); // DEAL or DRAW
			}
			assertTrue(shown, shown.matches(".*2[CS].*"));
		}
	}

	/** Double Bonus at five coins pays a royal flush 4000, the table's figure, not 5 x 250. */
	@Test
	public void betMaxWinPaysThePayTablesFigure() throws Exception {
		touch(game, 235, 335); // DOUBLE BONUS
		ScreenGame s = (ScreenGame) game.screen;
		touch(game, 120, 77); // BET MAX
		touch(game, 200, 77); // DEAL
		java.lang.reflect.Field hand = ScreenGame.class.getDeclaredField("handCards");
		hand.setAccessible(true);
		hand.set(s, new com.galvorio.poker.Card[] {new com.galvorio.poker.Card("AS"), new com.galvorio.poker.Card("KS"), new com.galvorio.poker.Card("QS"), new com.galvorio.poker.Card("JS"), new com.galvorio.poker.Card("TS")});
		for (int i = 0; i < 5; i++) touch(game, 30 + 64 * i, 255);
		touch(game, 200, 77); // DRAW
		assertEquals(4000, s.stats_credits_wins);
	}

	/** Each game of the list opens at one hand and at three. */
	@Test
	public void everyGameOpens() {
		for (String name : new ScreenGames(game).Lista_jogos) {
			game.setScreen(new ScreenGame(game, name));
			game.render();
			game.setScreen(new ScreenGameMultiple(game, name));
			game.render();
		}
	}
}
