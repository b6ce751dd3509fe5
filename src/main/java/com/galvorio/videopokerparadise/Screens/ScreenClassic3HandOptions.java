/*
 * Builds the options menu for three-hand play. It has the same layout and flow as the single-hand
 * menu, but offers only sound and auto hold toggles, uses a smaller title font and creates its
 * game screen on demand. The toggles take their state from the game object and write each change
 * back through its setters. show() refreshes the machine name, logo and toggles and sets num_hands
 * to 3, so the menu is up to date each time it is shown.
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

public class ScreenClassic3HandOptions implements Screen{

    final MainGdxGame game;
    Stage stage;
    private Viewport viewport;
    /**
     * These widgets are fields because show() updates them each time the screen appears.
     */
    Label lbGame;
    ImageButton.ImageButtonStyle logoStyle;
    ImageButton logo;
    ImageButton chSound;
    ImageButton chAutoHold;


    public ScreenClassic3HandOptions(final MainGdxGame _game) {
        this.game = _game;

        // All positions are in the FitViewport's virtual units, and any extra window space is
        // letterboxed.
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        Label.LabelStyle lbStyleTitle = new Label.LabelStyle();
        // The title uses font20b, smaller than the single-hand menu's font26b.
        lbStyleTitle.font = Assets.font20b;
        Label lbTitle = new Label("CLASSIC 3 HANDS", lbStyleTitle);
        lbTitle.setPosition(Assets.POS_MACHINE_NAME.x, Assets.POS_MACHINE_NAME.y);
        lbTitle.setWidth(460);
        lbTitle.setAlignment(Align.center);
        stage.addActor(lbTitle);

        Label.LabelStyle lbStylelabel = new Label.LabelStyle();
        lbStylelabel.font = Assets.font20b;

        Label.LabelStyle lbStyleOp = new Label.LabelStyle();
        lbStyleOp.font = Assets.font40b;
        lbStyleOp.fontColor = Color.RED;
        lbGame = new Label(game.machine_name.toUpperCase(), lbStyleOp);
        lbGame.setPosition(0,700);
        lbGame.setAlignment(Align.center);
        lbGame.setWidth(Assets.VIRTUAL_WIDTH);
        stage.addActor(lbGame);

        logoStyle = new ImageButton.ImageButtonStyle();
        // The key is "M" plus the machine number (machine 5 gives "M5"), and the same image is
        // used for up, down and over.
        logoStyle.up = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.down = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.over = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logo = new ImageButton(logoStyle);
        logo.setPosition(Assets.VIRTUAL_WIDTH/2f-98,580);
        stage.addActor(logo);

        TextButton btGames = new TextButton("CHANGE MACHINE",Assets.lbStyleButtonsGrayMenu);
        // The buttons are centred horizontally. At 500 and 430 they are 70 apart, leaving a
        // 10-unit gap between the 60-high buttons.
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
        // The drawables are up, down and checked, so chOn appears only while the box is checked.
        chSound = new ImageButton( new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setSound(chSound.isChecked());
            }
        });
        // The listener is already attached, so a state change here fires a ChangeEvent that writes
        // the same value back through game.setSound. If nothing changes, no event fires.
        chSound.setChecked(game.getSound());
        chSound.setPosition(300,260);
        stage.addActor(chSound);

        Label lbAutoHold = new Label("AUTO HOLD", lbStyleOptions);
        // With no double-up row, auto hold takes the 315 row, 55 units above sound.
        lbAutoHold.setPosition(120,315);
        stage.addActor(lbAutoHold);
        chAutoHold = new ImageButton( new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chAutoHold.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setAutoHold(chAutoHold.isChecked());
            }
        });
        chAutoHold.setChecked(game.getAutoHold());
        chAutoHold.setPosition(300,315);
        stage.addActor(chAutoHold);

        TextButton btPlay = new TextButton("PLAY",Assets.lbStyleButtonsGrayMenu);
        btPlay.setPosition(Assets.VIRTUAL_WIDTH/2f - Assets.BUTTON_MENU_WITH/2f,160);
        btPlay.setWidth(Assets.BUTTON_MENU_WITH);
        btPlay.setHeight(60);
        btPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // ScreenGame3Hands is created only on the first PLAY press while the field is
                // null, then stored on the game object, so later presses reuse that instance.
                if(game.screenGame3Hands == null) game.screenGame3Hands = new ScreenGame3Hands(game);
                game.setNewScreen(game.screenGame3Hands);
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
                // The BACK button does the same as the BACK key handled in render().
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
        // The input processor is global, so it is set again on every show to route touches to this
        // stage.
        Gdx.input.setInputProcessor(stage);
        lbGame.setText(game.machine_name.toUpperCase());
        // Each setChecked may fire its listener, which returns the current setting to the game
        // unchanged.
        chSound.setChecked(game.getSound());
        chAutoHold.setChecked(game.getAutoHold());
        // This runs on every show, so coming back here after the single-hand menu has set 1
        // restores three hands.
        game.num_hands = 3;

        // New drawables for the current machine_number are set on the style, and setStyle passes
        // the style to the logo button so it shows the machine chosen since the last visit.
        logoStyle.up = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.down = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.over = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logo.setStyle(logoStyle);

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

        // Only the stage is disposed here; fonts and textures from Assets are not.
        stage.dispose();
    }


}
