/*
 * Loads and holds, in public static fields, the fonts, textures, card regions, button styles,
 * sounds and the shader the game draws with, along with fixed UI strings and screen positions for
 * a 480x800 portrait layout. load() fills the loaded fields and must run once after the libGDX
 * backend is up, because it reads files through Gdx.files, opens sounds through Gdx.audio and
 * creates GL textures and a shader. Until it runs, those fields are null. Card faces are cut from
 * one sprite sheet into ListaCartasTexturas, keyed by a rank letter followed by a suit letter, so
 * code that looks cards up depends on that key format. getGameFile opens other files from the same
 * internal data folder.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

import java.io.InputStream;
import java.util.HashMap;

public class Assets {

	/**
	 * Set by load(). font20b, font14b, font10, font20 and font26b read their glyphs from
	 * fonts.png, font40b from fonts_big.png, and fontStatus from its own mainstatus_s64 page.
	 */
	public static BitmapFont font20b,font14b,font10,font20,font26b,fontStatus,font40b;
	public static Texture logoImage;
	public static TextButton.TextButtonStyle lbStyleButtonsYellow,
	        lbStyleButtonsGray,lbStyleButtonsGrayMenu;

	/**
	 * Each skin holds one drawable registered as "background", which the matching TextButtonStyle
	 * uses for its up, over and down states.
	 */
	public static Skin skinBtGray,skinBtYellow;

	public static NinePatch ninePatchBtGray,ninePatchBtYellow;

	/**
	 * Menu regions keyed "M1" to "M8", each wrapping the atlas region of the same name in lower
	 * case ("m1" to "m8").
	 */
	public static HashMap<String, TextureRegion> ListaGamesTexturas;
	/**
	 * Card faces keyed rank then suit, for example "TH" for the ten of hearts or "AS" for the ace
	 * of spades. The map also holds "W", "W2C" to "W2S", "BtDouble" and "BtCollect".
	 */
	public static HashMap<String, TextureRegion> ListaCartasTexturas;
	public static TextureRegion back,wild,chOn,chOff,blueBar,doubleChoose;

	/**
	 * Pixel size of one cell in cards.png. load() multiplies grid column and row indexes by these
	 * values, so they must match the sheet's layout.
	 */
	public static final int CARD_HEIGHT= 133,CARD_WIDTH= 92;

	public static String TEXT_BEGIN="PLAY 5 CREDITS";
	public static String TEXT_DOUBLE_ASK="DOUBLE UP ?";
	public static String TEXT_DOUBLE_HELP1="IF SELECTED CARD BEATS DEALERS PLAYER WINS";
	public static String TEXT_DOUBLE_HELP2="ACE IS HIGHEST, TWO IS LOWEST.";
	public static String TEXT_DOUBLE_HAVE_WON="YOU HAVE WON";
	public static String TEXT_DOUBLE_UP_TO="DOUBLE UP TO";
	public static String TEXT_DOUBLE_SELECT_CARD="SELECT A CARD";
	public static String TEXT_DOUBLE_PLAYER="PLAYER";
	public static String TEXT_DOUBLE_DEALER="DEALER";


	public static String TEXT_GAMEOVER="PLAY 5 CREDITS";
	public static String TEXT_PLAY="PLAY 5 CREDITS";
	public static String TEXT_PLAY2="PRESS DEAL TO START";

	public static String	TEXT_LABEL_WIN = "WIN ";
	public static String	TEXT_LABEL_BET = "BET ";
	public static String	TEXT_LABEL_CREDIT = "CREDIT ";

	public static String	TEXT_SDOUBLE_HELP = "IF SELECTED CARD BEATS DEALERS PLAYER WINS ACE IS HIGHEST, TWO IS LOWEST.";
	public static String	TEXT_SDOUBLE_DOUBLE_ASK = "DOUBLE UP?";
	public static String	TEXT_SDOUBLE_CREDITS = "CREDITS %s";
	/**
	 * %03d zero-pads the integer to three digits, so 7 gives "YOU HAVE WON 007" and 1234 gives
	 * "YOU HAVE WON 1234".
	 */
	public static String	TEXT_SDOUBLE_WON = "YOU HAVE WON %03d";
	public static String	TEXT_SDOUBLE_DOUBLE_TO = "DOUBLE UP TO %03d";
	public static String	TEXT_SDOUBLE_SELECT_CARD = "SELECT A CARD";
	

	/**
	 * Virtual world size. The Point and int positions below are given in these units, with y
	 * growing upward from the bottom.
	 */
	public static float VIRTUAL_WIDTH = 480,VIRTUAL_HEIGHT = 800,BUTTON_MENU_WITH=260;

	public static Point POS_MACHINE_NAME = new Point(10,760);

	/**
	 * 690+30 = 720, which sits 10 units below the pay-table column top of 730.
	 */
	public static int POS_Y_VALUE_COLS=690+30;
	public static Point POS_PAYTABLE_COL0 = new Point(5,730);
	/**
	 * Columns 1 to 5 step by POS_DISTANCE_BETWEEN_COLS (60): x = 215, 275, 335, 395 and 455, all
	 * at y = 730.
	 */
	public static Point POS_PAYTABLE_COL1 = new Point(215,730);
	public static Point POS_PAYTABLE_COL2 = new Point(275,730);
	public static Point POS_PAYTABLE_COL3 = new Point(335,730);
	public static Point POS_PAYTABLE_COL4 = new Point(395,730);
	public static Point POS_PAYTABLE_COL5 = new Point(455,730);
	public static int POS_DISTANCE_BETWEEN_COLS=60;
	public static int POS_COLS_LENGTH=470;
	public static int POS_CARD_Y=240+90;
	public static Point POS_STATUS = new Point(70,280);
	public static Point POS_LABEL_WIN = new Point(10,240);
	public static Point POS_LABEL_BET = new Point(240,240);
	public static Point POS_LABEL_CREDIT = new Point(440,240);

	public static Point POS_BT_SETTINGS = new Point(10,170);
	public static Point POS_BT_BETONE = new Point(130,170);
	public static Point POS_BT_BETMAX = new Point(250,170);
	public static Point POS_BT_DEAL = new Point(370,170);
	/**
	 * Same spot as POS_BT_DEAL, so the two buttons occupy one place on screen.
	 */
	public static Point POS_BT_DRAW = new Point(370,170);
	
	public static int BUTTON_HEIGHT = 60,BUTTON_WIDTH = 100;
	 
	public static Point POS_SDOUBLE_BT_YES = new Point(20,240);
	public static Point POS_SDOUBLE_BT_NO = new Point(356,240);
	public static Point POS_SDOUBLE_HELP = new Point(10,660);
	public static Point POS_SDOUBLE_CREDITS = new Point(20,700);
	public static Point POS_SDOUBLE_DOUBLE_ASK= new Point(20,570);
	public static Point POS_SDOUBLE_HAND= new Point(20,520);
	
	public static Point POS_SDOUBLE_HAVE_WON = new Point(20,290);
	public static Point POS_SDOUBLE_DOUBLE_UP = new Point(20,250);

	public static Point POS_SETTINGS_SOUND= new Point(100,600);
	public static Point POS_SETTINGS_AUTOHOLD= new Point(100,500);
	public static Point POS_SETTINGS_DOUBLEUP= new Point(100,400);
	

	
	// The 320x480 game (VideoPokerParadise): buttons placed in its 320x480 camera, cut from texture_buttons.
	public static SButton bt_menu, logo_jacks, logo_tens, logo_deuces, logo_double, logo_joker, logo_deuces_joker, logo_american;
	public static SButton bt_play, bt_about, bt_game_jacks, bt_game_ten, bt_game_deuces, bt_game_double, bt_game_joker,
	        bt_game_deuces_joker, bt_game_american, bt_game_random, bt_1hand_ck, bt_1hand_nock, bt_3hand_ck, bt_3hand_nock,
	        bt_one, bt_max, bt_deal, bt_draw, bt_yes, bt_no, bt_collect, bt_doubleup, bt_m_stats, bt_m_options,
	        bt_m_changegame, bt_m_backgame, bt_m_exit, bt_op_doubleon, bt_op_doubleoff, bt_op_soundon, bt_op_soundoff,
	        bt_op_rotate3don, bt_op_rotate3doff, bt_stats_backgame;
	public static Texture background, background_choose, texture_wins, texture_buttons;
	public static TextureRegion about_region, hold, texturer_back;
	/**
	 * Frames for the card-turn animation, built in load() from three 62x93 cuts of
	 * texture_buttons.
	 */
	public static Animation<TextureRegion> backAnim;
	public static BitmapFont font_payout, font_legendas, font_status, font_digital, font_hold, font_max_coins,
	        font_txt_coins, font_arial_11_w;
	/**
	 * Sounds loaded from .ogg files in data/sounds.
	 */
	public static Sound som_hold, som_ganhar, som_dar_cartas;
	/**
	 * Plain colour shader (a_position, a_color, u_projTrans) for the meshes of the 320x480 game.
	 */
	public static ShaderProgram shader_cor;

	/**
	 * Builds the fonts first, because the button styles further down reference font20b and
	 * font26b. Then it cuts the card regions from cardsTexture, and finally loads the 320x480
	 * game's textures, buttons, sounds and shader. Any missing file throws during this call.
	 */
	public static void load() {
		// fontes		

		font20b = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Bold-20.fnt"), Gdx.files.internal("data/fonts/fonts.png"),
				false);
		// Linear min/mag filtering smooths glyphs whenever the font is drawn at a size other than
		// its native pixels.
		font20b.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		font14b = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Bold-14.fnt"), Gdx.files.internal("data/fonts/fonts.png"),
				false);
		font14b.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		
		font10 = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Regular-10.fnt"), Gdx.files.internal("data/fonts/fonts.png"),
				false);
		font10.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		font20 = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Regular-20.fnt"), Gdx.files.internal("data/fonts/fonts.png"),
				false);
		font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		font26b = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Bold-26.fnt"), Gdx.files.internal("data/fonts/fonts.png"),
				false);
		font26b.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		font40b = new BitmapFont(Gdx.files.internal("data/fonts/Roboto-Bold-40.fnt"), Gdx.files.internal("data/fonts/fonts_big.png"),
				false);
		font40b.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		fontStatus = new BitmapFont(Gdx.files.internal("data/fonts/mainstatus_s64.fnt"), Gdx.files.internal("data/fonts/mainstatus_s64.png"),false);
		fontStatus.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// fontStatus is drawn at half its source glyph size in both axes.
		fontStatus.getData().setScale(0.5f, 0.5f);

		logoImage = new Texture(Gdx.files.internal("data/images/logo.png"),false);

		// The atlas is used only for the eight menu regions below.
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/images/graphics.atlas"));
		
		// lista de texturas usadas para o menu principal
		ListaGamesTexturas = new HashMap<String, TextureRegion>();
		ListaGamesTexturas.put("M1", new TextureRegion(atlas.findRegion("m1")));
		ListaGamesTexturas.put("M2", new TextureRegion(atlas.findRegion("m2")));
		ListaGamesTexturas.put("M3", new TextureRegion(atlas.findRegion("m3")));
		ListaGamesTexturas.put("M4", new TextureRegion(atlas.findRegion("m4")));
		ListaGamesTexturas.put("M5", new TextureRegion(atlas.findRegion("m5")));
		ListaGamesTexturas.put("M6", new TextureRegion(atlas.findRegion("m6")));
		ListaGamesTexturas.put("M7", new TextureRegion(atlas.findRegion("m7")));
		ListaGamesTexturas.put("M8", new TextureRegion(atlas.findRegion("m8")));
	
		// checkbox.png holds two 50x50 cells side by side: off at x=0 and on at x=50.
		Texture checkBoxImage = new Texture(Gdx.files.internal("data/images/checkbox.png"), false);
		chOn = new TextureRegion(checkBoxImage, 50, 0, 50, 50);
		chOff = new TextureRegion(checkBoxImage, 0, 0, 50, 50);

		// lista com todas as texturas das cartas usadas no jogo
		ListaCartasTexturas = new HashMap<String, TextureRegion>();
		// Sheet layout is a grid of 92x133 cells. Rows 0 to 3 hold the 13 ranks of each suit, and
		// row 4 holds the back and the wild cards.
		Texture cardsTexture = new Texture(Gdx.files.internal("data/images/cards.png"));
		cardsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Grid cursor for the loop. It moves one column per card and wraps after column 12, so the
		// row always equals the suit index.
		int posTileX = 0;
		int posTileY = 0;

		
		// Card back is column 0 of row 4, at y = 4*CARD_HEIGHT = 532.
		back  =  new TextureRegion(cardsTexture, 0,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT);
		
		// aux runs 0 to 51. Rank is aux % 13 (0 = two, 12 = ace) and suit is aux / 13 (0 C, 1 D, 2
		// H, 3 S). For example, aux 22 gives rank 9 ("J") and suit 1 ("D"), key "JD", cut at
		// column 9, row 1, which is pixel (828, 133).
		for (int aux = 0; aux < 52; aux++) {

			// monta a carta
			int cardRank = aux % 13;
			int cardSuit = aux / 13;

			TextureRegion carta;
			carta = new TextureRegion(cardsTexture, posTileX * CARD_WIDTH , posTileY * CARD_HEIGHT , CARD_WIDTH,CARD_HEIGHT);
		
			posTileX++;
			// Wrapping after column 12 keeps posTileX equal to cardRank and posTileY equal to
			// cardSuit for every aux.
			if (posTileX > 12) {
				posTileX = 0;
				posTileY++;
			}


			String naipe = "";
			String rank = "";

			switch (cardSuit) {
			case 0:
				naipe = "C";
				break;
			case 1:
				naipe = "D";
				break;
			case 2:
				naipe = "H";
				break;
			case 3:
				naipe = "S";
				break;
			}
			switch(cardRank)
			{
			case 0:
				rank = "2";
				break;
			case 1:
				rank = "3";
				break;
			case 2:
				rank = "4";
				break;
			case 3:
				rank = "5";
				break;
			case 4:
				rank = "6";
				break;
			case 5:
				rank = "7";
				break;
			case 6:
				rank = "8";
				break;
			case 7:
				rank = "9";
				break;
			case 8:
				rank = "T";
				break;
			case 9:
				rank = "J";
				break;
			case 10:
				rank = "Q";
				break;
			case 11:
				rank = "K";
				break;
			case 12:
				rank = "A";
				break;
			}
			
			// Rank comes before suit, so the key is "TH", not "HT".
			ListaCartasTexturas.put(rank + naipe, carta);
		}
		
		// Row 4, after the back at column 0: column 1 is "W", and columns 2 to 5 are "W2C", "W2D",
		// "W2H" and "W2S", in the same C, D, H, S order as the face loop.
		ListaCartasTexturas.put("W", new TextureRegion(cardsTexture, 1*CARD_WIDTH,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT));

		ListaCartasTexturas.put("W2C", new TextureRegion(cardsTexture, 2*CARD_WIDTH,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT));
		ListaCartasTexturas.put("W2D", new TextureRegion(cardsTexture, 3*CARD_WIDTH,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT));
		ListaCartasTexturas.put("W2H", new TextureRegion(cardsTexture, 4*CARD_WIDTH,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT));
		ListaCartasTexturas.put("W2S", new TextureRegion(cardsTexture, 5*CARD_WIDTH,4*CARD_HEIGHT,CARD_WIDTH,CARD_HEIGHT));
		
		// These two keys are not card codes. They are stored in the same map as whole-image
		// regions of bt_yes.png and bt_no.png.
		ListaCartasTexturas.put("BtDouble",new TextureRegion(new Texture(Gdx.files.internal("data/images/bt_yes.png"))));
		ListaCartasTexturas.put("BtCollect",new TextureRegion(new Texture(Gdx.files.internal("data/images/bt_no.png"))));


		// LETRAS BOLD
			
		ninePatchBtYellow = new NinePatch(new Texture("data/images/bt_yellow2.9.png"), 0, 0, 0, 0);
		// With all four NinePatch splits at 0, the whole image is the stretchable centre, so it
		// scales uniformly to the button's size.
		skinBtYellow = new Skin();
		skinBtYellow.add("background", ninePatchBtYellow);
		lbStyleButtonsYellow=new TextButtonStyle();
		lbStyleButtonsYellow.font = font20b;
		lbStyleButtonsYellow.fontColor = Color.BLACK;
		lbStyleButtonsYellow.down = skinBtYellow.getDrawable("background");
		lbStyleButtonsYellow.over = skinBtYellow.getDrawable("background");
		// Up, over and down share one drawable, so the button looks the same whether idle, hovered
		// or pressed.
		lbStyleButtonsYellow.up = skinBtYellow.getDrawable("background");
		   
		
		NinePatch ninePatchBtGray = new NinePatch(new Texture("data/images/bt_gray.9.png"), 0, 0, 0, 0);
		skinBtGray = new Skin();
		skinBtGray.add("background", ninePatchBtGray);
		lbStyleButtonsGray=new TextButtonStyle();
		lbStyleButtonsGray.font = font20b;
		lbStyleButtonsGray.fontColor = Color.BLACK;
		lbStyleButtonsGray.down = skinBtGray.getDrawable("background");
		lbStyleButtonsGray.over = skinBtGray.getDrawable("background");
		lbStyleButtonsGray.up = skinBtGray.getDrawable("background");

		
		// The menu style uses bt_normal.9.png with font26b, where the other two styles use
		// font20b.
		NinePatch ninePatchBtGrayMenu = new NinePatch(new Texture("data/images/bt_normal.9.png"), 0, 0, 0, 0);
		Skin skinBtGrayMenu = new Skin();
		skinBtGrayMenu.add("background", ninePatchBtGrayMenu);
		lbStyleButtonsGrayMenu=new TextButtonStyle();
		lbStyleButtonsGrayMenu.font = font26b;
		lbStyleButtonsGrayMenu.fontColor = Color.BLACK;
		lbStyleButtonsGrayMenu.down = skinBtGrayMenu.getDrawable("background");
		lbStyleButtonsGrayMenu.over = skinBtGrayMenu.getDrawable("background");
		lbStyleButtonsGrayMenu.up = skinBtGrayMenu.getDrawable("background");

		// 320x480 game
		background = new Texture(Gdx.files.internal("data/images/background.png"));
		background_choose = new Texture(Gdx.files.internal("data/images/background_choose.png"));
		texture_wins = new Texture(Gdx.files.internal("data/images/wins.png"));
		// Every SButton below is cut from this one texture. Pairs that share their last two
		// arguments include bt_deal and bt_draw, bt_yes and bt_doubleup, and bt_no and bt_collect.
		texture_buttons = new Texture(Gdx.files.internal("data/images/buttons.png"));
		bt_play = new SButton(texture_buttons, 560, 250, 140, 40, 90, 150);
		bt_about = new SButton(texture_buttons, 700, 250, 140, 40, 90, 90);
		bt_game_jacks = new SButton(texture_buttons, 840, 250, 140, 40, 15, 370);
		bt_game_ten = new SButton(texture_buttons, 0, 310, 140, 40, 165, 370);
		bt_game_deuces = new SButton(texture_buttons, 140, 310, 140, 40, 15, 315);
		bt_game_double = new SButton(texture_buttons, 280, 310, 140, 40, 165, 315);
		bt_game_joker = new SButton(texture_buttons, 420, 310, 140, 40, 15, 160);
		bt_game_deuces_joker = new SButton(texture_buttons, 560, 310, 140, 40, 165, 160);
		bt_game_american = new SButton(texture_buttons, 700, 310, 140, 40, 15, 105);
		bt_game_random = new SButton(texture_buttons, 840, 310, 140, 40, 165, 105);
		bt_1hand_ck = new SButton(texture_buttons, 700, 350, 100, 30, 40, 420);
		bt_1hand_nock = new SButton(texture_buttons, 800, 350, 100, 30, 40, 420);
		bt_3hand_ck = new SButton(texture_buttons, 900, 350, 100, 30, 180, 420);
		bt_3hand_nock = new SButton(texture_buttons, 0, 385, 100, 30, 180, 420);
		bt_one = new SButton(texture_buttons, 0, 350, 75, 35, 5, 60);
		bt_max = new SButton(texture_buttons, 75, 350, 75, 35, 85, 60);
		bt_deal = new SButton(texture_buttons, 150, 350, 75, 35, 165, 60);
		bt_draw = new SButton(texture_buttons, 225, 350, 75, 35, 165, 60);
		bt_menu = new SButton(texture_buttons, 100, 385, 40, 30, 275, 125);
		bt_yes = new SButton(texture_buttons, 300, 350, 100, 35, 40, 60);
		bt_no = new SButton(texture_buttons, 400, 350, 100, 35, 180, 60);
		bt_doubleup = new SButton(texture_buttons, 500, 350, 100, 35, 40, 60);
		bt_collect = new SButton(texture_buttons, 600, 350, 100, 35, 180, 60);
		bt_m_stats = new SButton(texture_buttons, 140, 385, 140, 28, 90, 136);
		bt_m_options = new SButton(texture_buttons, 280, 385, 140, 28, 90, 104);
		bt_m_changegame = new SButton(texture_buttons, 420, 385, 140, 28, 90, 72);
		bt_m_backgame = new SButton(texture_buttons, 560, 385, 140, 28, 90, 40);
		bt_m_exit = new SButton(texture_buttons, 700, 385, 140, 28, 90, 8);
		bt_op_doubleon = new SButton(texture_buttons, 840, 385, 140, 28, 90, 136);
		bt_op_doubleoff = new SButton(texture_buttons, 0, 415, 140, 28, 90, 136);
		bt_op_soundon = new SButton(texture_buttons, 140, 415, 140, 28, 90, 104);
		bt_op_soundoff = new SButton(texture_buttons, 440, 415, 140, 28, 90, 104);
		bt_op_rotate3don = new SButton(texture_buttons, 580, 415, 140, 28, 90, 72);
		bt_op_rotate3doff = new SButton(texture_buttons, 720, 415, 140, 28, 90, 72);
		bt_stats_backgame = new SButton(texture_buttons, 860, 415, 140, 28, 90, 40);
		// All seven logo_* buttons share the same last two arguments, (165, 380).
		logo_jacks = new SButton(texture_buttons, 548, 0, 140, 60, 165, 380);
		logo_tens = new SButton(texture_buttons, 688, 0, 140, 60, 165, 380);
		logo_deuces = new SButton(texture_buttons, 828, 0, 140, 60, 165, 380);
		logo_double = new SButton(texture_buttons, 0, 250, 140, 60, 165, 380);
		logo_joker = new SButton(texture_buttons, 140, 250, 140, 60, 165, 380);
		logo_deuces_joker = new SButton(texture_buttons, 280, 250, 140, 60, 165, 380);
		logo_american = new SButton(texture_buttons, 420, 250, 140, 60, 165, 380);
		// Top row of texture_buttons: the 300x250 about block at x=0, then 62x93 cells at x=300
		// (the back) and x=362, 424 and 486 (the animation frames).
		about_region = new TextureRegion(texture_buttons, 0, 0, 300, 250);
		texturer_back = new TextureRegion(texture_buttons, 300, 0, 62, 93);
		hold = new TextureRegion(texture_buttons, 0, 443, 40, 15);
		// Three card-sized frames of the 3D card turn, one per second of key time.
		backAnim = new Animation<TextureRegion>(1, new TextureRegion(texture_buttons, 362, 0, 62, 93),
				new TextureRegion(texture_buttons, 424, 0, 62, 93), new TextureRegion(texture_buttons, 486, 0, 62, 93));
		// The no-argument BitmapFont uses libGDX's built-in default font, so these fonts need no
		// files.
		font_payout = new BitmapFont();
		font_payout.getData().setScale(0.7f); // pay-table text at the Arial 11 size its layout was made for
		font_payout.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_legendas = new BitmapFont();
		font_status = new BitmapFont();
		font_digital = new BitmapFont();
		// font_digital draws in red by default. The other default fonts keep the default white.
		font_digital.setColor(Color.RED);
		font_hold = new BitmapFont();
		font_max_coins = new BitmapFont();
		font_txt_coins = new BitmapFont();
		font_arial_11_w = new BitmapFont();
		som_hold = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hold.ogg"));
		som_ganhar = Gdx.audio.newSound(Gdx.files.internal("data/sounds/win.ogg"));
		som_dar_cartas = Gdx.audio.newSound(Gdx.files.internal("data/sounds/dar_cartas.ogg"));
		// The vertex shader passes a_color through to v_color and transforms a_position by
		// u_projTrans. The fragment shader outputs that colour unchanged, and its GL_ES precision
		// line applies only on OpenGL ES. ShaderProgram.isCompiled() and getLog() report whether
		// it built.
		shader_cor = new ShaderProgram("attribute vec4 a_position;\nattribute vec4 a_color;\nuniform mat4 u_projTrans;\n"
				+ "varying vec4 v_color;\nvoid main() {\n v_color = a_color;\n gl_Position = u_projTrans * a_position;\n}\n",
				"#ifdef GL_ES\nprecision mediump float;\n#endif\nvarying vec4 v_color;\nvoid main() {\n gl_FragColor = v_color;\n}\n");
	}

	/**
	 * Opens data/<name>, e.g. the machines file of the 320x480 game.
	 */
	public static InputStream getGameFile(String name) {
		// Reads from internal, read-only storage under data/. The caller must close the returned
		// stream, and a missing file throws GdxRuntimeException.
		return Gdx.files.internal("data/" + name).read();
	}
}
