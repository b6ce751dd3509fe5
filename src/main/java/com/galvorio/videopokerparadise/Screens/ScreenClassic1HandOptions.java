/*
 * Builds the options menu for single-hand play. It shows the selected machine's name and logo,
 * buttons to change machine, open stats, play or go back, and toggles for sound, double up and
 * auto hold. The toggles take their state from the game object and pass each change straight back
 * through its setters, so the settings live on the game, not on this screen. The constructor
 * builds the stage once. show() refreshes everything that depends on the machine or the settings
 * and sets num_hands to 1, so the same object is up to date each time it appears.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

public class ScreenClassic1HandOptions implements Screen{

    final MainGdxGame game;
    Stage stage;
    private Viewport viewport;
    /**
     * Unlike the other widgets, these are kept as fields because show() has to update them every
     * time the screen appears.
     */
    Label lbGame;
    ImageButton.ImageButtonStyle logoStyle;
    ImageButton logo;
    ImageButton chSound;
    ImageButton chDouble;
    ImageButton chAutoHold;


    public ScreenClassic1HandOptions(final MainGdxGame _game) {
        this.game = _game;

        // The FitViewport fixes the layout to the virtual width and height, so all positions below
        // are in virtual units.
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        Label.LabelStyle lbStyleTitle = new Label.LabelStyle();
        lbStyleTitle.font = Assets.font26b;
        Label lbTitle = new Label("CLASSIC SINGLE HAND", lbStyleTitle);
        lbTitle.setPosition(Assets.POS_MACHINE_NAME.x, Assets.POS_MACHINE_NAME.y);
        lbTitle.setWidth(460);
        lbTitle.setAlignment(Align.center);
        stage.addActor(lbTitle);

        Label.LabelStyle lbStylelabel = new Label.LabelStyle();
        lbStylelabel.font = Assets.font20b;

        Label.LabelStyle lbStyleOp = new Label.LabelStyle();
        lbStyleOp.font = Assets.font40b;
        lbStyleOp.fontColor = Color.RED;
        // The name is read from game.machine_name here and again in show(), which overwrites it
        // whenever the machine has changed since construction.
        lbGame = new Label(game.machine_name.toUpperCase(), lbStyleOp);
        lbGame.setPosition(0,700);
        lbGame.setAlignment(Align.center);
        lbGame.setWidth(Assets.VIRTUAL_WIDTH);
        stage.addActor(lbGame);

        logoStyle = new ImageButton.ImageButtonStyle();
        // The logo texture is looked up by "M" plus the machine number; for example, machine 3
        // uses key "M3". Up, down and over all use the same image, so the logo looks the same when
        // touched.
        logoStyle.up = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.down = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.over = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logo = new ImageButton(logoStyle);
        logo.setPosition(Assets.VIRTUAL_WIDTH/2f-98,580);
        stage.addActor(logo);

        TextButton btGames = new TextButton("CHANGE MACHINE",Assets.lbStyleButtonsGrayMenu);
        // The buttons are centred on the screen. Rows at 500 and 430 are 70 units apart, which
        // leaves a 10-unit gap between the 60-high buttons.
        btGames.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,500);
        btGames.setWidth(Assets.BUTTON_MENU_WITH);
        btGames.setHeight(60);
        btGames.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setNewScreen(game.screenMoreGames);
            }
        });
        stage.addActor(btGames);

        TextButton btStats = new TextButton("STATS",Assets.lbStyleButtonsGrayMenu);
        btStats.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,430);
        btStats.setWidth(Assets.BUTTON_MENU_WITH);
        btStats.setHeight(60);
        btStats.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setNewScreen(game.screenStats);
            }
        });
        stage.addActor(btStats);

        Label.LabelStyle lbStyleOptions = new Label.LabelStyle();
        lbStyleOptions.font = Assets.font26b;
        Label lbSound = new Label("SOUND", lbStyleOptions);
        lbSound.setPosition(120,260);
        stage.addActor(lbSound);
        // The drawables are up, down and checked, so the box shows chOff until it is checked and
        // chOn after, following isChecked().
        chSound = new ImageButton( new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setSound(chSound.isChecked());
            }
        });
        // The listener is already attached. If this call changes the state, libGDX fires a
        // ChangeEvent and game.setSound receives the same value it was read from. If the state is
        // already equal, no event fires.
        chSound.setChecked(game.getSound());
        chSound.setPosition(300,260);
        stage.addActor(chSound);

        Label lbDouble = new Label("DOUBLE UP", lbStyleOptions);
        // The option rows are 55 units apart: sound at 260, double up at 315 and auto hold at 370.
        // Labels sit at x 120 and their boxes at x 300.
        lbDouble.setPosition(120,315);
        stage.addActor(lbDouble);
        chDouble = new ImageButton( new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chDouble.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setDoubleUp(chDouble.isChecked());
            }
        });
        chDouble.setChecked(game.getDoubleUp());
        chDouble.setPosition(300,315);
        stage.addActor(chDouble);

        Label lbAutoHold = new Label("AUTO HOLD", lbStyleOptions);
        lbAutoHold.setPosition(120,370);
        stage.addActor(lbAutoHold);
        chAutoHold = new ImageButton( new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chAutoHold.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setAutoHold(chAutoHold.isChecked());
            }
        });
        chAutoHold.setChecked(game.getAutoHold());
        chAutoHold.setPosition(300,370);
        stage.addActor(chAutoHold);

        TextButton btPlay = new TextButton("PLAY",Assets.lbStyleButtonsGrayMenu);
        btPlay.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,160);
        btPlay.setWidth(Assets.BUTTON_MENU_WITH);
        btPlay.setHeight(60);
        btPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // game.screenGame is used as it stands; this menu never creates it.
                game.setNewScreen(game.screenGame);
            }
        });
        stage.addActor(btPlay);

        TextButton btBack = new TextButton("BACK",Assets.lbStyleButtonsGrayMenu);
        btBack.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,90);
        btBack.setWidth(Assets.BUTTON_MENU_WITH);
        btBack.setHeight(60);
        btBack.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The BACK button and the BACK key checked in render() both end in
                // game.setPrevScreen().
                game.setPrevScreen();
            }
        });
        stage.addActor(btBack);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
        // Checked every frame, so each press of the BACK key goes back once.
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)){
            game.setPrevScreen();
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
        // This runs on every show because the input processor is global and the screen shown
        // before may have replaced it.
        Gdx.input.setInputProcessor(stage);
        lbGame.setText(game.machine_name.toUpperCase());
        // As in the constructor, each setChecked can fire its toggle's listener, which writes the
        // current setting back to the game unchanged.
        chSound.setChecked(game.getSound());
        chDouble.setChecked(game.getDoubleUp());
        chAutoHold.setChecked(game.getAutoHold());

        // Fresh drawables are made for the current machine_number, and setStyle hands the changed
        // style back to the logo button so it draws the newly chosen machine.
        logoStyle.up = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.down = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.over = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logo.setStyle(logoStyle);

        // Single-hand play is marked on the shared game object every time this menu appears, so it
        // is in place before PLAY can be pressed.
        game.num_hands = 1;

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

        // Only the stage is released here. Fonts and textures come from Assets and are not
        // disposed by this screen.
        stage.dispose();
    }


}
