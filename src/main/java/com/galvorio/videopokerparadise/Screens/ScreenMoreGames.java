/*
 * Lets the player pick a video poker machine from a grid of image buttons, one for each texture in
 * Assets.ListaGamesTexturas. A pick looks up the machine's name by its number, sets it on the
 * game, turns ads on under Android and returns to the previous screen; BACK returns without
 * changing the machine. The stage uses a fixed virtual viewport, and input is routed to it both on
 * construction and on each show().
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

import java.util.ArrayList;
import java.util.List;

public class ScreenMoreGames implements Screen {
    final MainGdxGame game;

    Stage stage;
    private Viewport viewport;
    List<ImageButton> ListImages;

    public ScreenMoreGames(MainGdxGame _game) {
        game = _game;

        // create a stage with a viewport
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
        // Input is routed here and again in show(), so the buttons work whether or not show runs
        // after construction.
        Gdx.input.setInputProcessor(stage);

        Label.LabelStyle lbStyleTitle = new Label.LabelStyle();
        lbStyleTitle.font = Assets.font20b;
        Label lbTitle = new Label("CHOOSE A MACHINE", lbStyleTitle);
        lbTitle.setPosition(10, 740);
        lbTitle.setWidth(460);
        lbTitle.setWrap(true);
        lbTitle.setAlignment(Align.center);
        stage.addActor(lbTitle);


        ListImages = new ArrayList<ImageButton>();
        // Textures are fetched by the keys "M1" to "Mn", where n is the list size, so the machine
        // numbers run from 1 with no gaps.
        for (int i = 0; i < Assets.ListaGamesTexturas.size(); i++) {
            System.out.println("M" + String.valueOf(i + 1));
            Drawable image1 = new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M" + String.valueOf(i + 1)));
            // create images with up and down states
            ImageButton btMachine01 = new ImageButton(image1, image1);
            // Lays the buttons out in two columns: index 3 gives column 1 and row 1, so x = 240
            // and y = 380, and higher rows sit further up the screen.
            int coluna = (i % 2);

            // A final copy of the 1-based number is needed for the anonymous listener to capture
            // it.
            final int machine_number = i + 1;
            btMachine01.setPosition((coluna * 200) + 40, (i / 2) * 120 + 260);
            btMachine01.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Gdx.app.log("VIDEOPOKER", "Choose machine " + String.valueOf(machine_number));
                    setMachine(machine_number);
                    // Machine selection finishes before setPrevScreen, so the previous screen
                    // already sees the new machine.
                    game.setPrevScreen();
                }
            });
            stage.addActor(btMachine01);
        }

        TextButton btBack = new TextButton("BACK", Assets.lbStyleButtonsGrayMenu);
        // BACK sits below the grid, whose lowest row starts at y=260.
        btBack.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 90);
        btBack.setWidth(Assets.BUTTON_MENU_WITH);
        btBack.setHeight(60);
        btBack.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                System.out.println("BACK");
                game.setPrevScreen();
            }
        });
        stage.addActor(btBack);
    }

    public void GoToScreen() {
    }

    /**
     * Converts the number to a name through game.machines and passes both to the game; ads are
     * requested only when running on Android.
     */
    public void setMachine(int machine_number) {
        String machine_name = game.machines.getMachineNameByNumber(machine_number);
        game.setMachine(machine_name, machine_number);
        if (Gdx.app.getType() == Application.ApplicationType.Android)
            game.handler.showAds(true);
    }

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
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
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
