/*
 * Runs the double-up round after a winning hand. It shows the hand's cards, the amount won, the
 * doubled amount and Double/Collect buttons on its own stage. The round's state lives in the
 * shared GameLogic.gamestate: setState moves it between DOUBLEASK_3, DOUBLECHOOSE_4 and
 * DOUBLEWIN_5, and the card-row touch listener reads it before accepting a pick. Collect credits
 * game.paidTmp and returns to game.screenGame. Double doubles paidTmp and waits for a card tap
 * that calls GameDoubleTestWin, and doubleChoseAnimIsOver then either offers another double or
 * goes back to the game screen without crediting anything.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.CallBackAnim;
import com.galvorio.videopokerparadise.GameLogic;
import com.galvorio.videopokerparadise.GameState;
import com.galvorio.videopokerparadise.HandScreen;
import com.galvorio.videopokerparadise.LableWithBlink;
import com.galvorio.videopokerparadise.MainGdxGame;

import java.util.ArrayList;

public class ScreenDoubleUp implements Screen, CallBackAnim {

    private SpriteBatch batch;
    /**
     * Shared game object holding paidTmp, credits, statistics and screenGame, which this screen
     * hands control back to.
     */
    final MainGdxGame game;
    Stage stage;
    public HandScreen handscreen;

    Label lbCredits;
    LableWithBlink lbDoubleAsk;
    Label lbWon;
    Label lbDobleTo;
    Label lbHand;

    /**
     * Five labels, one above each card slot; the list index equals the card index computed by the
     * touch listener, and index 0 always carries the dealer tag.
     */
    ArrayList<Label> listLabelsChoose;
    ImageButton btDoubleYes;
    ImageButton btDoubleNo;

    /**
     * Shared with the main game screen, so writing gamestate here also changes the state that
     * screen sees after control returns.
     */
    GameLogic gamelogic;

    public ScreenDoubleUp(MainGdxGame _game, GameLogic _gameLogic) {
        game = _game;
        gamelogic = _gameLogic;

        // criar um stage com um viewport
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        // Input is routed to this stage only here, because show() is empty.
        Gdx.input.setInputProcessor(stage);

        // This screen is passed as the CallBackAnim, so HandScreen can reach the anim-over methods
        // below.
        handscreen = new HandScreen(stage, Assets.ListaCartasTexturas, this, 0);
        handscreen.updateCards(game.cards);

        // Labels
        initLabels();

        // buttons
        btDoubleYes = new ImageButton(new TextureRegionDrawable(Assets.ListaCartasTexturas.get("BtDouble")));
        btDoubleYes.setPosition(Assets.POS_SDOUBLE_BT_YES.x, Assets.POS_SDOUBLE_BT_YES.y);
        stage.addActor(btDoubleYes);
        btDoubleYes.setVisible(false); // nao sera visivel

        btDoubleNo = new ImageButton(new TextureRegionDrawable(Assets.ListaCartasTexturas.get("BtCollect")));
        btDoubleNo.setPosition(Assets.POS_SDOUBLE_BT_NO.x, Assets.POS_SDOUBLE_BT_NO.y);
        stage.addActor(btDoubleNo);
        btDoubleNo.setVisible(false);

        // listeners de input
        btDoubleYes.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // GameDoubleChoose runs before the hand is read, so updateCardsDoubleChoose shows
                // the newly prepared double-up cards.
                gamelogic.GameDoubleChoose();

                handscreen.updateCardsDoubleChoose(gamelogic.getHand());
                setState(GameState.DOUBLECHOOSE_4); // faz hide bt's check
                // The win is doubled as soon as the player commits, before the outcome is known;
                // 10 becomes 20, and on a loss that amount is simply never credited.
                game.paidTmp = game.paidTmp * 2;
                lbDoubleAsk.setText(Assets.TEXT_DOUBLE_SELECT_CARD);
                lbHand.setText("");
            }
        });

        btDoubleNo.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Collect pays out the current amount, counts one more win and adds paidTmp to the
                // credit statistics before saving them.
                game.updateCredits(game.paidTmp);
                gamelogic.gamestate = GameState.INIT_0;
                game.stats_num_wins++;
                game.stats_credits_wins = game.stats_credits_wins + game.paidTmp;
                game.saveStats(1);
                // The main screen becomes active first, then its buttons, labels and hold markers
                // are refreshed for a new INIT_0 round.
                game.setScreen(game.screenGame);
                game.screenGame.updateButtons();
                game.screenGame.updateLabels();
                game.screenGame.handscreen.hideHold();
            }
        });

        // A transparent image stretched over the card row serves as one hit area for all five
        // cards.
        Image bt_cartas = new Image();

        // card selection listener
        bt_cartas.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Slots are 92 units wide starting at x=10: x=200 gives (190/92)=2, x=5 gives a
                // truncated 0, and x=479 gives 5, which is clamped to 4.
                int card = (int) ((x - 10) / 92);
                if (card > 4) card = 4;

                // Slot 0 is the dealer's card and cannot be picked, and the state check ignores
                // taps before Double is pressed or after a card was already chosen.
                if (card > 0 && gamelogic.gamestate == GameState.DOUBLECHOOSE_4) {
                    gamelogic.GameDoubleTestWin(card);

                    handscreen.updateCardsDoubleChooseEnd(gamelogic.getHand());

                    // All five tags are cleared before only the dealer's slot and the picked slot
                    // are labelled.
                    for (int f = 0; f < 5; f++) {
                        listLabelsChoose.get(f).setText("");
                    }
                    listLabelsChoose.get(0).setText(Assets.TEXT_DOUBLE_DEALER);
                    listLabelsChoose.get(card).setText(Assets.TEXT_DOUBLE_PLAYER);
                    // The chosen slot is also marked on the main game screen's hand.
                    game.screenGame.handscreen.updateHeldLabelForHold(card);
                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag for the same pointer.
                return false;
            }
        });

        bt_cartas.setWidth(Assets.VIRTUAL_WIDTH);
        // The 133-unit height starting at POS_CARD_Y covers the card row.
        bt_cartas.setHeight(133);
        bt_cartas.setX(0);
        bt_cartas.setY(Assets.POS_CARD_Y);
        bt_cartas.setTouchable(Touchable.enabled);
        stage.addActor(bt_cartas);

        // Entering DOUBLEASK_3 makes the two buttons visible and shows the ask text.
        setState(GameState.DOUBLEASK_3);
    }

    /**
     * Label texts use game.paidTmp and game.HandName as they are at construction; later amounts
     * appear only through setState(DOUBLEWIN_5).
     */
    public void initLabels() {
        listLabelsChoose = new ArrayList<Label>();
        // labels above the cards (dealer / player)

        Label.LabelStyle lbStyleHeld = new Label.LabelStyle();
        lbStyleHeld.font = Assets.font14b;
        lbStyleHeld.fontColor = Color.WHITE;
        for (int f = 0; f < 5; f++) {
            Label hold0 = new Label("", lbStyleHeld);
            // Same 92-unit pitch and 10-unit offset as the touch formula, so slot 2 sits at x=194
            // above the third card.
            hold0.setPosition((f * 92) + 10, Assets.POS_CARD_Y + 140);
            hold0.setVisible(true);
            listLabelsChoose.add(hold0);
            stage.addActor(hold0);
        }

        Label.LabelStyle lbStyleStatus = new Label.LabelStyle();
        lbStyleStatus.font = Assets.fontStatus;

        Label.LabelStyle lbStyleInfo = new Label.LabelStyle();
        lbStyleInfo.font = Assets.font20b;

        Label.LabelStyle lbStyleHELP = new Label.LabelStyle();
        lbStyleHELP.font = Assets.font20b;

        Label lbHELP1 = new Label(Assets.TEXT_DOUBLE_HELP1, lbStyleHELP);
        lbHELP1.setPosition(Assets.POS_SDOUBLE_HELP.x, Assets.POS_SDOUBLE_HELP.y);
        lbHELP1.setWidth(460);
        lbHELP1.setWrap(true);
        lbHELP1.setAlignment(Align.center);
        stage.addActor(lbHELP1);

        Label lbHELP2 = new Label(Assets.TEXT_DOUBLE_HELP2, lbStyleHELP);
        lbHELP2.setPosition(Assets.POS_SDOUBLE_HELP.x, Assets.POS_SDOUBLE_HELP.y - 26);
        lbHELP2.setWidth(460);
        lbHELP2.setWrap(true);
        lbHELP2.setAlignment(Align.center);
        stage.addActor(lbHELP2);

        lbCredits = new Label(String.format(Assets.TEXT_SDOUBLE_CREDITS, game.getCredits_machine()), lbStyleStatus);
        lbCredits.setPosition(Assets.POS_SDOUBLE_CREDITS.x, Assets.POS_SDOUBLE_CREDITS.y);
        lbCredits.setWidth(440);
        lbCredits.setAlignment(Align.center);
        stage.addActor(lbCredits);

        lbDoubleAsk = new LableWithBlink(Assets.TEXT_DOUBLE_ASK, lbStyleStatus);
        lbDoubleAsk.setPosition(Assets.POS_SDOUBLE_DOUBLE_ASK.x, Assets.POS_SDOUBLE_DOUBLE_ASK.y);
        lbDoubleAsk.setWidth(440);
        lbDoubleAsk.setAlignment(Align.center);
        stage.addActor(lbDoubleAsk);

        lbWon = new Label(Assets.TEXT_DOUBLE_HAVE_WON + "    " + game.paidTmp, lbStyleInfo);
        lbWon.setPosition(Assets.POS_SDOUBLE_HAVE_WON.x, Assets.POS_SDOUBLE_HAVE_WON.y);
        lbWon.setWidth(440);
        lbWon.setAlignment(Align.center);
        stage.addActor(lbWon);

        // With paidTmp 10 this reads 10 above and 20 here.
        lbDobleTo = new Label(Assets.TEXT_DOUBLE_UP_TO + "    " + game.paidTmp * 2, lbStyleInfo);
        lbDobleTo.setPosition(Assets.POS_SDOUBLE_DOUBLE_UP.x, Assets.POS_SDOUBLE_DOUBLE_UP.y);
        lbDobleTo.setWidth(440);
        lbDobleTo.setAlignment(Align.center);
        stage.addActor(lbDobleTo);

        lbHand = new Label(game.HandName, lbStyleInfo);
        lbHand.setPosition(Assets.POS_SDOUBLE_HAND.x, Assets.POS_SDOUBLE_HAND.y);
        lbHand.setWidth(440);
        lbHand.setAlignment(Align.center);
        stage.addActor(lbHand);
    }

    /**
     * Stores the state in GameLogic first, then updates only the widgets for the three double-up
     * states; any other state changes no widget.
     */
    public void setState(GameState _gamestate) {
        gamelogic.gamestate = _gamestate;
        if (_gamestate == GameState.DOUBLEASK_3) {
            btDoubleNo.setVisible(true);
            btDoubleYes.setVisible(true);
            lbDoubleAsk.setText(Assets.TEXT_DOUBLE_ASK);
        } else if (_gamestate == GameState.DOUBLECHOOSE_4) {
            btDoubleNo.setVisible(false);
            btDoubleYes.setVisible(false);
            lbDoubleAsk.setText(Assets.TEXT_DOUBLE_SELECT_CARD);
            lbHand.setText("");
            for (int f = 0; f < 5; f++) {
                listLabelsChoose.get(f).setText("");
            }
        } else if (_gamestate == GameState.DOUBLEWIN_5) {
            btDoubleNo.setVisible(true);
            btDoubleYes.setVisible(true);
            lbDoubleAsk.setText(Assets.TEXT_DOUBLE_ASK);
            lbWon.setText(Assets.TEXT_DOUBLE_HAVE_WON + "    " + game.paidTmp);
            lbDobleTo.setText(Assets.TEXT_DOUBLE_UP_TO + "    " + (game.paidTmp * 2));
        }
    }

    @Override
    public void render(float delta) {
        // limpa o ecra
        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // atualiza
        game.batch.begin();
        // Caps the step at 1/30 s, so a 0.1 s frame advances actions by only about 0.033 s.
        stage.act(Math.min(delta, 1 / 30f));

        // desenhar
        stage.draw();
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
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

    @Override
    public void dealAnimIsOver() {
    }

    @Override
    public void drawAnimIsOver() {
    }

    @Override
    public void doubleAnimIsOver() {
    }

    /**
     * If GameLogic is left in DOUBLEWIN_5, the same screen offers another double; in any other
     * state the round ends as a loss.
     */
    @Override
    public void doubleChoseAnimIsOver() {
        if (gamelogic.gamestate == GameState.DOUBLEWIN_5) {
            // mostra
            setState(GameState.DOUBLEWIN_5);
            System.out.println("Win:  ");
        } else {
            // lose
            System.out.println("Lose  ");
            // The loss path resets to INIT_0, clears the hand name and shows the current hand on
            // the main screen without adding credits.
            gamelogic.gamestate = GameState.INIT_0;
            game.screenGame.lbHandName.setText("");
            game.screenGame.updateButtons();
            game.screenGame.updateLabels();
            game.screenGame.handscreen.updateCards(gamelogic.getHand());
            game.setScreen(game.screenGame);
        }
    }
}
