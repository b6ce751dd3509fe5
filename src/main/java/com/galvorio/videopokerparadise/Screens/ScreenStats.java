/*
 * Shows a statistics table for the current machine and hand count next to totals summed over all
 * machines. The table is rebuilt on every show(): it loads the current machine's figures through
 * the game, calls get_globalStats to sum the stored counters of every machine in game.machines,
 * and then fills four column labels with the row names, this-game values, all-game values and
 * rounded percentages. The global totals are public fields that get_globalStats resets before it
 * sums them.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.MainGdxGame;

public class ScreenStats implements Screen {

    final MainGdxGame game;
    Stage stage;
    private Viewport viewport;
    Label lbTitle, lbColHeader, lbCol1, lbCol2, lbCol3, lbCol4;

    /**
     * These totals for the current hand count across all machines are rebuilt by get_globalStats.
     */
    public int global_stats_num_wins = 0;
    public int global_stats_credits_wins = 0;
    public int global_stats_credits_bet = 0;
    public int global_stats_num_games = 0;

    public ScreenStats(final MainGdxGame mainGame) {

        game = mainGame;

        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));

        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);


//         -------------------------------- Title -------------------------------
        LabelStyle lbStyleTitle = new LabelStyle();
        lbStyleTitle.font = Assets.font26b;
        lbTitle = new Label("", lbStyleTitle);
        lbTitle.setPosition(Assets.POS_MACHINE_NAME.x, Assets.POS_MACHINE_NAME.y);
        // The title spans 460 units with centre alignment, so the machine name and hand count are
        // centred in that width.
        lbTitle.setWidth(460);
        lbTitle.setAlignment(Align.center);
        stage.addActor(lbTitle);

//         -------------------------------- Body ---------------------------------

        LabelStyle lbStyleRow = new LabelStyle();
        lbStyleRow.font = Assets.font20;

        // This header label is created but not added to the stage.
        lbColHeader =  new Label("This game", lbStyleRow);
        lbColHeader.setPosition(10,700);
        lbColHeader.setWidth(700);
        lbColHeader.setAlignment(Align.left);

        lbCol1 = new Label("", lbStyleRow);
        // The four columns share y = 600 and sit at x = 40, 220, 320 and 420. Each is one
        // multi-line label, so its rows line up by line count.
        lbCol1.setPosition(40,600);
        lbCol1.setAlignment(Align.left);

        stage.addActor(lbCol1);

        lbCol2 = new Label("", lbStyleRow);
        lbCol2.setPosition(220,600);
        lbCol2.setAlignment(Align.center);

        stage.addActor(lbCol2);

        lbCol3 = new Label("", lbStyleRow);
        lbCol3.setPosition(320,600);
        lbCol3.setAlignment(Align.center);

        stage.addActor(lbCol3);

        lbCol4 = new Label("", lbStyleRow);
        lbCol4.setPosition(420,600);
        lbCol4.setAlignment(Align.center);

        stage.addActor(lbCol4);

        //        ------------------------- BACK Button ------------------------------------
        TextButton btBack = new TextButton("BACK", Assets.lbStyleButtonsGrayMenu);
        btBack.setPosition(Assets.VIRTUAL_WIDTH / 2f - Assets.BUTTON_MENU_WITH / 2f, 90);
        btBack.setWidth(Assets.BUTTON_MENU_WITH);
        btBack.setHeight(60f);
        btBack.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                System.out.println("BACK");
                game.setPrevScreen();
            }
        });
        stage.addActor(btBack);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(.192f, .376f, .941f, 1f);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage is only drawn here, not acted.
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
        // This is called first so that the game.stats_* fields read below belong to the current
        // machine and hand count.
        game.loadStats(game.num_hands);

        get_globalStats();

        // Each share is rounded to a whole percent. For example, 25 games out of 200 gives 12.5,
        // which rounds to 13 and shows as 13.00. When both counts are 0, the division yields NaN,
        // Math.round returns 0, and the cell shows 0.00.
        double p_num_games = Math.round((((double) game.stats_num_games / (double) global_stats_num_games) * 100));
        double p_credits_bet = Math.round((((double) game.stats_credits_bet / (double) global_stats_credits_bet) * 100));
        double p_num_wins = Math.round((((double) game.stats_num_wins / (double) global_stats_num_wins) * 100));
        double p_credits_win = Math.round((((double) game.stats_credits_wins / (double) global_stats_credits_wins) * 100));
        String hands;
        // One hand gets the singular word, so the title reads, for example, name + " 1 Hand " + "
        // Stats". Other counts read " 3 Hands".
        if (game.num_hands == 1) {
            hands =" 1 Hand ";
        } else {
            hands =" " + String.valueOf(game.num_hands) + " Hands";
        }
        lbTitle.setText(game.machine_name + hands + " Stats");
        // Two leading blank lines push the row names down past the two header lines used by the
        // other columns.
        lbCol1.setText(String.format("\n\nGames played\nCredits bet\nGames win\nCredits win"));
        lbCol2.setText(String.format("This\ngame\n%d\n%d\n%d\n%d", game.stats_num_games, game.stats_credits_bet, game.stats_num_wins, game.stats_credits_wins));
        lbCol3.setText(String.format("All\nGames\n%d\n%d\n%d\n%d", global_stats_num_games, global_stats_credits_bet, global_stats_num_wins, global_stats_credits_wins));
        // %% prints a literal percent sign as the second header line, after one blank line, so
        // this column also has two header lines.
        lbCol4.setText(String.format("\n%%\n%.2f\n%.2f\n%.2f\n%.2f", p_num_games, p_credits_bet, p_num_wins, p_credits_win));
    }

    /**
     * The totals are reset to zero first so that repeated calls from show() do not keep adding to
     * earlier sums.
     */
    public void get_globalStats() {
        global_stats_num_games = 0;
        global_stats_credits_bet = 0;
        global_stats_num_wins = 0;
        global_stats_credits_wins = 0;

        // The key suffix is empty for one hand and the hand count otherwise. For example, a
        // machine whose getName() is N uses NNumGames with one hand and N3NumGames with three
        // hands.
        String hands = "";
        if (game.num_hands != 1)
            hands = String.valueOf(game.num_hands);

        // Counters that have never been stored count as 0, so a machine that was never played adds
        // nothing to the totals.
        for (String key : game.machines.keySet()) {
            global_stats_num_games += game.prefs.getInteger(game.machines.get(key).getName() + hands + "NumGames", 0);
            global_stats_credits_bet += game.prefs.getInteger(game.machines.get(key).getName() + hands + "CreditsBet", 0);
            global_stats_num_wins += game.prefs.getInteger(game.machines.get(key).getName() + hands + "NumWins", 0);
            global_stats_credits_wins += game.prefs.getInteger(game.machines.get(key).getName() + hands + "CreditsWins", 0);
        }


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
