/*
 * Runs one video poker table on a 320×480 libGDX screen. The player bets 1 to 5 coins, deals five
 * cards, taps cards to hold, draws, and is paid from the machine's payoff table, with an optional
 * double-up round. Touches reach update, which dispatches on game_state to a waitFor/show handler;
 * these call SetGameState, whose entry actions deal, charge the bet, pay, and chain short-lived
 * states such as GAME_WIN or GAME_LOSE straight back to GAME_WAIT_DEAL. deal runs twice per hand:
 * first to deal, then to replace unheld cards and score. present draws meshes, the card-flip
 * animation, text and the buttons of the current state, while credits, options and statistics
 * persist in Preferences.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.galvorio.poker.Card;
import com.galvorio.poker.Deck;
import com.galvorio.poker.HandWithDiscard;
import com.galvorio.poker.Machine;
import com.galvorio.poker.Machines;
import com.galvorio.poker.Payoff;
import com.galvorio.poker.PokerHands;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

public class ScreenGame extends Screen {

	/**
	 * Game states. GAME_WIN, GAME_LOSE, GAME_DOUBLE_STOP, GAME_DOUBLE_CONTINUE and
	 * GAME_DOUBLE_WAIT_LOSE each make SetGameState call itself again before returning, so
	 * game_state never rests at them; the others wait for a touch.
	 */
	static final int GAME_BEGIN = 0;
	static final int GAME_WAIT_DEAL = 1;
	static final int GAME_WAIT_DRAW = 2;
	static final int GAME_WAIT_DOUBLE_YES_NO = 3;
	static final int GAME_DOUBLE_WAIT_CHOOSE_CARD = 4;
	static final int GAME_DOUBLE_WAIT_WIN = 5;
	static final int GAME_DOUBLE_WAIT_LOSE = 6;
	static final int GAME_DOUBLE_STOP = 7;
	static final int GAME_DOUBLE_CONTINUE = 8;
	static final int GAME_PAUSE = 10;
	static final int GAME_OPTIONS = 11;
	static final int GAME_NO_MONEY = 12;
	static final int GAME_WIN = 20;
	static final int GAME_LOSE = 21;

	/**
	 * Index from which vira_cartas looks for the first unheld card to flip.
	 */
	static final int CARTAS_A_VIRAR = 0;
	static final int CARTAS_A_MOSTRAR = 0;

	/**
	 * Vertical center of the card row in the 320×480 world; the touch tests in waitForDraw and
	 * waitForDoubleChoose use it together with CARD_HEIGHT.
	 */
	public static int POSY_CARD = 255;
	public static int posY_texto = 115;

	/**
	 * Stake of the double-up round: set to paid on entering GAME_WAIT_DOUBLE_YES_NO and doubled by
	 * each GAME_DOUBLE_CONTINUE, so a paid of 10 becomes 20, then 40. GAME_DOUBLE_STOP adds it to
	 * credits; a loss adds nothing.
	 */
	int double_value = 0;
	/**
	 * Slot present is currently flipping face up, or -1 when no flip runs; tempo_rotacao counts
	 * the frames spent on that slot.
	 */
	int a_rodar_cartas = -1;
	int rotacao_cartas = 0;
	int tempo_rotacao = 0;
	int rotate=0;
	/**
	 * Statistics for this game type, loaded in init_prefs and saved in pause under keys prefixed
	 * with typeOfGame_compact.
	 */
	public int stats_num_wins = 0;
	public int stats_credits_wins = 0;
	public int stats_credits_bet = 0;
	public int stats_num_games = 0;
	/**
	 * Option flags toggled in show_options; init_prefs overwrites these initial values with the
	 * stored ones.
	 */
	public boolean double_up = false;
	public boolean sound_on = true;
	public boolean rotate3d = true;
	Preferences prefs = Gdx.app.getPreferences("Preferences");

	/**
	 * One balance for all game types: pause stores it under the unprefixed key "credits".
	 */
	private int credits = 1000;
	/**
	 * Payout of the last drawn hand, shown in the WIN box; GAME_WAIT_DRAW resets it to 0 when the
	 * next hand is charged.
	 */
	private int paid = 0;
	/**
	 * Coins bet, 1 to 5, changed only in waitForDeal.
	 */
	private int bet_coins = 1;
	/**
	 * True after a paying draw; present highlights payoff row last_payout_index while it holds.
	 */
	private boolean won = false;
	Vector2 textPosition = new Vector2(100, 100);
	Vector2 textDirection = new Vector2(1, 1);
	int game_state = GAME_BEGIN;
	String typeOfGame = "Deuces Deluxe";
	String typeOfGame_compact = "DeucesDeluxe";

	/**
	 * On-screen card slots 0–4 from left to right. deal and double_up replace these objects, and
	 * the hold flag lives on each object.
	 */
	private CardTexture[] cardPanels = new CardTexture[5];
	/**
	 * Cards of the current hand. Null between hands, which is what sends the next deal call into
	 * its first-deal branch.
	 */
	private Card[] handCards = null;
	OrthographicCamera guiCam;
	SpriteBatch batch;
	SpriteBatch spriteBatch;
	Vector3 touchPoint;
	static int[] Array_bet_coins;
	Machines machines;
	Machine machine;
	Vector payofftable;
	public BitmapFontCache[] PayoffArray;
	public BitmapFontCache[] PayoffArray_valor_str_bet;
	public String[] PayoffArray_str;
	public int[] PayoffArray_valor_int;
	public int[] PayoffArray_valor_int_bet;
	/**
	 * Card images keyed by rank character then suit character, e.g. "TH", plus "W", "B" for the
	 * back and "T0"–"T3" for plain deuces; filled by init_cards.
	 */
	private HashMap<String, TextureRegion> ListaCartasTexturas;
	public static final int CARD_WIDTH = 62;
	public static final int CARD_HEIGHT = 93;
	public static final String RANK_STRING = "A23456789TJQK";
	public static final String SUIT_STRING = "SDHC";
	/**
	 * Last region cut by init_cards; dispose reaches the cartaswild.png texture through it.
	 */
	private CardTexture region;
	BitmapFont font;
	BitmapFont font_hold;
	float game_color;
	SButton logo;
	static int pos_array_bet_coins = 0;

	private Mesh[] mesh_linhas;
	private Mesh mesh_fundo_logo;
	private Mesh mesh_fundo_paytable;
	private Mesh mesh_fundo_texto1;
	private Mesh mesh_fundo_texto2;
	private Mesh mesh_fundo_texto3;

	/******************** TEXTOS **************************/
	BitmapFontCache txt_status_linha;
	BitmapFontCache txt_bet;
	BitmapFontCache txt_payout;
	BitmapFontCache txt_credits;
	BitmapFontCache txt_label_bet;
	BitmapFontCache txt_label_payout;
	BitmapFontCache txt_label_credits;
	BitmapFontCache txt_MaxPayout;
	BitmapFontCache txt_LabelCoins;
	BitmapFontCache txt_LabelWithMaxCoins;

	/******************* FIM TEXTOS *************************/
	int last_payout_index;
	Deck deck;
	/**
	 * Set by init_cards when the machine reports more than three wild cards; deuce images then
	 * come from cartaswild.png.
	 */
	boolean iswild;

	BitmapFontCache[] List_Held;

	/**
	 * Frames one card flip lasts in present: it completes once tempo_rotacao exceeds 6 with the 3D
	 * animation, or 2 (6 / 3) without it.
	 */
	static final int TEMPO_ROTACAO3D = 6;
	// Status Bar
	static final int pos_x_status = 0;
	static final int pos_y_txt = 208;
	static final int pos_y_status = 163;

	// Numeros
	static final int pos_y_valor = 193;

	// 0 - status linha
	// 1 - text_bet
	// 2 - text_payout
	// 3 - text_credits
	static final int TEXT_STATUS = 0;
	static final int TEXT_BET = 1;
	static final int TEXT_PAYOUT = 2;
	static final int TEXT_CREDITS = 3;
	/**
	 * actualiza_texto has no case for these three types, so passing them changes no text.
	 */
	static final int TEXT_PAYOUT_DESC = 4;
	static final int TEXT_PAYOUT_VALOR = 5;
	static final int TEXT_PAYOUT_MAX = 6;

	public ScreenGame(Game game, String gameType) {
		super(game);
		typeOfGame = gameType;
		// "Deuces Wild" becomes "DeucesWild", the prefix of this game's statistics keys; it must
		// be set before init_prefs reads them.
		typeOfGame_compact = gameType.replace(" ", "");
		// Also picks logo and game_color, which init_graphics needs further down.
		init_prefs();
		// A 320×480 world centered on (160, 240), so unprojected touches share the bottom-left
		// origin of the batch's 0–320 × 0–480 projection.
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(320 / 2, 480 / 2, 0);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, 320, 480));
		touchPoint = new Vector3();

		Array_bet_coins = new int[6];
		Array_bet_coins[0] = 1;
		Array_bet_coins[1] = 5;
		Array_bet_coins[2] = 10;
		Array_bet_coins[3] = 20;
		Array_bet_coins[4] = 50;
		Array_bet_coins[5] = 100;

		try {
			machines = new Machines(new InputStreamReader(Assets.getGameFile("machines.txt")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The machine is looked up by the display name passed in.
		machine = (Machine) machines.get(typeOfGame);
		// Must run before init_cartas, which takes the back image "B" from the map built here.
		init_cards(machine);
		payofftable = machine.getPayoffTable();
		PayoffArray = new BitmapFontCache[payofftable.size()];
		PayoffArray_valor_str_bet = new BitmapFontCache[payofftable.size()];
		PayoffArray_str = new String[payofftable.size()];
		PayoffArray_valor_int = new int[payofftable.size()];
		PayoffArray_valor_int_bet = new int[payofftable.size()];

		// One text row per payoff entry: name at x 5, coin amount at x 120, rows 15 units apart
		// going down from y 470, so row 2 sits at y 440.
		for (int i = 0; i < payofftable.size(); i++) {
			Payoff payoof = (Payoff) payofftable.get(i);
			PayoffArray_str[i] = payoof.getName();
			PayoffArray[i] = new BitmapFontCache(Assets.font_payout);
			PayoffArray_valor_str_bet[i] = new BitmapFontCache(Assets.font_payout);
			PayoffArray[i].setText(payoof.getName(), 5, 470 - (i * 15));
			PayoffArray_valor_int[i] = payoof.getMultiple();
			PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int[i]), 120, 470 - (i * 15));
		}
		 updatePayoutTable();
		font = new BitmapFont();
		font.setColor(Color.WHITE);

		font_hold = new BitmapFont();
		font_hold.setColor(Color.GREEN);

		touchPoint = new Vector3(0, 0, 0);

		init_cartas();
		// init_text reads PayoffArray_valor_int, filled in the loop above, for the max-payout
		// figure.
		init_text();
		init_graphics(payofftable);
		updatePayoutTable();

		List_Held = new BitmapFontCache[5];
		// Built after init_cartas because each HELD label is placed from its slot's position.
		for (int x = 0; x < 5; x++) {
			List_Held[x] = new BitmapFontCache(Assets.font_hold);
			List_Held[x].setText("HELD", cardPanels[x].x + 4, cardPanels[x].y + 70);
		}

		// GAME_BEGIN only writes the opening status text.
		SetGameState(GAME_BEGIN);
	}

	@Override
	public void update(float deltaTime) {
		// Acts only on the frame a touch begins. The handlers check justTouched and unproject
		// again, which yields the same point within that frame.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			switch (game_state) {
			case GAME_BEGIN:
				SetGameState(ScreenGame.GAME_WAIT_DEAL);
				break;
			case GAME_WAIT_DEAL:
				// With no credits left, the touch moves to the game-over state instead of reaching
				// any deal button.
				if (credits > 0) {
					waitForDeal();
				} else {
					SetGameState(GAME_NO_MONEY);
				}
				break;
			case GAME_WAIT_DRAW:
				waitForDraw();
				break;
			case GAME_WAIT_DOUBLE_YES_NO:
				waitForDouble();
				break;
			case GAME_DOUBLE_WAIT_CHOOSE_CARD:
				waitForDoubleChoose();
				break;
			case GAME_DOUBLE_WAIT_WIN:
				waitForCollect();
				break;
			case GAME_PAUSE:
				showPause();
				break;
			case GAME_OPTIONS:
				show_options();
				break;
			case GAME_NO_MONEY:
				show_GameOver();
				break;
			}

		}

	}

	public void waitForDeal() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// A bet above the credits left is not dealt; BET ONE lowers it.
			if (Assets.bt_draw.inBounds(touchPoint.x, touchPoint.y) && bet_coins <= credits) {
				// Entering GAME_WAIT_DRAW deals the five cards and subtracts the bet from credits.
				SetGameState(ScreenGame.GAME_WAIT_DRAW);
			} else if (Assets.bt_one.inBounds(touchPoint.x, touchPoint.y)) {
				// BET ONE cycles 1, 2, 3, 4, 5, 1: at 5 the bet is set to 0 so the increment below
				// makes it 1.
				if (bet_coins == 5) {
					bet_coins = 0;
				}
				bet_coins++;
				actualiza_texto(ScreenGame.TEXT_BET, String.valueOf(bet_coins));
				// Keeps the payout column and the amount deal pays in step with the new bet.
				updatePayoutTable();
			} else if (Assets.bt_max.inBounds(touchPoint.x, touchPoint.y)) {
				bet_coins = 5;
				actualiza_texto(ScreenGame.TEXT_BET, String.valueOf(bet_coins));
				updatePayoutTable();
			} else if (Assets.bt_menu.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_PAUSE);
			}
		}
	}

	/**
	 * A touch on the draw button runs deal's second branch, which replaces discards and scores the
	 * hand; a touch inside the card row calls setHold on the card under it.
	 */
	public void waitForDraw() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Assets.bt_draw.inBounds(touchPoint.x, touchPoint.y)) {
				deal();

			} else {
				for (int i = 0; i < 5; i++) {
					// Only touches inside the card row count: between POSY_CARD - CARD_HEIGHT / 2 and
					// POSY_CARD + CARD_HEIGHT / 2, i.e. 209 to 301 in the 320×480 camera.
					if (touchPoint.y < ((POSY_CARD + CARD_HEIGHT / 2)) && (touchPoint.y > POSY_CARD - CARD_HEIGHT / 2)) {
						// Each 64-unit column of the 320-wide world is one card: x = 130 gives 130
						// / 64 = 2, the middle slot.
						int card = ((int) touchPoint.x / 64);
						cardPanels[card].setHold();
						if (sound_on) {
							Assets.som_hold.play();
						}
						// One touch affects one card, so the loop stops after the first hit.
						break;

					}

				}
			}
		}
	}

	/**
	 * Yes goes through GAME_DOUBLE_CONTINUE, which doubles the stake and deals the double-up
	 * cards; no goes through GAME_DOUBLE_STOP, which pays the current stake.
	 */
	public void waitForDouble() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Assets.bt_yes.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_DOUBLE_CONTINUE);
			} else if (Assets.bt_no.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_DOUBLE_STOP);
			}
		}
	}

	public void waitForDoubleChoose() {
		int card;
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			for (int i = 0; i < 5; i++) {
				if (touchPoint.y < ((POSY_CARD + CARD_HEIGHT / 2)) && (touchPoint.y > POSY_CARD - CARD_HEIGHT / 2)) {
					card = ((int) touchPoint.x / 64);
					// Touching card 0 changes nothing, so the player must pick one of the four
					// hidden cards.
					if (card != 0) {
						// Holding both the chosen card and card 0 keeps vira_cartas from turning
						// them; the three other cards are shown by their backs and then flipped
						// face up one by one in present.
						cardPanels[card].set_frente();
						cardPanels[card].setHold();
						cardPanels[0].setHold();
						vira_cartas();
						// A tie counts as a win, since EscolhidoDoubleMaior compares with >=.
						if (EscolhidoDoubleMaior(handCards[card].toString(), handCards[0].toString())) {
							SetGameState(ScreenGame.GAME_DOUBLE_WAIT_WIN);
						} else {
							SetGameState(ScreenGame.GAME_DOUBLE_WAIT_LOSE);
						}
						return;
					}
				}
			}
		}

	}

	/**
	 * After a won double: double up stakes double_value again, collect pays it into credits.
	 */
	public void waitForCollect() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Assets.bt_doubleup.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_DOUBLE_CONTINUE);
			} else if (Assets.bt_collect.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_DOUBLE_STOP);
			}
		}
	}

	
	
	public void showPause() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Assets.bt_m_stats.inBounds(touchPoint.x, touchPoint.y)) { 
				// pause stores credits and statistics first, so the stored figures are current
				// when the stats screen opens.
				pause();
				game.setScreen(new ScreenStats(game, typeOfGame,0));
			}
			if (Assets.bt_m_options.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_OPTIONS);
			} else if (Assets.bt_m_changegame.inBounds(touchPoint.x, touchPoint.y)) {
				game.setScreen(new ScreenGames(game));
			} else if (Assets.bt_m_backgame.inBounds(touchPoint.x, touchPoint.y)) {
				// Back to the table; the GAME_WAIT_DEAL entry step clears handCards.
				SetGameState(ScreenGame.GAME_WAIT_DEAL);
			} else if (Assets.bt_m_exit.inBounds(touchPoint.x, touchPoint.y)) {
				Gdx.app.exit();
			}
		}
	}

	/**
	 * Each toggle is written and flushed at once, so it is kept even if pause never runs.
	 */
	public void show_options() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (Assets.bt_op_doubleon.inBounds(touchPoint.x, touchPoint.y)) {
				if (double_up) {
					double_up = false;
				} else {
					double_up = true;
				}
				prefs.putBoolean("doubleup", double_up);
				prefs.flush();
			}

			if (Assets.bt_op_soundon.inBounds(touchPoint.x, touchPoint.y)) {
				if (sound_on) {
					sound_on = false;
				} else {
					sound_on = true;
				}
				prefs.putBoolean("soundon", sound_on);
				prefs.flush();
			}

			if (Assets.bt_op_rotate3don.inBounds(touchPoint.x, touchPoint.y)) {
				if (rotate3d) {
					rotate3d = false;
				} else {
					rotate3d = true;
				}
				prefs.putBoolean("rotate3d", rotate3d);
				prefs.flush();
			}
			if (Assets.bt_m_backgame.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_WAIT_DEAL);
			}
		}
	}
	
	/**
	 * Only the menu button responds. SetGameState also calls this on entering GAME_NO_MONEY,
	 * during the same touch that found no credits, so a touch landing on the menu button opens the
	 * pause menu at once.
	 */
	public void show_GameOver() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Assets.bt_menu.inBounds(touchPoint.x, touchPoint.y)) {
				SetGameState(ScreenGame.GAME_PAUSE);
			}
		}
	}
	

	/**
	 * Gives all five slots the back image, so present has cards to draw before the first deal.
	 */
	public void init_cartas() {
		for (int i = 0; i < 5; i++) {
			cardPanels[i] = new CardTexture(ListaCartasTexturas.get("B"), i);
			cardPanels[i].set_costas();
		}
	}

	/**
	 * Shows every unheld card's back and starts the flip animation at the first unheld slot;
	 * present then turns them face up in slot order. With all five held, a_rodar_cartas becomes -1
	 * and nothing animates.
	 */
	public void vira_cartas() {
		a_rodar_cartas = CARTAS_A_VIRAR;
		a_rodar_cartas = getNextCartaRodar(a_rodar_cartas);
		for (int i = 0; i < 5; i++) {
			if (!cardPanels[i].hold) {
				cardPanels[i].set_costas();
			}
		}
	}

	public void vira_cartas_completo(int pos) {
		cardPanels[pos].set_frente();
	}

	/**
	 * First unheld slot at or after pos, or -1 if there is none; present uses this to move the
	 * animation on.
	 */
	public int getNextCartaRodar(int pos) {
		for (int i = pos; i < 5; i++) {
			if (!cardPanels[i].hold) {
				return i;
			}

		}
		return -1;
	}

	@Override
	public void pause() {
		// Credits go under a key shared by every game type, statistics under keys prefixed with
		// typeOfGame_compact, e.g. "DeucesWildNumGames".
		prefs.putInteger("credits", credits);
		prefs.putInteger(typeOfGame_compact + "NumGames", stats_num_games);
		prefs.putInteger(typeOfGame_compact + "CreditsBet", stats_credits_bet);
		prefs.putInteger(typeOfGame_compact + "NumWins", stats_num_wins);
		prefs.putInteger(typeOfGame_compact + "CreditsWins", stats_credits_wins);
		prefs.flush();
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Game.setScreen calls this when it leaves the screen, Game.dispose at exit. The Assets stay.
		batch.dispose();
		font.dispose();
		font_hold.dispose();
		for (int i = 0; i < mesh_linhas.length; i++) {
			mesh_linhas[i].dispose();
		}
		mesh_fundo_logo.dispose();
		mesh_fundo_paytable.dispose();
		mesh_fundo_texto1.dispose();
		mesh_fundo_texto2.dispose();
		mesh_fundo_texto3.dispose();
		// cartas.png (the T0 deuce) and cartaswild.png (region, the last cell init_cards cuts)
		ListaCartasTexturas.get("T0").getTexture().dispose();
		region.getTexture().dispose();
	}

	public void deal() {
		// The first call of a hand deals five new cards; the second replaces the unheld ones and
		// scores the result.
		if (handCards == null) {
			// First Deal
			stats_num_games++;
			stats_credits_bet += bet_coins;
			deck = machine.getShuffledDeck();
			handCards = deck.deal(5);
			won = false;
			for (int i = 0; i < 5; i++) {
				cardPanels[i] = null;
				// Each slot is rebuilt from its new card; vira_cartas then hides and flips the
				// unheld ones.
				cardPanels[i] = new CardTexture(ListaCartasTexturas.get(handCards[i].toString()), i);
			}
			vira_cartas();

		} else {
			// replace discarded cards
			HandWithDiscard hand = machine.makeHand(handCards);
			machine.bestDiscard(hand);
			int discards = 0;

			for (int i = 0; i < 5; i++) {
				if (cardPanels[i].isDiscarded()) {
					hand.discardCard(i);
					discards++;
				}
			}

			// Five cards are taken and slot i gets t[i] only if it was discarded: discarding slots
			// 1 and 3 uses t[1] and t[3].
			Card[] t = deck.deal(5);
			for (int i = 0; i < 5; i++) {
				if (cardPanels[i].isDiscarded()) {
					handCards[i] = t[i];
					cardPanels[i] = new CardTexture(ListaCartasTexturas.get(handCards[i].toString()), i);
				}
			}
			vira_cartas();

			// COINS ganhos
			hand = new HandWithDiscard(handCards);
			int coins = machine.getCoinChances(hand, deck) * 1;
			PokerHands ph = new PokerHands();
			// Debug output to standard out: each card's index, rank and suit, then the hand type
			// PokerHands reports.
			for (int i = 0; i < 5; i++) {
				System.out.println("Pos " + hand.cards[i].index + "R_local:" + hand.cards[i].rank() + " - R:"
						+ ph.getRank(hand.cards[i].index) + " - S:" + ph.getSuit(hand.cards[i].index));
			}
			int hand_test = ph.GetHandType(handCards, machine.getName());
			System.out.println("Hand " + hand_test);
			// Pays what the table shows: 3 coins bet on a hand paying 8 gives paid = 24.
			paid = coins > 0 ? PayoffArray_valor_int_bet[machine.getLastPayoffIndex()] : 0;
			if (coins > 0) {
				if (sound_on) {
					Assets.som_ganhar.play();
				}
				// Kept for the status text in SetGameState and for the highlighted payoff row in
				// present.
				last_payout_index = machine.getLastPayoffIndex();			
				won = true;
				if (double_up) {
					SetGameState(ScreenGame.GAME_WAIT_DOUBLE_YES_NO);
				} else {
					SetGameState(ScreenGame.GAME_WIN);
				}
			} else {
				SetGameState(ScreenGame.GAME_LOSE);
			}
			// Clearing the hand makes the next deal call a first deal.
			handCards = null;
		}
		// On a first deal the credits shown still include the bet; GAME_WAIT_DRAW subtracts it and
		// refreshes the boxes right after.
		actualiza_ganhos();
	}

	/**
	 * Clears every hold, deals five cards from a freshly shuffled Jacks or Better deck whatever
	 * the table's game, and shows card 0 face up with the other four face down.
	 */
	public void double_up() {
		for (int i = 0; i < 5; i++) {
			cardPanels[i].hold = false;
		}
		// This local shadows the field, so the table's own machine is left as it was.
		Machine machine = (Machine) machines.get("Jacks or Better");
		deck = machine.getShuffledDeck();
		handCards = null;
		handCards = deck.deal(5);
		for (int i = 0; i < 5; i++) {
			cardPanels[i] = null;
			// Deuces use the plain T images, because in wild games the map's deuce keys hold
			// cartaswild.png art; 2S, 2D, 2H and 2C map to T0–T3 in SUIT_STRING order.
			if (handCards[i].toString().charAt(0) == '2') {
				if (handCards[i].toString().equals("2C")) {
					cardPanels[i] = new CardTexture(ListaCartasTexturas.get("T3"), i);
				}
				if (handCards[i].toString().equals("2D")) {
					cardPanels[i] = new CardTexture(ListaCartasTexturas.get("T1"), i);
				}
				if (handCards[i].toString().equals("2H")) {
					cardPanels[i] = new CardTexture(ListaCartasTexturas.get("T2"), i);
				}
				if (handCards[i].toString().equals("2S")) {
					cardPanels[i] = new CardTexture(ListaCartasTexturas.get("T0"), i);
				}
			} else {

				cardPanels[i] = new CardTexture(ListaCartasTexturas.get(handCards[i].toString()), i);
			}
			if (i == 0) {
				cardPanels[i].set_frente();
			} else {
				cardPanels[i].set_costas();
			}
		}

	}

	private boolean EscolhidoDoubleMaior(String cartaX, String carta0) {
		int posX = 0, pos0 = 0;
		posX = getRank(cartaX);
		pos0 = getRank(carta0);
		if (posX >= pos0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Position in "AKQJT98765432W" counted from the low end: A gives 13, K 12, 2 gives 1 and W 0;
	 * a first character not in the string also gives 0.
	 */
	int getRank(String carta) {
		for (int i1 = 0; i1 < ("AKQJT98765432W").length(); i1++) {
			if ("AKQJT98765432W".charAt(i1) == carta.charAt(0)) {
				return 13 - i1;
			}
		}
		return 0;
	}

	/**
	 * Below five coins each row shows bet × multiple, so 3 coins on a multiple of 8 show 24; at
	 * five coins it shows getMultipleMax instead. deal pays from PayoffArray_valor_int_bet, so
	 * this must run whenever bet_coins changes.
	 */
	private void updatePayoutTable() {
		for (int i = 0; i < payofftable.size(); i++) {
			Payoff payoof = (Payoff) payofftable.get(i);
			if (bet_coins < 5) {
				PayoffArray_valor_int_bet[i] = bet_coins * payoof.getMultiple();
				PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int_bet[i]), 120, 470 - (i * 15));
			} else {
				PayoffArray_valor_int_bet[i] = payoof.getMultipleMax();
				PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int_bet[i]), 120, 470 - (i * 15));
			}

		}
	}

	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		Assets.shader_cor.bind();
		Assets.shader_cor.setUniformMatrix("u_projTrans", guiCam.combined);

		mesh_fundo_texto1.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
		mesh_fundo_texto2.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
		mesh_fundo_texto3.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
		mesh_fundo_logo.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);

		mesh_fundo_paytable.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);

		// Only the row of the last win is highlighted.
		if (won) {
			for (int i = 0; i < mesh_linhas.length; i++) {
				if (i == last_payout_index) {
					mesh_linhas[i].render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
				}

			}
		}
		batch.begin();
		// Cards are drawn with blending off; it is turned back on before the text.
		batch.disableBlending();

		if (a_rodar_cartas >= 0) {
			tempo_rotacao += 1;
			if (rotate3d) {
				// tempo_rotacao / 4 picks the animation frame, so each backAnim frame shows for four
				// rendered frames: tempo_rotacao 1–3 gives frame 0 and tempo_rotacao 4–7 gives frame 1.
				batch.draw(Assets.backAnim.getKeyFrame(tempo_rotacao / 4, false), cardPanels[a_rodar_cartas].x,
						cardPanels[a_rodar_cartas].y);
			}

			// With 3D rotation the card completes on its 7th frame (tempo_rotacao > 6), without it
			// on the 3rd (> 2).
			if ((rotate3d) && (tempo_rotacao > TEMPO_ROTACAO3D) || ((!rotate3d) && (tempo_rotacao > TEMPO_ROTACAO3D / 3))) {
				if (sound_on) {
					Assets.som_dar_cartas.play();
				}
				vira_cartas_completo(a_rodar_cartas);
				a_rodar_cartas++;
				// Moves on to the next unheld slot, or to -1 when none is left, which ends the
				// animation.
				a_rodar_cartas = getNextCartaRodar(a_rodar_cartas);
				tempo_rotacao = 0;
			}
			for (int i = 0; i < 5; i++) {
				// The slot being flipped is skipped: with rotate3d the animation frame stands in
				// for it, without it the slot stays empty until the card turns.
				if (i != a_rodar_cartas && cardPanels[i] != null) {
					cardPanels[i].draw(batch);
				}
			}

			if (a_rodar_cartas > 4) {
				a_rodar_cartas = -1;
			}

		} else {
			for (int i = 0; i < 5; i++) {
				if (cardPanels[i] != null) {
					cardPanels[i].draw(batch);
				}
			}
		}
		

		batch.enableBlending();
		for (int i = 0; i < PayoffArray.length; i++) {
			PayoffArray[i].draw(batch);
			PayoffArray_valor_str_bet[i].draw(batch);
		}
				

		txt_status_linha.draw(batch);
		txt_bet.draw(batch);
		txt_payout.draw(batch);
		txt_credits.draw(batch);
		txt_label_bet.draw(batch);
		txt_label_payout.draw(batch);
		txt_label_credits.draw(batch);

		logo.draw(batch);
		
		// Shown at five coins, the bet at which updatePayoutTable switches to getMultipleMax.
		if (bet_coins == 5) {
			batch.draw(Assets.texture_wins, 116f,445f);
		}

		switch (game_state) {
		case GAME_BEGIN:
			// Assigned directly, so the GAME_WAIT_DEAL entry step of SetGameState does not run and
			// the GAME_BEGIN status text stays.
			game_state = GAME_WAIT_DEAL;
			break;
		case GAME_WAIT_DEAL:
			Assets.bt_one.draw(batch);
			Assets.bt_max.draw(batch);
			Assets.bt_deal.draw(batch);
			Assets.bt_menu.draw(batch);
			break;
		case GAME_WAIT_DRAW:
			Assets.bt_draw.draw(batch);
			for (int i = 0; i < 5; i++) {
				// Hold marker over every card not marked for discard.
				if (!cardPanels[i].isDiscarded()) {
					batch.draw(Assets.hold, cardPanels[i].x + 11, cardPanels[i].y + 50);
				}
			}
			break;

		case GAME_WAIT_DOUBLE_YES_NO:
			Assets.bt_yes.draw(batch);
			Assets.bt_no.draw(batch);
			break;
		case GAME_DOUBLE_WAIT_CHOOSE_CARD:
			break;
		case GAME_DOUBLE_WAIT_WIN:
			Assets.bt_collect.draw(batch);
			Assets.bt_doubleup.draw(batch);
			break;
		case GAME_DOUBLE_WAIT_LOSE:

			break;
		case GAME_PAUSE:
			Assets.bt_m_stats.draw(batch);
			Assets.bt_m_options.draw(batch);
			Assets.bt_m_changegame.draw(batch);
			Assets.bt_m_backgame.draw(batch);
			Assets.bt_m_exit.draw(batch);
			break;
		case GAME_OPTIONS:
			if (double_up) {
				Assets.bt_op_doubleon.draw(batch);
			} else {
				Assets.bt_op_doubleoff.draw(batch);
			}
			if (sound_on) {
				Assets.bt_op_soundon.draw(batch);
			} else {
				Assets.bt_op_soundoff.draw(batch);
			}
			if (rotate3d) {
				Assets.bt_op_rotate3don.draw(batch);
			} else {
				Assets.bt_op_rotate3doff.draw(batch);
			}
			Assets.bt_m_backgame.draw(batch);
			break;
		case GAME_NO_MONEY:
			Assets.bt_menu.draw(batch);
			break;
		}

		batch.end();

	}

	/**
	 * Stores the state, then runs its entry action. Short-lived states call this again, so by the
	 * time it returns game_state is a waiting state. Status text written before such a chain stays
	 * on screen, because GAME_WAIT_DEAL writes none.
	 */
	public void SetGameState(int game_state) {
		this.game_state = game_state;
		switch (game_state) {
		case GAME_BEGIN:
			actualiza_texto(TEXT_STATUS, "PLACE YOU BET\nAND DEAL");
			break;
		case GAME_WAIT_DEAL:
			handCards = null;
			break;
		case GAME_WAIT_DRAW:
			// handCards is null here after GAME_WAIT_DEAL, so deal takes its first-deal branch
			// before the bet is charged.
			deal();
			paid = 0;
			credits -= bet_coins;
			actualiza_ganhos();
			actualiza_texto(TEXT_STATUS, "TAP ON CARDS\n TO HOLD");
			break;
		case GAME_WAIT_DOUBLE_YES_NO:
			// The stake of the double-up round starts at the amount just won.
			double_value = paid;
			actualiza_texto(TEXT_STATUS, PayoffArray_str[last_payout_index] + "\nDOUBLE UP " + String.valueOf(paid) + " TO " + String.valueOf(paid * 2) + " ?");
			break;
		case GAME_DOUBLE_WAIT_CHOOSE_CARD:
			double_up();
			actualiza_texto(TEXT_STATUS, "CHOOSE THE HIGEST CARD");
			break;
		case GAME_DOUBLE_WAIT_WIN:
			// double_value was already doubled by GAME_DOUBLE_CONTINUE, so this shows the amount
			// won and what another double would give, e.g. 20 and 40.
			actualiza_texto(TEXT_STATUS, "YOU WIN " + double_value + "\nDOUBLE TO " + double_value * 2 + "?");
			break;
		case GAME_DOUBLE_WAIT_LOSE:
			actualiza_texto(TEXT_STATUS, "YOU LOSE");
			// The stake is lost and credits are unchanged; the YOU LOSE text stays while the table
			// waits for the next deal.
			SetGameState(GAME_WAIT_DEAL);
			break;
		case GAME_DOUBLE_STOP:
			// Also reached by declining the first double, when double_value still equals paid.
			credits += double_value;
			paid = double_value;
			stats_num_wins++;
			stats_credits_wins += double_value;
			actualiza_ganhos();
			actualiza_texto(TEXT_STATUS, "YOU WIN " + double_value + "\nPRESS DEAL TO START");
			SetGameState(GAME_WAIT_DEAL);
			break;
		case GAME_DOUBLE_CONTINUE:
			double_value = double_value * 2;
			SetGameState(GAME_DOUBLE_WAIT_CHOOSE_CARD);
			break;
		case GAME_WIN:
			// Winnings reach credits only here or in GAME_DOUBLE_STOP; the bet was already taken
			// on entering GAME_WAIT_DRAW.
			credits += paid;
			actualiza_texto(TEXT_STATUS, PayoffArray_str[last_payout_index] + "\nYOU WIN " + paid);
			won = true;
			stats_num_wins++;
			stats_credits_wins += paid;
			SetGameState(GAME_WAIT_DEAL);
			break;
		case GAME_LOSE:
			actualiza_texto(TEXT_STATUS, "TRY AGAIN");
			won = false;
			SetGameState(GAME_WAIT_DEAL);
			break;
		case GAME_NO_MONEY:
			actualiza_texto(TEXT_STATUS, "GAME OVER!\nPLEASE START A NEW GAME");
			show_GameOver();
			break;			
		}

	}

	public void actualiza_ganhos() {
		actualiza_texto(TEXT_BET, String.valueOf(bet_coins));
		actualiza_texto(TEXT_CREDITS, String.valueOf(credits));
		actualiza_texto(TEXT_PAYOUT, String.valueOf(paid));
	}

	/**
	 * Each value box is centered in a fixed range: bet from x 5 over 40 units, win from 55 over
	 * 70, credits from 145 over 125. The status line is centered on x 160 without wrapping.
	 */
	public void actualiza_texto(int type, String texto) {
		switch (type) {
		case TEXT_STATUS:
			txt_status_linha.setText(texto, 160, pos_y_status, 0, Align.center, false);
			break;
		case TEXT_BET:
			txt_bet.setText(texto, 5, pos_y_valor, 40, Align.center, true);
			break;
		case TEXT_PAYOUT:
			txt_payout.setText(texto, 55, pos_y_valor, 70, Align.center, true);
			break;
		case TEXT_CREDITS:
			txt_credits.setText(texto, 145, pos_y_valor, 125, Align.center, true);
			break;
		}
	}

	/**
	 * Creates the text caches, fills the value boxes with their starting numbers and writes the
	 * fixed labels at pos_y_txt. txt_MaxPayout shows the top row's multiple × 5, so 250 gives
	 * 1250.
	 */
	public void init_text() {
		txt_status_linha = new BitmapFontCache(Assets.font_status);
		txt_bet = new BitmapFontCache(Assets.font_digital);
		txt_payout = new BitmapFontCache(Assets.font_digital);
		txt_credits = new BitmapFontCache(Assets.font_digital);

		txt_bet.setText(String.valueOf(bet_coins), 5, pos_y_valor, 40, Align.center, true);
		txt_payout.setText(String.valueOf(paid), 55, pos_y_valor, 70, Align.center, true);
		txt_credits.setText(String.valueOf(credits), 145, pos_y_valor, 125, Align.center, true);

		txt_label_bet = new BitmapFontCache(Assets.font_legendas);
		txt_label_payout = new BitmapFontCache(Assets.font_legendas);
		txt_label_credits = new BitmapFontCache(Assets.font_legendas);

		txt_label_bet.setText("BET", 5, pos_y_txt, 40, Align.center, true);
		txt_label_payout.setText("WIN ", 55, pos_y_txt, 70, Align.center, true);
		txt_label_credits.setText("CREDITS", 145, pos_y_txt, 125, Align.center, true);
		
		txt_MaxPayout= new BitmapFontCache(Assets.font_max_coins);
		txt_LabelCoins= new BitmapFontCache(Assets.font_txt_coins);
		txt_LabelWithMaxCoins= new BitmapFontCache(Assets.font_arial_11_w);
		txt_MaxPayout.setText(String.valueOf(PayoffArray_valor_int[0]*5), 160, 470);
		txt_LabelCoins.setText("COINS", 265, 455);
		txt_LabelWithMaxCoins.setText("WITH MAX COINS PLAYED", 160, 440);
	}

	/**
	 * getBoolean without a default returns false for a missing key, so on first run sound,
	 * double-up and 3D rotation are all off; missing statistics read as 0. Credits of zero or
	 * less, or none stored, restart at 1000.
	 */
	public void init_prefs() {
		sound_on = prefs.getBoolean("soundon");
		double_up = prefs.getBoolean("doubleup");
		rotate3d = prefs.getBoolean("rotate3d");
		stats_num_games = prefs.getInteger(typeOfGame_compact + "NumGames");
		stats_credits_bet = prefs.getInteger(typeOfGame_compact + "CreditsBet", stats_credits_bet);
		stats_num_wins = prefs.getInteger(typeOfGame_compact + "NumWins", stats_num_wins);
		stats_credits_wins = prefs.getInteger(typeOfGame_compact + "CreditsWins", stats_credits_wins);
		init_logo_and_color();
		if (prefs.contains("credits")) {
			credits = prefs.getInteger("credits");
			if (credits <=0){
				credits=1000;
			}
		} else {
			credits=1000;
		}
	}

	/**
	 * Cuts both sheets into 62×93 cells. The first 52 cards walk cartas.png 13 per row, ranks A to
	 * K, one suit per row in S, D, H, C order: aux 14 is column 1, row 1, key "2D". Cards past 52
	 * all share the "W" image.
	 */
	public void init_cards(Machine machine) {
		Texture texture = new Texture(Gdx.files.internal("data/images/cartas.png"), Pixmap.Format.RGB565, false);
		Texture texture_cartaswild = new Texture(Gdx.files.internal("data/images/cartaswild.png"),
				Pixmap.Format.RGB565, false);
		region = new CardTexture(texture, 0, 0, CARD_WIDTH, CARD_HEIGHT);
		int x = 0;
		int y = 0;
		ListaCartasTexturas = new HashMap<String, TextureRegion>();
		int _rank = 0;
		int _suit = 0;
		iswild = false;
		// iswild is set only when the machine reports more than three wild cards.
		if (machine.getNumWild() > 3) {
			iswild = true;
		}

		for (int aux = 0; aux < machine.getDecksize(); aux++) {
			if (aux < 52) {
				if ((_rank == 1) && iswild) {
					region = new CardTexture(texture_cartaswild, _suit * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);
				} else {
					region = new CardTexture(texture, x * CARD_WIDTH, y * CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
				}
				x++;
				if (x > 12) {
					x = 0;
					y++;
				}
				String cod_carta = String.valueOf(RANK_STRING.charAt(_rank)) + String.valueOf(SUIT_STRING.charAt(_suit));
				_rank++;
				if (_rank > 12) {
					_rank = 0;
					_suit++;
				}
				ListaCartasTexturas.put(cod_carta, region);
			} else {
				region = new CardTexture(texture_cartaswild, 4 * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);
				ListaCartasTexturas.put("W", region);
			}

		}
		ListaCartasTexturas.put("B", Assets.texturer_back); // costas

		// plain deuces used in the double-up round
		for (int t = 0; t < 4; t++) {
			// Column 1 of cartas.png is the deuce column; rows 0–3 give 2S, 2D, 2H and 2C whatever
			// iswild is.
			region = new CardTexture(texture, CARD_WIDTH, t * CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
			ListaCartasTexturas.put("T" + t, region);
		}

		// For a deck of 52 or more, _suit has reached 4 here, so region ends on column 4 of
		// cartaswild.png.
		region = new CardTexture(texture_cartaswild, _suit * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);		
	}

	/**
	 * Builds the colored quads present draws with shader_cor. Each has four position plus
	 * packed-color vertices drawn as a triangle strip, so the order bottom-left, bottom-right,
	 * top-left, top-right covers the rectangle.
	 */
	public void init_graphics(Vector payofftable) {
		Mesh mesh_linha;
		mesh_linhas = new Mesh[payofftable.size()];
		for (int i = 0; i < payofftable.size(); i++) {
			mesh_linha = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"),
					new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
			// Row i's highlight spans x 2–154 and y 456−15i to 472−15i, around the payoff text at
			// y 470−15i.
			mesh_linha.setVertices(new float[] { 2, 456 - (i * 15), 0, Color.toFloatBits(255, 0, 0, 255), 154, 456 - (i * 15), 0, Color.toFloatBits(255, 0, 0, 255), 2, 472 - (i * 15), 0,
					Color.toFloatBits(255, 0, 0, 0), 154, 472 - (i * 15), 0, Color.toFloatBits(255, 0, 0, 255) });

			mesh_linha.setIndices(new short[] { 0, 1, 2, 3 });
			mesh_linhas[i] = mesh_linha;
		}

		// Bottom of the paytable area, 475 − 15 per row − 5: 9 rows give 335. The gray paytable
		// box and the logo box in game_color both reach from there up to 475.
		float pos_y = (475 - (payofftable.size() * 15)) - 5;
		mesh_fundo_logo = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"));
		mesh_fundo_logo.setVertices(new float[] { 155, pos_y, 0, game_color, 315, pos_y, 0, game_color, 155, 475, 0, game_color, 315, 475, 0, game_color });
		mesh_fundo_logo.setIndices(new short[] { 0, 1, 2, 3 });

		mesh_fundo_paytable = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"));
		mesh_fundo_paytable.setVertices(new float[] { 2, pos_y, 0, Color.toFloatBits(50, 50, 50, 255), 155, pos_y, 0, Color.toFloatBits(50, 50, 50, 255), 2, 475, 0,
				Color.toFloatBits(50, 50, 50, 255), 155, 475, 0, Color.toFloatBits(50, 50, 50, 255) });
		mesh_fundo_paytable.setIndices(new short[] { 0, 1, 2, 3 });

		mesh_fundo_texto1 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"));
		// Black boxes behind the bet, win and credits values, all spanning y 168–193.
		mesh_fundo_texto1.setVertices(new float[] { 5, 168, 0, Color.toFloatBits(0, 0, 0, 255), 40, 168, 0, Color.toFloatBits(0, 0, 0, 255), 5, 193, 0,
				Color.toFloatBits(0, 0, 0, 255), 40, 193, 0, Color.toFloatBits(0, 0, 0, 255) });
		mesh_fundo_texto1.setIndices(new short[] { 0, 1, 2, 3 });

		mesh_fundo_texto2 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"));
		mesh_fundo_texto2.setVertices(new float[] { 55, 168, 0, Color.toFloatBits(0, 0, 0, 255), 125, 168, 0, Color.toFloatBits(0, 0, 0, 255), 55, 193, 0,
				Color.toFloatBits(0, 0, 0, 255), 125, 193, 0, Color.toFloatBits(0, 0, 0, 255) });
		mesh_fundo_texto2.setIndices(new short[] { 0, 1, 2, 3 });

		mesh_fundo_texto3 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"));
		mesh_fundo_texto3.setVertices(new float[] { 145, 168, 0, Color.toFloatBits(0, 0, 0, 255), 270, 168, 0, Color.toFloatBits(0, 0, 0, 255), 145, 193, 0,
				Color.toFloatBits(0, 0, 0, 255), 270, 193, 0, Color.toFloatBits(0, 0, 0, 255) });
		mesh_fundo_texto3.setIndices(new short[] { 0, 1, 2, 3 });
	}

	/**
	 * Matches typeOfGame against fixed names; "All American Poker" and "Aces and Faces Bonus"
	 * share the same logo and color. It must run before init_graphics, which uses game_color.
	 */
	public void init_logo_and_color() {
		if (typeOfGame.contentEquals("Jacks or Better")) {
			logo = Assets.logo_jacks;
			game_color = Color.toFloatBits(68, 170, 0, 255);
		}
		if (typeOfGame.contentEquals("Tens or Better")) {
			logo = Assets.logo_tens;
			game_color = Color.toFloatBits(116, 212, 234, 255);
		}
		if (typeOfGame.contentEquals("Deuces Wild")) {
			logo = Assets.logo_deuces;
			game_color = Color.toFloatBits(255, 90, 0, 255);
		}
		if (typeOfGame.contentEquals("Double Bonus")) {
			logo = Assets.logo_double;
			game_color = Color.toFloatBits(244, 198, 218, 255);
		}
		if (typeOfGame.contentEquals("Joker's Wild")) {
			logo = Assets.logo_joker;
			game_color = Color.toFloatBits(246, 205, 100, 45);
		}
		if (typeOfGame.contentEquals("Deuces & Joker")) {
			logo = Assets.logo_deuces_joker;
			game_color = Color.toFloatBits(255, 0, 255, 255);
		}

		if (typeOfGame.contentEquals("All American Poker")) {
			logo = Assets.logo_american;
			game_color = Color.toFloatBits(236, 236, 236, 255);
		}
		if (typeOfGame.contentEquals("Aces and Faces Bonus")) {
			logo = Assets.logo_american;
			game_color = Color.toFloatBits(236, 236, 236, 255);
		}
	}
}
