/*
 * Shows an out-of-money message and one button that sets the machine's credits to 1000 and returns
 * to the previous screen. Every widget is built once in the constructor and added to a single
 * stage. show() sends input to that stage, and render() only clears the background and draws it.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

public class ScreenBank implements Screen {

    final MainGdxGame game;
    Stage stage;
    private Viewport viewport;

    public ScreenBank(final MainGdxGame _game) {
        this.game = _game;

        // The stage's FitViewport keeps the virtual width and height and letterboxes the rest of
        // the window, so every position below is in virtual units.
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        Label.LabelStyle lbStyleText = new Label.LabelStyle();
        lbStyleText.font = Assets.font20;
        Label lbtext = new Label("You are out of money.\n Tap the button bellow to get 1000 free credits", lbStyleText);
        // Wrapping only works with a set width: at x 20 the 440-wide label breaks the message into
        // lines and centres each one within that band.
        lbtext.setWrap(true);
        lbtext.setWidth(440);
        lbtext.setPosition(20,640);
        lbtext.setAlignment(Align.center);
        stage.addActor(lbtext);

        TextButton btGetCredits = new TextButton("GET 1000 CREDITS", Assets.lbStyleButtonsGrayMenu);
        // The x value is the screen centre minus half the button width, which centres the button
        // horizontally.
        btGetCredits.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,500);
        btGetCredits.setWidth(Assets.BUTTON_MENU_WITH);
        btGetCredits.setHeight(60);
        btGetCredits.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The credits are replaced with 1000, not added to, and this happens before the
                // Android-only ad call and the screen change.
                game.setCredits_machine(1000);
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    game.handler.showAds(true);
                }
                game.setPrevScreen();
            }
        });
        stage.addActor(btGetCredits);
    }

    @Override
    public void show() {
        // The input processor is global, so it is set again on each show; otherwise another
        // screen's processor would keep receiving touches and the button would never fire.
        Gdx.input.setInputProcessor(stage);
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

        stage.dispose();
    }
}
