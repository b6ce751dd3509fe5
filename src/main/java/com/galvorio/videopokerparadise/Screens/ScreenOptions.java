/*
 * Shows the options screen, where the player turns the sound, double up and auto hold settings on
 * or off, sees the selected machine, and can open the machine picker or go back. The four settings
 * are held in Boolean fields. They are loaded from game.prefs in the constructor and again in
 * show(). Each checkbox's ChangeListener copies its state into its field, and hide() writes all
 * four fields back to game.prefs and flushes. The stage holds every widget and receives input only
 * while this screen is showing.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

public class ScreenOptions implements Screen {

    private static final String PREFS_NAME = "Default";
    final MainGdxGame game;
    Stage stage;
    private Viewport viewport;
    Label lbTitle;
    ImageButton chSound, chDouble, chAutoHold, chAnimations;
    Label lbSound, lbDouble, lbAutoHold, lbGame;
    Image imgGame;
    /**
     * These are working copies of the stored settings. Animations has no checkbox here, so hide()
     * writes back whatever value was last read for it.
     */
    Boolean Sound, AutoHold, DoubleUp, Animations;


    public ScreenOptions(final MainGdxGame mainGame) {

        game = mainGame;

        // The stage gets its own FitViewport, which scales the virtual width and height to the
        // window and keeps the aspect ratio by letterboxing.
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));

        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        // The second argument is the default used when a key has never been stored. Sound, double
        // up and animations default to on, and auto hold defaults to off.
        Sound = game.prefs.getBoolean("sound", true);
        AutoHold = game.prefs.getBoolean("autohold", false);
        DoubleUp = game.prefs.getBoolean("doubleup", true);
        Animations = game.prefs.getBoolean("animations", true);

//         -------------------------------- Title ----------------------------------------------

        LabelStyle lbStyleTitle = new LabelStyle();
        lbStyleTitle.font = Assets.font20b;
        // The title label starts with empty text at the machine name position and is not added to
        // the stage.
        lbTitle = new Label("", lbStyleTitle);
        lbTitle.setPosition(Assets.POS_MACHINE_NAME.x, Assets.POS_MACHINE_NAME.y);

// -------------------------------- Checkboxes -------------------------------------------


        chSound = new ImageButton(new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        // The three drawables are the up, down and checked images. The box shows chOff until it is
        // checked and chOn once it is, so the ImageButton works as a checkbox.
        chSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The listener reads the button's state after the toggle, so the field always
                // matches what the box shows.
                Sound = chSound.isChecked();
            }
        });
        // The box is set from the loaded preference so its first drawn state matches the stored
        // value.
        chSound.setChecked(Sound);
        chSound.setPosition(Assets.POS_SETTINGS_SOUND.x, Assets.POS_SETTINGS_SOUND.y);
        stage.addActor(chSound);

        chDouble = new ImageButton(new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chDouble.setPosition(Assets.POS_SETTINGS_DOUBLEUP.x, Assets.POS_SETTINGS_DOUBLEUP.y);
        chDouble.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                DoubleUp = chDouble.isChecked();
            }
        });
        chDouble.setChecked(DoubleUp);

        stage.addActor(chDouble);


        chAutoHold = new ImageButton(new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOff), new TextureRegionDrawable(Assets.chOn));
        chAutoHold.setPosition(Assets.POS_SETTINGS_AUTOHOLD.x, Assets.POS_SETTINGS_AUTOHOLD.y);
        chAutoHold.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AutoHold = chAutoHold.isChecked();
            }
        });
        chAutoHold.setChecked(AutoHold);
        stage.addActor(chAutoHold);

