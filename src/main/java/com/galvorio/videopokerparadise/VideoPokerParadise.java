/*
 * Game entry point that loads the shared assets and opens on the main menu screen.
 */
package com.galvorio.videopokerparadise;

public class VideoPokerParadise extends Game {
	boolean firstTimeCreate = true;

	@Override
	public Screen getStartScreen() 
	{
		return new ScreenMain (this);
	}

	@Override
	public void create() 
	{
		// Carregar "assets" para memoria
		Assets.load();
		super.create();
	}
	

}
