/*
 * Title screen with Play and About buttons. update reads each new touch in camera coordinates.
 * While the about panel is open, any touch only closes it; otherwise Play replaces this screen
 * with the game menu and About opens the panel. present draws the background and both buttons, and
 * draws the about image on top while show_about is set.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

public class ScreenMain extends Screen {
  
    /**
     * Set by the About button and cleared by the next touch. update checks it first, so buttons
     * under the open panel do not act.
     */
    boolean show_about = false;
    
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector3 touchPoint;
    
    Texture helpImage;
    
    TextureRegion helpRegion;
    
    BitmapFont font;

	public ScreenMain(Game game) {
		super(game);
		
		// Uses the same 320 by 480 camera as the game menu, so button bounds are compared in those
		// units.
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
		
	    	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	        
	        Gdx.input.getX();
        	Gdx.input.getY(); 
        	
            if (show_about)
            {
                     show_about = false;                  
            }
        	
            else 
			if(Assets.bt_play.inBounds(touchPoint.x, touchPoint.y))
			{

			      game.setScreen(new ScreenGames(game));
			      
			}
			
	        else
	        if(Assets.bt_about.inBounds(touchPoint.x, touchPoint.y))
	        {
	            
	            System.out.println("About");
	            show_about = true;
	            
	        }
			
		}
	}

	
	
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  
		      
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);		
		
		// Blending is never turned back on in this method, so the buttons and the about image are
		// also drawn without alpha blending.
		batcher.disableBlending();
		batcher.begin();	
		batcher.draw(Assets.background, 0, 0);	
		batcher.end();

		batcher.begin();
		Assets.bt_play.draw(batcher);
		Assets.bt_about.draw(batcher); 
		if (show_about)
		{
					  // Drawn after the buttons at (10, 200), so the panel covers any button it
					  // overlaps.
					  batcher.draw(Assets.about_region, 10 , 200);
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

	}

}
