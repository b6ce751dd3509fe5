/*
 * Menu where the player picks a poker variant and chooses to play one or three hands. update turns
 * each new touch into camera coordinates. It then either sets radio_choose or passes the chosen
 * name and radio_choose to startGame, which hands control to a new single-hand or multi-hand game
 * screen. present redraws the background, every game button and the radio pair that matches
 * radio_choose, so a radio tap shows up on the next frame.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class ScreenGames extends Screen {
    
    //para ler e gravar as preferencia do user
    Preferences prefs =  Gdx.app.getPreferences("Preferences");   
    
    /**
     * Pool for the random button. "Aces and Faces Bonus" has no button of its own, so it is
     * reached only through a random pick.
     */
    String[] Lista_jogos = { "Jacks or Better", "Tens or Better",
                             "Deuces Wild",     "Double Bonus",
                             "Joker's Wild",    "Deuces & Joker",
                             "All American Poker", "Aces and Faces Bonus"};
       
    /**
     * The camera shows a 320 by 480 view centred on its middle, so world coordinates run from 0 to
     * 320 across and 0 to 480 up, whatever the real screen size.
     */
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector3 touchPoint;
    
    //alterar esta porcaria para uma textureregion...
    Texture helpImage;
    TextureRegion helpRegion;
    
    BitmapFont font;
    
    /**
     * Holds 1 or 3. It is sent as the hand count to startGame and picks which radio images present
     * draws.
     */
    int radio_choose = 1;

	public ScreenGames(Game game) {
		super(game);
		
		guiCam = new OrthographicCamera(320, 480);		
		guiCam.position.set(320 / 2, 480 / 2, 0);
		
		batcher = new SpriteBatch();		
		touchPoint = new Vector3();
		
		font = new BitmapFont();        
        font.setColor(Color.WHITE);
        font.getData().setScale(1.5f); 
        
	}

	@Override
	public void update(float deltaTime) {
		
		if(Gdx.input.justTouched())
		{
		
	    	// Touch y grows downward on screen. Unprojecting flips it into the camera's upward y,
	    	// so a touch at the top of the screen gives y near 480.
	    	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	        
			// The checks form an if-else chain, so only the first button hit acts. Both radio
			// tests use the bounds of the checked images, whichever image is currently shown.
			if(Assets.bt_1hand_ck.inBounds(touchPoint.x, touchPoint.y))
			{
				radio_choose =1;			
			}
			else
			if(Assets.bt_3hand_ck.inBounds(touchPoint.x, touchPoint.y))
			{
				radio_choose =3;
			}
	        else if(Assets.bt_game_jacks.inBounds(touchPoint.x, touchPoint.y))
	        {   
	             startGame("Jacks or Better", radio_choose);
	        }
	        else if(Assets.bt_game_deuces.inBounds(touchPoint.x, touchPoint.y))
	        {
	            
	            startGame("Deuces Wild",radio_choose);
	        
	        }
	        else if(Assets.bt_game_double.inBounds(touchPoint.x, touchPoint.y))
	        {
	            startGame("Double Bonus", radio_choose);
	        }
	        else if(Assets.bt_game_joker.inBounds(touchPoint.x, touchPoint.y))
	        {
	            startGame("Joker's Wild", radio_choose);
	        }
	        else if(Assets.bt_game_ten.inBounds(touchPoint.x, touchPoint.y))
	        {
	            startGame("Tens or Better", radio_choose);
	        } 
	        else if(Assets.bt_game_american.inBounds(touchPoint.x, touchPoint.y))
	        {
	            startGame("All American Poker", radio_choose);
	        }
	        else if(Assets.bt_game_deuces_joker.inBounds(touchPoint.x, touchPoint.y))
	        {
	            startGame("Deuces & Joker", radio_choose);
	        }
	        else if(Assets.bt_game_random.inBounds(touchPoint.x, touchPoint.y))
	        {        
	            System.out.println("ramdom");
	            
                // nextInt(8) returns 0 to 7, so each of the eight names is equally likely,
                // including the one that has no button of its own.
                Random random = new Random();                
                int num = random.nextInt(Lista_jogos.length);               
	            startGame(Lista_jogos[num], radio_choose);
	        }
	          
		}
	}

	
	/**
	 * Values other than 1 and 3 match no case, so the call leaves the current screen in place.
	 */
	public void startGame(String game_name,int numero_maos)
	{
	    
	  
	    //rever numero maos - para ligar a radio button com ativo
		switch (numero_maos)
		{
			case 1:
				game.setScreen(new ScreenGame(game, game_name));
				break;
			case 3:
				game.setScreen(new ScreenGameMultiple(game, game_name));
				break;
	
		}
	}

	
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(0, 0, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  
		      
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);		
		
		
		Gdx.gl.glClearColor(0, 0, 200, 255); 
		// The background is drawn opaque in its own batch. Blending is switched back on only after
		// the game buttons, so the buttons are drawn opaque too and only the radio images blend.
		batcher.disableBlending();
		batcher.begin();	
		batcher.draw(Assets.background_choose, 0, 0);	
		batcher.end();   
		
		batcher.begin();

		Assets.bt_game_jacks.draw(batcher);
		Assets.bt_game_deuces.draw(batcher);
		Assets.bt_game_double.draw(batcher);
		Assets.bt_game_joker.draw(batcher);
		Assets.bt_game_random.draw(batcher);
		Assets.bt_game_ten.draw(batcher);
		Assets.bt_game_american.draw(batcher);
		Assets.bt_game_deuces_joker.draw(batcher);
		
		batcher.enableBlending(); 
	
		// For a value of 1 or 3 exactly one pair is drawn: the checked image for the chosen count
		// and the unchecked image for the other.
		if (radio_choose == 1)
		{
			  //radio check 1
			  Assets.bt_1hand_ck.draw(batcher);
			  Assets.bt_3hand_nock.draw(batcher);
		}
		
		if (radio_choose == 3)
		{
			   //radio check 3
		      Assets.bt_1hand_nock.draw(batcher);
			  Assets.bt_3hand_ck.draw(batcher);
		}
		
		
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
		batcher.dispose();
		font.dispose();
	}

}