// -----------------------------Checkboxes labels---------------------------------
        LabelStyle lbStyleOp = new LabelStyle();
        lbStyleOp.font = Assets.fontStatus;
        lbSound = new Label("Sound", lbStyleOp);
        // Each caption sits 100 units to the right of its box, at the same y.
        lbSound.setPosition(Assets.POS_SETTINGS_SOUND.x + 100, Assets.POS_SETTINGS_SOUND.y);
        lbDouble = new Label("Double Up", lbStyleOp);
        lbDouble.setPosition(Assets.POS_SETTINGS_DOUBLEUP.x + 100, Assets.POS_SETTINGS_DOUBLEUP.y);
        lbAutoHold = new Label("Auto Hold", lbStyleOp);
        lbAutoHold.setPosition(Assets.POS_SETTINGS_AUTOHOLD.x + 100, Assets.POS_SETTINGS_AUTOHOLD.y);
        stage.addActor(lbSound);
        stage.addActor(lbDouble);
        stage.addActor(lbAutoHold);

        LabelStyle lbStylelabel = new LabelStyle();
        lbStylelabel.font = Assets.font20b;
        Label lbGameDesc = new Label("Selected Machine", lbStylelabel);
        // The label spans the full virtual width with centre alignment, so the text is centred
        // horizontally whatever its length.
        lbGameDesc.setPosition(0, 280);
        lbGameDesc.setAlignment(Align.center);
        lbGameDesc.setWidth(Assets.VIRTUAL_WIDTH);
        stage.addActor(lbGameDesc);


        lbGame = new Label(game.machine_name, lbStyleOp);
        lbGame.setPosition(0, 240);
        lbGame.setAlignment(Align.center);
        lbGame.setWidth(Assets.VIRTUAL_WIDTH);
        stage.addActor(lbGame);

        TextButton btGames = new TextButton("CHANGE MACHINE", Assets.lbStyleButtonsGrayMenu);
        btGames.setPosition(140, 180);
        btGames.setWidth(200);
        btGames.setHeight(40f);
        btGames.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // This opens the machine list. When this screen is shown again, show() refreshes
                // lbGame with the new machine_name.
                game.setNewScreen(game.screenMoreGames);
            }
        });
        stage.addActor(btGames);


//        ------------------------- BACK Button ------------------------------------
        TextButton btBack = new TextButton("BACK", Assets.lbStyleButtonsGrayMenu);
        // x = half the virtual width minus half the button width, which centres the button
        // horizontally.
        btBack.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 90);
        btBack.setWidth(Assets.BUTTON_MENU_WITH);
        btBack.setHeight(60f);
        btBack.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setPrevScreen();
            }
        });
        stage.addActor(btBack);

    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(.192f, .376f, .941f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        // Delta is capped at 1/30 s, so a slow 0.2 s frame advances actions by only about 0.033 s
        // and animations do not jump.
        stage.act(Math.min(delta, 1 / 30f));
        stage.draw();
        game.batch.end();
        // The platform back key does the same as the BACK button.
        if (Gdx.input.isKeyJustPressed(Keys.BACK)) {
            System.out.println("Back pressed");
            game.setPrevScreen();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the virtual area after each resize.
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
        // The stage must become the input processor on every show, because other screens install
        // their own.
        Gdx.input.setInputProcessor(stage);
        // The fields are re-read because another screen may have changed the stored values since
        // this screen was built.
        Sound = game.prefs.getBoolean("sound", true);
        AutoHold = game.prefs.getBoolean("autohold", false);
        DoubleUp = game.prefs.getBoolean("doubleup", true);
        Animations = game.prefs.getBoolean("animations", true);
        // The machine name can change through CHANGE MACHINE, so the label is updated each time
        // the screen appears.
        lbGame.setText(game.machine_name);
    }

    @Override
    public void hide() {
        // The settings are saved when the screen is left, so checkbox changes are not stored until
        // then.
        game.prefs.putBoolean("sound", Sound);
        game.prefs.putBoolean("autohold", AutoHold);
        game.prefs.putBoolean("doubleup", DoubleUp);
        game.prefs.putBoolean("animations", Animations);
        // flush() writes the preferences to storage. Without it, the put calls may stay only in
        // memory.
        game.prefs.flush();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

        // Disposing the stage releases its batch and resources. The Assets fonts and textures are
        // not touched here.
        stage.dispose();
    }
}
