/*
 * Runs a three-hand video poker screen. One deal fills three hands with the same cards. Holds
 * chosen by touching a card column apply to all three hands, and each hand then draws its own
 * replacements and is paid on its own. Button listeners set the bet and start the deal and draw.
 * deal and draw advance the three GameLogic objects and pass their hands to three HandScreen
 * views, which get this screen as their CallBackAnim. dealAnimIsOver and drawAnimIsOver then show
 * the next buttons and hand names, pay wins and update stats. A paytable overlay on a second stage
 * is drawn on top when toggled.
 */
package com.galvorio.videopokerparadise.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.videopokerparadise.Assets;
import com.galvorio.videopokerparadise.CallBackAnim;
import com.galvorio.videopokerparadise.GameLogic;
import com.galvorio.videopokerparadise.GameState;
import com.galvorio.videopokerparadise.HandScreen;
import com.galvorio.videopokerparadise.LabelWithPrefix;
import com.galvorio.videopokerparadise.LableWithBlink;
import com.galvorio.videopokerparadise.MainGdxGame;
import com.galvorio.videopokerparadise.poker.Payline;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Acts as both the screen and the animation callback target. The three HandScreen views are built
 * with this instance, so the deal and draw steps finish in the callback methods below rather than
 * in deal and draw themselves.
 */
public class ScreenGame3Hands implements Screen, CallBackAnim {
    /**
     * Read from preferences on every show and checked before each sound is played.
     */
    private boolean sound_enabled;
    private boolean auto_hold;
	private Camera camera;

    final MainGdxGame game;
    /**
     * The main stage takes input and holds the buttons, status and hand labels, the card views and
     * the touch area. stagePaytable holds only the six paytable column labels and is drawn only
     * while showPaytable is true.
     */
    Stage stage;
    Stage stagePaytable;

    /**
     * Height of the paytable box in virtual units, set by InitMachine to 19 units per payoff row.
     * render draws the box and column rectangles downward from POS_Y_VALUE_COLS by this amount.
     */
    public int paytable_heigth = 0;
    TextButton btBetOne;
    TextButton btBetMax;
    TextButton btDeal;
    TextButton btDraw;
    LabelWithPrefix lbPaidValue;
    LabelWithPrefix lbBetValue;

    LabelWithPrefix lbCreditsValue;
    Label lbMachineName;
    LableWithBlink lbStatus;
    ImageButton logo;
    TextButton btSettings;

    Label lbHandNameLine1;
    Label lbHandNameLine2;
    Label lbHandNameLine3;
    TextButton btMoreGames;
	private Viewport viewport;

    /**
     * Static, so every construction of this screen replaces the shared Sound instances through
     * initSound.
     */
    public static Sound som_dar_cartas;
    public static Sound som_ganhar;
    public static Sound som_hold;
    public static Sound som_bet1;
    public static Sound som_bet5;

    /**
     * Coins per hand, kept from 1 to BET_MAX by the bet buttons. bet_all_lines is always
     * recomputed as three times this value, one stake for each hand, and that total is what deal
     * debits.
     */
    int bet_per_line = 1;
    int bet_all_lines = 3;
    public static int BET_MAX = 5;
    public Vector<Payline> payofftable;

    public GameLogic gameLogicLine1;
    public GameLogic gameLogicLine2;
    public GameLogic gameLogicLine3;

    /**
     * Highest credit total seen so far. updateLabels raises it and, on Android, reports each new
     * high.
     */
    int max_credits = 0;

    ShapeRenderer renderer;
    private Boolean showPaytable = false;
    int tipo_carta = 0;

    int numGames = 0;

    //UI
    Label.LabelStyle lbStylePayTableNormal;
    Label.LabelStyle lbStylePayTableSelected;

    Label lbcolon0;
    Label lbcolon1;
    Label lbcolon2;
    Label lbcolon3;
    Label lbcolon4;
    Label lbcolon5;

