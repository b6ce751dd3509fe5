/*
 * Declares the calls the game core makes to its host: ads, options, switching screens, saving
 * credits and game counts, and setArchivement.
 */
package com.galvorio.videopokerparadise;

/**
 * Interface to enable communication between Android and GDX
 */
public interface IActivityRequestHandler {

    public void showAds( boolean show );

    public void showOptions( );

    public void showScreen(int screen);

    public void saveCredits(String gameName, int credits);

    public void saveMaxCredits(int credits);

    public void sendNumGames (int numgames);

    public void setArchivement(String achivement);

}
