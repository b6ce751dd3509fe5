/*
 * Base for every screen: holds the Game and declares per-frame update and drawing plus lifecycle
 * hooks.
 */
package com.galvorio.videopokerparadise;

public abstract class Screen {
	Game game;
	
	public Screen(Game game) {
		this.game = game;
	}
	
	public abstract void update(float deltaTime);
	
	public abstract void present(float deltaTime);
	
	public abstract void pause();
	
	public abstract void resume();
	
	public abstract void dispose();
}