    public HandScreen handscreenLine1;
    public HandScreen handscreenLine2;
    public HandScreen handscreenLine3;


    /**
     * Sets up both stages, the separate viewport, the buttons, the machine logic, the card views,
     * the paytable labels and the sounds. InitMachine must run before the listeners fire, because
     * they use the GameLogic fields it creates.
     */
    public ScreenGame3Hands(final MainGdxGame _game) {
        game = _game;
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
		stagePaytable = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
		viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        // show sets the main stage as input processor again, since another screen may have taken
        // input in between.
        Gdx.input.setInputProcessor(stage);

        initButtons();
        InitMachine();

        //Buttons
        TextButton btPaytable = new TextButton("PAYTABLE", Assets.lbStyleButtonsGray);
        btPaytable.setPosition(360, 760);
        btPaytable.setWidth(Assets.BUTTON_WIDTH + 10);
        btPaytable.setHeight(36);
        btPaytable.setBackground(Assets.skinBtGray.getDrawable("background"));
        btPaytable.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                // Only flips the flag. render reads it every frame to decide whether to draw the
                // overlay and stagePaytable.
                showPaytable = !showPaytable;
            }
        });

        stage.addActor(btPaytable);

        btBetOne.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            	System.out.println("btBetOne");
                if (sound_enabled) som_bet1.play();
                // Cycles the per-hand bet 1, 2, 3, 4, 5, then back to 1. For example, at 5 the
                // next press gives 1, and the total bet becomes 3.
                if (bet_per_line + 1 > BET_MAX) {
                    bet_per_line = 1;
                } else {
                    bet_per_line = bet_per_line + 1;
                }
                bet_all_lines = bet_per_line * 3;
                updateLabels();
            }
        });

        btBetMax.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                // Sets the maximum of 5 per hand, 15 in total, and deals at once. deal still
                // checks the credits against the new total.
                bet_per_line = BET_MAX;
                if (sound_enabled) som_bet5.play();
                bet_all_lines = bet_per_line * 3;
                updateLabels();
                deal();
            }
        });

        btDeal.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                deal();
            }
        });

        btDraw.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                draw();
            }
        });

        btSettings.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                game.setPrevScreen();
            }
        });

        handscreenLine1 = new HandScreen(stage, Assets.ListaCartasTexturas, this, 1);
        handscreenLine2 = new HandScreen(stage, Assets.ListaCartasTexturas, this, 2);
        handscreenLine3 = new HandScreen(stage, Assets.ListaCartasTexturas, this, 3);

        // Touch area over the cards: the touched column toggles hold on all three hands
        Image bt_cartas = new Image();
        bt_cartas.addListener(new InputListener() {
                                  @Override
                                  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                      // Maps the touch x to a card column 92 units wide, starting
                                      // 10 units in. For example, x = 200 gives (200 - 10) / 92 =
                                      // 2.06, so card 2. Results past the fifth card are clamped
                                      // to 4. Small x values from 0 to 10 give a value between -1
                                      // and 0, which truncates to 0.
                                      int card = (int) ((x - 10) / 92);
                                      if (card > 4) card = 4;
                                      // Holds can only change while the hands wait for the draw.
                                      // In that state the same column is toggled on every
                                      // GameLogic and every HandScreen, so all three hands keep
                                      // the same held cards.
                                      if (gameLogicLine1.gamestate == GameState.WDRAW_2) {
                                          if (sound_enabled) som_hold.play();
                                          gameLogicLine1.SetHold(card);
                                          gameLogicLine2.SetHold(card);
                                          gameLogicLine3.SetHold(card);
                                          handscreenLine1.setHold(card);
                                          handscreenLine2.setHold(card);
                                          handscreenLine3.setHold(card);
                                          updateLabels();
                                          updateButtons();
                                      }
                                      // Returning false lets the touch go on to other listeners;
                                      // this actor does not claim the following touch events.
                                      return false;
                                  }
                              }
        );
        bt_cartas.setWidth(Assets.VIRTUAL_WIDTH);
        bt_cartas.setHeight(532);
        bt_cartas.setX(0);
        // The touch area starts 133 units below the card row and is 532 units tall, so one column
        // spans the stacked hands.
        bt_cartas.setY(Assets.POS_CARD_Y - 133);
        bt_cartas.setTouchable(Touchable.enabled);
        stage.addActor(bt_cartas);

        // Yellow and red paytable styles. Only the yellow one is given to the column labels shown
        // here.
        lbStylePayTableNormal = new Label.LabelStyle();
        lbStylePayTableNormal.font = Assets.font14b;
        lbStylePayTableNormal.fontColor = com.badlogic.gdx.graphics.Color.YELLOW;

        lbStylePayTableSelected = new Label.LabelStyle();
        lbStylePayTableSelected.font = Assets.font14b;
        lbStylePayTableSelected.fontColor = com.badlogic.gdx.graphics.Color.RED;

        lbcolon0 = new Label("", lbStylePayTableNormal);
        lbcolon0.setPosition(Assets.POS_PAYTABLE_COL0.x + 5, Assets.POS_PAYTABLE_COL0.y);
        // Column 0 is aligned top-left and the five pay columns top-right, so the hand names read
        // left to right and the amounts line up on their right edge.
        lbcolon0.setAlignment(Align.topLeft);
        stagePaytable.addActor(lbcolon0);

        lbcolon1 = new Label("", lbStylePayTableNormal);
        lbcolon1.setPosition(Assets.POS_PAYTABLE_COL1.x + 5, Assets.POS_PAYTABLE_COL1.y);
        lbcolon1.setAlignment(Align.topRight);
        stagePaytable.addActor(lbcolon1);

        lbcolon2 = new Label("", lbStylePayTableNormal);
        lbcolon2.setPosition(Assets.POS_PAYTABLE_COL2.x + 5, Assets.POS_PAYTABLE_COL2.y);
        lbcolon2.setAlignment(Align.topRight);
        stagePaytable.addActor(lbcolon2);

        lbcolon3 = new Label("", lbStylePayTableNormal);
        lbcolon3.setPosition(Assets.POS_PAYTABLE_COL3.x + 5, Assets.POS_PAYTABLE_COL3.y);
        lbcolon3.setAlignment(Align.topRight);
        stagePaytable.addActor(lbcolon3);

        lbcolon4 = new Label("", lbStylePayTableNormal);
        lbcolon4.setPosition(Assets.POS_PAYTABLE_COL4.x + 5, Assets.POS_PAYTABLE_COL4.y);
        lbcolon4.setAlignment(Align.topRight);
        stagePaytable.addActor(lbcolon4);

        lbcolon5 = new Label("", lbStylePayTableNormal);
        lbcolon5.setPosition(Assets.POS_PAYTABLE_COL5.x + 5, Assets.POS_PAYTABLE_COL5.y);
        lbcolon5.setAlignment(Align.topRight);
        stagePaytable.addActor(lbcolon5);

        initLabels();
        updateLabels();
        initSound();

        renderer = new ShapeRenderer();
        // The overlay starts hidden whatever the flag held before.
        hidePaytable();
    }

    public void hidePaytable() {
        showPaytable = false;
    }

    public void showPaytable() {
        showPaytable = true;
    }


    /**
     * Creates the four play buttons and the menu button on the main stage, each placed 90 units
     * below its Assets position. DRAW starts hidden because no hand has been dealt yet.
     */
    public void initButtons() {
        btBetOne = new TextButton("BET 1", Assets.lbStyleButtonsYellow);
        btBetOne.setPosition(Assets.POS_BT_BETONE.x, Assets.POS_BT_BETONE.y - 90);
        btBetOne.setWidth(Assets.BUTTON_WIDTH);
        btBetOne.setHeight(Assets.BUTTON_HEIGHT - 10);
        btBetOne.setBackground(Assets.skinBtGray.getDrawable("background"));
        stage.addActor(btBetOne);

        btBetMax = new TextButton("MAX BET", Assets.lbStyleButtonsYellow);
        btBetMax.setPosition(Assets.POS_BT_BETMAX.x, Assets.POS_BT_BETMAX.y - 90);
        btBetMax.setWidth(Assets.BUTTON_WIDTH);
        btBetMax.setHeight(Assets.BUTTON_HEIGHT - 10);
        btBetMax.setBackground(Assets.skinBtGray.getDrawable("background"));
        stage.addActor(btBetMax);

        btDeal = new TextButton("DEAL", Assets.lbStyleButtonsYellow);
        btDeal.setPosition(Assets.POS_BT_DEAL.x, Assets.POS_BT_DEAL.y - 90);
        btDeal.setWidth(Assets.BUTTON_WIDTH);
        btDeal.setHeight(Assets.BUTTON_HEIGHT - 10);
        btDeal.setBackground(Assets.skinBtYellow.getDrawable("background"));
        stage.addActor(btDeal);

        btDraw = new TextButton("DRAW", Assets.lbStyleButtonsYellow);
        btDraw.setPosition(Assets.POS_BT_DRAW.x, Assets.POS_BT_DRAW.y - 90);
        btDraw.setWidth(Assets.BUTTON_WIDTH);
        btDraw.setHeight(Assets.BUTTON_HEIGHT - 10);
        btDraw.setBackground(Assets.skinBtYellow.getDrawable("background"));
        btDraw.setVisible(false);
        stage.addActor(btDraw);

        btSettings = new TextButton("MENU", Assets.lbStyleButtonsGray);
        btSettings.setPosition(Assets.POS_BT_SETTINGS.x, Assets.POS_BT_SETTINGS.y - 90);
        btSettings.setWidth(Assets.BUTTON_WIDTH);
        btSettings.setHeight(Assets.BUTTON_HEIGHT - 10);
        stage.addActor(btSettings);
    }

    /**
     * Builds the info, status and hand-name labels. The status label gets a nine-patch background
     * made from a texture loaded here.
     */
    public void initLabels() {
        Label.LabelStyle lbStyleInfo = new Label.LabelStyle();
        lbStyleInfo.font = Assets.font20b;

        Skin skin = new Skin();
        skin.add("background", new NinePatch(new Texture("data/images/blue.png"), 0, 0, 0, 0));

        Label.LabelStyle lbStyleStatus = new Label.LabelStyle();
        lbStyleStatus.font = Assets.fontStatus;
        lbStyleStatus.background = skin.getDrawable("background");

        Label.LabelStyle lbStyleWin = new Label.LabelStyle();
        lbStyleWin.font = Assets.font20b;

        Label.LabelStyle lbStyleMachineName = new Label.LabelStyle();
        lbStyleMachineName.font = Assets.font20b;

        lbMachineName = new Label("", lbStyleMachineName);
        lbMachineName.setPosition(Assets.POS_MACHINE_NAME.x, Assets.POS_MACHINE_NAME.y + 20);
        lbMachineName.setWidth(460);
        lbMachineName.setAlignment(Align.center);
        stage.addActor(lbMachineName);

        lbStatus = new LableWithBlink(Assets.TEXT_PLAY, lbStyleStatus);
        lbStatus.setPosition(Assets.POS_STATUS.x, Assets.POS_STATUS.y + 180);
        lbStatus.setWidth(340);
        lbStatus.setAlignment(Align.center);
        stage.addActor(lbStatus);

        lbBetValue = new LabelWithPrefix(Assets.TEXT_LABEL_BET, String.valueOf(bet_all_lines), lbStyleInfo);
        lbBetValue.setPosition(Assets.POS_LABEL_BET.x, Assets.POS_LABEL_BET.y - 100);
        lbBetValue.setAlignment(Align.center);
        stage.addActor(lbBetValue);

        // The credit label is created with the current credits, and render moves it every frame to
        // keep it right-aligned.
        lbCreditsValue = new LabelWithPrefix(Assets.TEXT_LABEL_CREDIT, String.valueOf(game.getCredits_machine()), lbStyleInfo);
        lbCreditsValue.setPosition(Assets.POS_LABEL_CREDIT.x, Assets.POS_LABEL_CREDIT.y - 100);
        lbCreditsValue.setAlignment(Align.right);
        stage.addActor(lbCreditsValue);

        lbPaidValue = new LabelWithPrefix(Assets.TEXT_LABEL_WIN, "0", lbStyleInfo);
        lbPaidValue.setPosition(Assets.POS_LABEL_WIN.x, Assets.POS_LABEL_WIN.y - 100);
        lbPaidValue.setAlignment(Align.left);
        stage.addActor(lbPaidValue);

        // The three hand-name labels sit at heights 220, 400 (220 * 2 - 40) and 580, one for each
        // hand. They are cleared on deal and filled on both callbacks.
        lbHandNameLine1 = new Label("", lbStyleMachineName);
        lbHandNameLine1.setPosition(Assets.POS_SDOUBLE_HAND.x, 220);
        lbHandNameLine1.setWidth(440);
        lbHandNameLine1.setAlignment(Align.center);
        lbHandNameLine1.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        stage.addActor(lbHandNameLine1);

        lbHandNameLine2 = new Label("", lbStyleMachineName);
        lbHandNameLine2.setPosition(Assets.POS_SDOUBLE_HAND.x, 220 * 2 - 40);
        lbHandNameLine2.setWidth(440);
        lbHandNameLine2.setAlignment(Align.center);
        lbHandNameLine2.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        stage.addActor(lbHandNameLine2);

        lbHandNameLine3 = new Label("", lbStyleMachineName);
        lbHandNameLine3.setPosition(Assets.POS_SDOUBLE_HAND.x, 580);
        lbHandNameLine3.setWidth(440);
        lbHandNameLine3.setAlignment(Align.center);
        lbHandNameLine3.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        stage.addActor(lbHandNameLine3);

    }

    /**
     * Copies the machine's paytable text into the six column labels. getLists must return at least
     * six strings, one for each column, in column order.
     */
    public void updatePayTableMain() {
        ArrayList<String> payoffList = game.machine.getLists();
        lbcolon0.setText(payoffList.get(0));
        lbcolon1.setText(payoffList.get(1));
        lbcolon2.setText(payoffList.get(2));
        lbcolon3.setText(payoffList.get(3));
        lbcolon4.setText(payoffList.get(4));
        lbcolon5.setText(payoffList.get(5));
        lbMachineName.setText(game.machine_name.toUpperCase());
    }


    /**
     * Starts a round. If the credits can't cover the total bet, it switches to the bank screen and
     * returns before anything is debited or dealt. For example, with 10 credits and a 15 bet, no
     * cards are dealt.
     */
    public void deal() {
    	System.out.println("deal");
        if (game.getCredits_machine() < bet_all_lines) {
            game.setNewScreen(game.screenBank);
            return;
        }
        if (sound_enabled) som_dar_cartas.play();
        // The buttons stay hidden until updateButtons runs in dealAnimIsOver, so no second deal or
        // draw can start while the cards are being animated.
        hideAllButtons();
        lbHandNameLine1.setText("");
        lbHandNameLine2.setText("");
        lbHandNameLine3.setText("");
        lbStatus.setVisible(false);
        // Takes the whole three-hand bet at once, for example 3 * 5 = 15 at max bet. The paid
        // field is reset just below, and updateLabels will show 0 paid.
        game.updateCredits(bet_all_lines * (-1));
        gameLogicLine1.deal();
        gameLogicLine2 = gameLogicLine1.getACopy();
        gameLogicLine3 = gameLogicLine1.getACopy();
        paid = 0;
        handscreenLine1.updateCardsDeal(gameLogicLine1.getHand());
        handscreenLine2.updateCardsDeal(gameLogicLine2.getHand());
        handscreenLine3.updateCardsDeal(gameLogicLine3.getHand());
    }

    /**
     * Each hand draws on its own GameLogic, so the held cards match but the replacements can
     * differ. The card views then animate the new hands, and drawAnimIsOver does the payout.
     */
    public void draw() {
    	System.out.println("draw");
        hideAllButtons();
        gameLogicLine1.draw();
        gameLogicLine2.draw();
        gameLogicLine3.draw();
        handscreenLine1.updateCardsDraw(gameLogicLine1.getHand());
        handscreenLine2.updateCardsDraw(gameLogicLine2.getHand());
        handscreenLine3.updateCardsDraw(gameLogicLine3.getHand());
    }

    protected Preferences getPrefs() {
        return Gdx.app.getPreferences(MainGdxGame.PREFS_NAME);
    }

    ////Utils //

    @Override
    public void dispose() {
        stage.dispose();
        stagePaytable.dispose();
        renderer.dispose();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument centers the camera on the virtual area. The separate viewport is
        // updated to the same size.
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);
    }

    @Override
    public void hide() {
        // Saves the stats under key 3 whenever the screen is left. show loads them back with the
        // same key.
        game.saveStats(3);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void initSound() {
        som_dar_cartas = Gdx.audio.newSound(Gdx.files.internal("data/sounds/dar_cartas.ogg"));
        som_ganhar = Gdx.audio.newSound(Gdx.files.internal("data/sounds/win.ogg"));
        som_hold = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hold.ogg"));
        som_bet1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sb_coin.ogg"));
        som_bet5 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sb_coin3.ogg"));
    }

    /**
     * Refreshes the bet, credit and paid labels from the fields and the game. On Android it also
     * saves the credits for the current machine and reports a new maximum.
     */
    public void updateLabels() {
        lbBetValue.UpdateText(String.valueOf(bet_all_lines));
        lbCreditsValue.UpdateText(String.valueOf(game.getCredits_machine()));
        lbPaidValue.UpdateText(String.valueOf(paid));
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            game.handler.saveCredits(game.machine_name, game.getCredits_machine());
        }
        if (game.getCredits_machine() > max_credits) {
            max_credits = game.getCredits_machine();
            if (Gdx.app.getType() == Application.ApplicationType.Android)
                game.handler.saveMaxCredits(game.getCredits_machine());
        }
    }

    /**
     * Called by deal and draw. It does not touch MENU or PAYTABLE, so those stay usable during an
     * animation.
     */
    public void hideAllButtons() {
        btBetOne.setVisible(false);
        btBetMax.setVisible(false);
        btDeal.setVisible(false);
        btDraw.setVisible(false);
    }

    public void updateButtons() {
        if (gameLogicLine1.gamestate == GameState.INIT_0) {
            btBetOne.setVisible(true);
            btBetMax.setVisible(true);
            btDeal.setVisible(true);
            btDraw.setVisible(false);
            lbStatus.setVisible(true);
            lbStatus.setText(Assets.TEXT_BEGIN);
        } else if (gameLogicLine1.gamestate == GameState.WDEAL_1) {
            btBetOne.setVisible(true);
            btBetMax.setVisible(true);
            btDeal.setVisible(true);
            btDraw.setVisible(false);
            lbStatus.setVisible(true);
        } else if (gameLogicLine1.gamestate == GameState.WDRAW_2) {
            btBetOne.setVisible(false);
            btBetMax.setVisible(false);
            btDeal.setVisible(false);
            btDraw.setVisible(true);
            lbStatus.setVisible(false);
        } else if (gameLogicLine1.gamestate == GameState.DOUBLEASK_3) {
            btBetOne.setVisible(false);
            btBetMax.setVisible(false);
            btDeal.setVisible(false);
            btDraw.setVisible(false);
            lbStatus.setVisible(false);
        }
    }

    /**
     * Total won in the latest round, shown as paid. It is reset by deal and set to the sum of the
     * three hands in drawAnimIsOver.
     */
    int paid = 0;


    @Override
    public void render(float delta) {
        // Clears to the blue background, then advances the stage by at most 1/30 s, so one slow
        // frame can't push the animations far ahead.
        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Math.min(delta, 1 / 30f));
        stage.draw();
        // Runs after the stage is drawn, so the credit label is moved into place on the next
        // frame. Its right edge is kept 10 units from the right of the virtual width as the text
        // length changes.
        lbCreditsValue.setX(Assets.VIRTUAL_WIDTH - 10 - lbCreditsValue.getWidth());
        renderer.setProjectionMatrix(stage.getCamera().combined);
        // The overlay is drawn after the main stage so it covers the cards. It is built from a
        // navy filled box, a red fill behind the column for the current bet_per_line, yellow
        // outlines around the box and all five columns, and finally the label stage.
        if (showPaytable) {

            renderer.begin(ShapeType.Filled);
            renderer.setColor(0, 0, 0.5f, 1);
            renderer.rect(Assets.POS_PAYTABLE_COL0.x, Assets.POS_Y_VALUE_COLS, Assets.POS_COLS_LENGTH, paytable_heigth * (-1));
            renderer.setColor(Color.RED);
            // Bet 1 to 5 picks column 1 to 5, whose box starts 40 units left of the column label.
            // For example, at bet 3 the red area starts at POS_PAYTABLE_COL3.x - 40.
            if (bet_per_line == 1) {
                renderer.rect(Assets.POS_PAYTABLE_COL1.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            } else if (bet_per_line == 2) {
                renderer.rect(Assets.POS_PAYTABLE_COL2.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            } else if (bet_per_line == 3) {
                renderer.rect(Assets.POS_PAYTABLE_COL3.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            } else if (bet_per_line == 4) {
                renderer.rect(Assets.POS_PAYTABLE_COL4.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            } else if (bet_per_line == 5) {
                renderer.rect(Assets.POS_PAYTABLE_COL5.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            }
            renderer.end();


            renderer.begin(ShapeType.Line);
            renderer.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
            renderer.rect(Assets.POS_PAYTABLE_COL0.x, Assets.POS_Y_VALUE_COLS, Assets.POS_COLS_LENGTH, paytable_heigth * (-1));
            renderer.rect(Assets.POS_PAYTABLE_COL1.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            renderer.rect(Assets.POS_PAYTABLE_COL2.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            renderer.rect(Assets.POS_PAYTABLE_COL3.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            renderer.rect(Assets.POS_PAYTABLE_COL4.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            renderer.rect(Assets.POS_PAYTABLE_COL5.x - 40, Assets.POS_Y_VALUE_COLS, Assets.POS_DISTANCE_BETWEEN_COLS, paytable_heigth * (-1));
            renderer.end();


            // The paytable stage is drawn but never acted and never given input, so its labels
            // change only when updatePayTableMain sets them.
            stagePaytable.draw();
        }
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        sound_enabled = game.prefs.getBoolean("sound", true);
        auto_hold = game.prefs.getBoolean("autohold", false);
        gameLogicLine1.auto_hold = auto_hold;
        game.loadStats(3);
        // A changed machine gets new game logic and a reset game state before the paytable text is
        // read from it again.
        if (game.machineHaveChanged) {
            InitMachine();
            updateButtons();
        }
        updatePayTableMain();
        updateLabels();
    }

    /**
     * Builds three new GameLogic objects for the current machine and clears the change flag. It
     * puts them all in the initial state. For example, a payoff table with 9 rows gives a paytable
     * height of 9 * 19 = 171.
     */
    public void InitMachine() {
        game.machineHaveChanged = false;
        payofftable = game.machine.getPayoffTable();
        gameLogicLine1 = new GameLogic(game.machine, game.prefs.getBoolean("autohold", false));
        gameLogicLine2 = new GameLogic(game.machine, game.prefs.getBoolean("autohold", false));
        gameLogicLine3 = new GameLogic(game.machine, game.prefs.getBoolean("autohold", false));


        paytable_heigth = game.machine.getPayoffTable().size() * 19;
        gameLogicLine1.gamestate = GameState.INIT_0;
        gameLogicLine2.gamestate = GameState.INIT_0;
        gameLogicLine3.gamestate = GameState.INIT_0;
    }

    public void setSound(boolean sound) {
        this.sound_enabled = sound;
    }

    public void setAutoHold(boolean _auto_hold) {
        this.auto_hold = _auto_hold;
    }

    public void setTipo_carta(int _tipo_carta) {
        tipo_carta = _tipo_carta;
    }

    public void setMax_credits(int _max_credits) {
        this.max_credits = _max_credits;
    }

    /**
     * Completes a deal. It adds one game and the full three-hand bet to the stats, shows the draw
     * button, and fills in each hand's name. On Android it also sends the number of games.
     */
    @Override
    public void dealAnimIsOver() {
    	System.out.println("dealAnimIsOver");
        game.stats_num_games++;
        game.stats_credits_bet = game.stats_credits_bet + bet_all_lines;
        updateButtons();
        updateLabels();
        numGames = getPrefs().getInteger("numgames", 0) + 1;
        // The game count goes on from the stored total and is written and flushed at once, so it
        // survives the app closing mid-round.
        getPrefs().putInteger("numgames", numGames);
        getPrefs().flush();
        if (Gdx.app.getType() == Application.ApplicationType.Android)
            game.handler.sendNumGames(numGames);
        lbHandNameLine1.setText(gameLogicLine1.getHandName());
        lbHandNameLine2.setText(gameLogicLine2.getHandName());
        lbHandNameLine3.setText(gameLogicLine3.getHandName());
    }

    /**
     * Prices one hand. A negative payoff index means no paying hand, which clears the label and
     * returns 0. At BET_MAX the row's max multiple is used instead of the multiple times the bet.
     * For example, a multiple of 9 at bet 3 pays 27. The label shows the name and that amount.
     */
    public int getValueLine(GameLogic gamelogicline, Label lb_handName) {
        int payoffIndex = gamelogicline.getPayoffindex();
        System.out.println("Payoff index"+payoffIndex);
        int value2pay = 0;
        if (payoffIndex >= 0) {
            if (sound_enabled) som_ganhar.play();
            Payline p1 = payofftable.get(gamelogicline.getPayoffindex());
            paid = 0;
            game.cards = gamelogicline.getHand();

            if (bet_per_line == BET_MAX) {
                value2pay = p1.getMultipleMax();
            } else {
                value2pay = p1.getMultiple() * bet_per_line;
            }
            lb_handName.setText(p1.getName() + " : " + value2pay);
        } else {
            lb_handName.setText("");
        }
        return value2pay;
    }

    /**
     * Completes a draw. It pays the three hands in order and adds their sum to the credits. A win
     * is counted once per round, however many hands paid. The labels and buttons are updated last,
     * so the credit label shows the new total.
     */
    @Override
    public void drawAnimIsOver() {
    	System.out.println("drawAnimIsOver");
        int payLine1 = getValueLine(gameLogicLine1, lbHandNameLine1);
        int payLine2 = getValueLine(gameLogicLine2, lbHandNameLine2);
        int payLine3 = getValueLine(gameLogicLine3, lbHandNameLine3);

        game.paidTmp = (payLine1 + payLine2 + payLine3);
        paid = game.paidTmp;
        game.updateCredits(paid);
        if (paid > 0) {
            game.stats_num_wins++;
            game.stats_credits_wins = game.stats_credits_wins + paid;
        }
        updateLabels();
        updateButtons();
    }

    /**
     * Left empty: nothing happens when this callback is received.
     */
    @Override
    public void doubleAnimIsOver() {
    }

    @Override
    public void doubleChoseAnimIsOver() {

    }
}
