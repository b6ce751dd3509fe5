/*
 * Shows a stats table for one poker variant: its own counts of games played, credits bet, wins and
 * credits won, next to totals summed over every variant in Lista_jogos, and its share of each
 * total as a percentage. The constructor does all the work. It reads this variant's counts from
 * Preferences, calls get_globalStats for the totals, computes the percentages and lays every
 * string out once in BitmapFontCaches. present then only redraws those caches each frame. update
 * waits for a touch on the back button and opens the game screen that matches the hand count.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

public class ScreenStats extends Screen 
{
	/**
	 * Screen states kept in game_state; reset_credits moves it from GAME_BEGIN to the yes/no reset
	 * state.
	 */
	static final int GAME_BEGIN = 0;
	static final int GAME_RESET_STATUS_YES_NO = 1;
	
	int game_state = GAME_BEGIN;
	
	/**
	 * One store shared by all variants; each count lives under the variant's compact key plus a
	 * suffix such as "NumGames".
	 */
	Preferences prefs = Gdx.app.getPreferences("Preferences");
	
	public int stats_num_wins = 0;
	public int stats_credits_wins = 0;
	public int stats_credits_bet = 0;
	public int stats_num_games = 0;
	
	/**
	 * Running totals across all listed variants; they start at zero and are only increased by
	 * get_globalStats.
	 */
	public int global_stats_num_wins = 0;
	public int global_stats_credits_wins = 0;
	public int global_stats_credits_bet = 0;
	public int global_stats_num_games = 0;
	
	/**
	 * Variant names whose space-stripped forms build the preference keys, e.g. "Jacks or Better"
	 * becomes "JacksorBetter".
	 */
	String[] Lista_jogos = { "Jacks or Better", "Tens or Better", "Deuces Wild", "Double Bonus", "Joker's Wild", "Deuces & Joker", "All American Poker", "Aces and Faces Bonus"};
	
	/**
	 * Zero means a single-hand game with no key suffix; any other value is appended to every key,
	 * and 3 also selects the multi-hand screen on exit.
	 */
	int num_maos = 0;
	
	/**
	 * Centered at (160, 240), so world units match a 320x480 window and the setText positions
	 * below are in those units.
	 */
	OrthographicCamera guiCam = new OrthographicCamera(320, 480);
	SpriteBatch batcher;
	String gameType;
	BitmapFont font;
	
	BitmapFontCache str_Title;
	
	BitmapFontCache str_stats_num_games;
	BitmapFontCache str_stats_credits_bet;
	BitmapFontCache str_stats_num_wins;
	BitmapFontCache str_stats_credits_wins;
	
	BitmapFontCache label_str_stats_num_games;
	BitmapFontCache label_str_stats_credits_bet;
	BitmapFontCache label_str_stats_num_wins;
	BitmapFontCache label_str_stats_credits_wins;
	
	BitmapFontCache global_str_stats_num_games;
	BitmapFontCache global_str_stats_credits_bet;
	BitmapFontCache global_str_stats_num_wins;
	BitmapFontCache global_str_stats_credits_wins;
	
	/**
	 * Caches for the percentage column.
	 */
	BitmapFontCache p_str_stats_num_games;
	BitmapFontCache p_str_stats_credits_bet;
	BitmapFontCache p_str_stats_num_wins;
	BitmapFontCache p_str_stats_credits_wins;
	
	BitmapFontCache str_label_this_game;
	BitmapFontCache str_label_all_games;
	BitmapFontCache str_label_percentage;
	
	Texture helpImage;
	TextureRegion helpRegion;
	Vector3 touchPoint;
	
	public ScreenStats(Game game, String _gameType, int _num_maos) 
	{
		super(game);
		// Set the camera position
		guiCam.position.set(320/2, 480/2, 0);
		
		
		batcher = new SpriteBatch();
		
		gameType = _gameType;
		num_maos = _num_maos;
		String typeOfGame_compact;
		
		// With gameType "Deuces Wild", num_maos 0 gives "DeucesWild" and num_maos 3 gives
		// "DeucesWild3".
		if (num_maos == 0)
			typeOfGame_compact = gameType.replace(" ","");
		else        
			typeOfGame_compact = gameType.replace(" ","") + num_maos;
		
		touchPoint = new Vector3();
		
		// A missing key reads as 0 here; the other three reads pass their field's starting 0, so
		// all four behave alike.
		stats_num_games = prefs.getInteger(typeOfGame_compact + "NumGames");
		stats_credits_bet = prefs.getInteger(typeOfGame_compact + "CreditsBet", stats_credits_bet);
		stats_num_wins = prefs.getInteger(typeOfGame_compact + "NumWins", stats_num_wins);
		stats_credits_wins = prefs.getInteger(typeOfGame_compact + "CreditsWins", stats_credits_wins);
		
		
		// Fonts
		font = new BitmapFont();
		font.setColor(Color.WHITE);
		
		// Strings
		str_Title = new BitmapFontCache(Assets.font_status);
		
		str_stats_num_games = new BitmapFontCache(Assets.font_legendas);
		str_stats_credits_bet = new BitmapFontCache(Assets.font_legendas);
		str_stats_num_wins = new BitmapFontCache(Assets.font_legendas);
		str_stats_credits_wins = new BitmapFontCache(Assets.font_legendas); 
		
		label_str_stats_num_games = new BitmapFontCache(Assets.font_legendas); 
		label_str_stats_credits_bet = new BitmapFontCache(Assets.font_legendas);
		label_str_stats_num_wins = new BitmapFontCache(Assets.font_legendas);
		label_str_stats_credits_wins =  new BitmapFontCache(Assets.font_legendas);

		global_str_stats_num_games = new BitmapFontCache(Assets.font_legendas); 
		global_str_stats_credits_bet = new BitmapFontCache(Assets.font_legendas);
		global_str_stats_num_wins = new BitmapFontCache(Assets.font_legendas);
		global_str_stats_credits_wins =  new BitmapFontCache(Assets.font_legendas);
		
		p_str_stats_num_games = new BitmapFontCache(Assets.font_legendas);
		p_str_stats_credits_bet = new BitmapFontCache(Assets.font_legendas);
		p_str_stats_num_wins = new BitmapFontCache(Assets.font_legendas);
		p_str_stats_credits_wins = new BitmapFontCache(Assets.font_legendas);
		
		str_label_this_game = new BitmapFontCache(Assets.font_payout); 
		str_label_all_games = new BitmapFontCache(Assets.font_payout);
		str_label_percentage =  new BitmapFontCache(Assets.font_payout);
		
        // Must run before the percentages, which divide by its totals.
        get_globalStats();

		// Centered across the full 320-unit width, near the top edge.
		str_Title.setText ("Stats - "+gameType, 0, 460, 320,  Align.center, true);
		
		// Math.round returns an integer that is stored as a float, so 3 of 12 games gives 25.0 and
		// prints as "25.0%". When both counts are 0, 0/0 is NaN and Math.round(NaN) is 0.
		float p_num_games = Math.round(((float)stats_num_games / (float)global_stats_num_games) * 100.0f);
		float p_credits_bet = Math.round(((float)stats_credits_bet / (float)global_stats_credits_bet) * 100.0f);
		float p_num_wins = Math.round(((float)stats_num_wins / (float)global_stats_num_wins) * 100.0f);
		float p_credits_win = Math.round(((float)stats_credits_wins / (float)global_stats_credits_wins) * 100.0f);
		
		// Column headers placed over the value columns at x 150, 200 and 250.
		str_label_this_game.setText("This game", 125, 435, 60,  Align.center, true);
		str_label_all_games.setText("All games", 185, 435, 60,  Align.center, true);
		str_label_percentage.setText("%", 235, 420, 60,  Align.center, true);
		
		
		// Rows step down 20 units from y 400 to 340; each row puts the label at x 15, this variant
		// at 150, the total at 200 and the percentage at 250.
		label_str_stats_num_games.setText ("Games played ", 15, 400);
		str_stats_num_games.setText (String.valueOf(stats_num_games), 150, 400);		
		global_str_stats_num_games.setText (String.valueOf(global_stats_num_games), 200, 400);		
		p_str_stats_num_games.setText (String.valueOf(p_num_games)+"%", 250, 400);		
		
		label_str_stats_credits_bet.setText ("Credits bet ", 15, 380);
		str_stats_credits_bet.setText (String.valueOf(stats_credits_bet), 150, 380);
		global_str_stats_credits_bet.setText (String.valueOf(global_stats_credits_bet), 200, 380);		
		p_str_stats_credits_bet.setText (String.valueOf(p_credits_bet)+"%", 250, 380);		

		label_str_stats_num_wins.setText ("Games win ", 15, 360);
		str_stats_num_wins.setText (String.valueOf(stats_num_wins), 150, 360);		
		global_str_stats_num_wins.setText (String.valueOf(global_stats_num_wins), 200, 360);		
		p_str_stats_num_wins.setText (String.valueOf(p_num_wins)+"%", 250, 360);		

		label_str_stats_credits_wins.setText ("Credits win ", 15, 340);
		str_stats_credits_wins.setText (String.valueOf(stats_credits_wins), 150, 340);
		global_str_stats_credits_wins.setText (String.valueOf(global_stats_credits_wins), 200, 340);		
		p_str_stats_credits_wins.setText (String.valueOf(p_credits_win)+"%", 250, 340);		
	}
	
	public void get_globalStats()
	{
		// Sums each name's key with this screen's hand-count suffix. The totals are only added to, so a
		// second call would count everything twice.
		System.out.println("Numero: "+Lista_jogos.length);
		for (int i = 0; i < Lista_jogos.length; i++)
		{
            // Uses the same suffix rule as the constructor, so with num_maos 3 "Deuces Wild" reads
            // "DeucesWild3…". If the current variant is in the list, its counts are part of the
            // totals.
            String tmp_typeOfGame_compact = Lista_jogos[i].replace(" ","") + (num_maos == 0 ? "" : num_maos);
            System.out.println(tmp_typeOfGame_compact);
            // A key never written reads as 0, so unplayed variants add nothing.
            global_stats_num_games += prefs.getInteger(tmp_typeOfGame_compact + "NumGames");
            global_stats_credits_bet += prefs.getInteger(tmp_typeOfGame_compact + "CreditsBet");
            global_stats_num_wins += prefs.getInteger(tmp_typeOfGame_compact + "NumWins");
            global_stats_credits_wins += prefs.getInteger(tmp_typeOfGame_compact + "CreditsWins");
            System.out.println("Num games:  "+global_stats_num_games);
            System.out.println("Credits bet: "+global_stats_credits_bet);
            System.out.println("Num wins: "+global_stats_num_wins);
            System.out.println("Credits wins: "+global_stats_credits_wins);
		}
		
		
		
	}

	@Override
	public void update(float deltaTime) 
	{
		// Touch events
        if(Gdx.input.justTouched()) 
        {
        	
        	// Converts window pixels, with y pointing down, into camera units with y up, the same
        	// space the button is drawn in.
        	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
        	if(Assets.bt_stats_backgame.inBounds(touchPoint.x, touchPoint.y)) 
        	{
        		// A hand count of 0 goes back to the single-hand screen and 3 to the multi-hand
        		// one, each with the same gameType.
        		if (num_maos == 0)
        		{
        			game.setScreen(new ScreenGame(game, gameType));
        		}
        		if (num_maos == 3)
        		{
        			game.setScreen(new ScreenGameMultiple(game, gameType));
        		}
            }	
		}
		

		
	}
	
	public void reset_credits()
	{
		game_state = GAME_RESET_STATUS_YES_NO;
	}


	@Override
	public void present(float deltaTime) 
	{
		// Actualiza OpenGL
		GL20 gl = Gdx.gl;
		// Clears to opaque blue before drawing.
		gl.glClearColor(0, 0, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
		// update the camera
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn without blending because it covers the whole view. Blending is
		// turned back on so the text and button glyphs keep their transparent edges.
		batcher.disableBlending();
		batcher.begin();
		// Drawn first so every cache and the button land on top of it.
		batcher.draw(Assets.background_choose, 0, 0);
		batcher.enableBlending();
		
		str_Title.draw(batcher);
		
		str_stats_num_games.draw(batcher); 
		str_stats_credits_bet.draw(batcher);
		str_stats_num_wins.draw(batcher);
		str_stats_credits_wins.draw(batcher);
		
		label_str_stats_num_games.draw(batcher); 
		label_str_stats_credits_bet.draw(batcher);
		label_str_stats_num_wins.draw(batcher);
		label_str_stats_credits_wins.draw(batcher);

		global_str_stats_num_games.draw(batcher); 
		global_str_stats_credits_bet.draw(batcher);
		global_str_stats_num_wins.draw(batcher);
		global_str_stats_credits_wins.draw(batcher);
		
		p_str_stats_num_games.draw(batcher); 
		p_str_stats_credits_bet.draw(batcher);
		p_str_stats_num_wins.draw(batcher);
		p_str_stats_credits_wins.draw(batcher);
		
		str_label_this_game.draw(batcher);
		str_label_all_games.draw(batcher);
		str_label_percentage.draw(batcher);
		
		// Drawn last, inside the same begin/end pair as the text.
		Assets.bt_stats_backgame.draw(batcher);
		batcher.end();
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The caches draw with fonts held in Assets, so this releases only the batch and the font
		// created in the constructor.
		batcher.dispose();
		font.dispose();
	}

}
