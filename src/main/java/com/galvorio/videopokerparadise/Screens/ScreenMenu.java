/*
 * Shows the start menu: a logo, a caption and buttons that switch the game to the one-hand or
 * three-hand classic option screens through game.setNewScreen. Two more buttons, Time Challenge
 * and Ad-Free Version, are built with listeners but are never placed on the stage, so they cannot
 * be seen or pressed. Input is routed to the stage in show(), and resize rescales the stage's
 * fixed virtual area.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

public class ScreenMenu implements Screen {
    final MainGdxGame game;

    Stage stage;
    private Viewport viewport;

    public ScreenMenu(MainGdxGame _game) {
        game = _game;

        // create a stage with a viewport
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        Image logo = new Image(Assets.logoImage);
        logo.setPosition(14, 400);
        stage.addActor(logo);


        Label.LabelStyle lbStyleText = new Label.LabelStyle();
        lbStyleText.font = Assets.font20;
        Label lbtext = new Label("A GAME BY EXAMPLE STUDIOS", lbStyleText);
        lbtext.setWidth(440);
        lbtext.setPosition(20, 120);
        lbtext.setAlignment(Align.center);
        stage.addActor(lbtext);

        TextButton btGameClassic = new TextButton("CLASSIC 1 HAND", Assets.lbStyleButtonsGrayMenu);
        // Centres the button horizontally; for a virtual width of 480 and a button width of 300, x
        // is 240 - 150 = 90.
        btGameClassic.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 280);
        btGameClassic.setWidth(Assets.BUTTON_MENU_WITH);
        btGameClassic.setHeight(60);
        btGameClassic.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Each menu choice hands navigation to MainGdxGame.setNewScreen with a screen
                // instance the game already holds.
                game.setNewScreen(game.screenClassic1HandOptions);
            }
        });
        stage.addActor(btGameClassic);

        TextButton btGameClassic3Hand = new TextButton("CLASSIC 3 HAND", Assets.lbStyleButtonsGrayMenu);
        btGameClassic3Hand.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 200);
        btGameClassic3Hand.setWidth(Assets.BUTTON_MENU_WITH);
        btGameClassic3Hand.setHeight(60);
        btGameClassic3Hand.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setNewScreen(game.screenClassic3HandOptions);
            }
        });
        stage.addActor(btGameClassic3Hand);

        // built but not added to the stage
        TextButton btGameTimeChallenge = new TextButton("Time Challenge", Assets.lbStyleButtonsGrayMenu);
        btGameTimeChallenge.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 240);
        btGameTimeChallenge.setWidth(Assets.BUTTON_MENU_WITH);
        btGameTimeChallenge.setHeight(60);
        btGameTimeChallenge.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setNewScreen(game.screenGame);
            }
        });

        // built but not added to the stage
        TextButton btFullVersion = new TextButton("Ad-Free Version", Assets.lbStyleButtonsGrayMenu);
        btFullVersion.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 180);
        btFullVersion.setWidth(Assets.BUTTON_MENU_WITH);
        btFullVersion.setHeight(60);
        btFullVersion.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setNewScreen(game.screenGame);
            }
        });

    }

    /**
     * Only draws the stage on the cleared background each frame.
     */
    @Override
    public void render(float delta) {
        // clear the screen
        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // draw the stage
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true flag re-centres the camera, so the virtual area stays centred after a window or
        // orientation change.
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
        // Input is routed on every show, so the buttons answer again whenever the menu is returned
        // to.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
