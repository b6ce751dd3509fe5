/*
 * Runs the single-hand video poker table: it lays out the machine logo, pay table, bet and credit
 * labels, buttons and a touch strip over the cards, then drives each round through GameLogic and
 * HandScreen. A round goes deal(), which charges the bet and starts the deal animation, then hold
 * taps while the state is WDRAW_2, then draw(), with the CallBackAnim methods re-enabling the
 * buttons and settling the payout when each animation ends. A win either pays straight into the
 * game's credits or hands the result to ScreenDoubleUp. Settings, stats and credits are read on
 * show, saved on hide, and also saved whenever the labels refresh.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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

public class ScreenGameSingleHand implements Screen,CallBackAnim {

    ImageButton.ImageButtonStyle logoStyle;
    ImageButton logo;

    public HandScreen handscreen;


    /**
     * Both pay table styles use the same 14-point bold font and differ only in colour, yellow
     * versus red.
     */
    Label.LabelStyle lbStylePayTableNormal;
    Label.LabelStyle lbStylePayTableSelected;

    /**
     * Column 0 is left-aligned and always visible; columns 1 to 5 hold one payout list per bet
     * level, and updateLabels keeps exactly one of them visible.
     */
    Label lbcolon0;
    Label lbcolon1;
    Label lbcolon2;
    Label lbcolon3;
    Label lbcolon4;
    Label lbcolon5;

    public Vector<Payline> payofftable;


    /**
     * Set by InitMachine to 19 pixels per payline, for example 9 paylines give 171; render draws
     * the pay table boxes with this height negated, so they grow downward from POS_Y_VALUE_COLS.
     */
    public int paytable_heigth = 0;

    private Camera camera;
    private Viewport viewport;

    public GameLogic gamelogic;

    private boolean sound_enabled;
    private boolean auto_hold;
    private boolean double_up;

    /**
     * Static, so each construction of this screen replaces the shared instances loaded by
     * initSound.
     */
    public static Sound som_ganhar;
    public static Sound som_dar_cartas;
    public static Sound som_hold;
    public static Sound som_bet1;
    public static Sound som_bet5;


    LableWithBlink lbStatus;

    LabelWithPrefix lbBetValue;
    LabelWithPrefix lbCreditsValue;
    LabelWithPrefix lbPaidValue;


    Label lbHandName;
    Label lbMachineName;
    Label lbMaxPaid;
    Label lbCoins;



    TextButton btBetOne;
    TextButton btBetMax;
    TextButton btDeal;
    TextButton btDraw;
    TextButton btMoreGames;
    TextButton btSettings;


    /**
     * The amount credited for the last hand; it stays 0 while a win waits on the double-up screen.
     */
    int paid = 0;
    /**
     * Ranges from 1 to BET_MAX; it selects the visible pay table column and is the amount deducted
     * on each deal.
     */
    int bet = 1;
    /**
     * Highest credit total seen so far; updateLabels compares against it and, on Android, reports
     * each new high.
     */
    int max_credits = 0;
    int tipo_carta = 0;
    public static int BET_MAX = 5;
    final MainGdxGame game;
    Stage stage;


    int numGames = 0;

    ShapeRenderer renderer;
    /**
     * The order matters: buttons must exist before listeners are attached, InitMachine must create
     * gamelogic before any touch or deal, and labels must exist before updateLabels.
     */
    public ScreenGameSingleHand(final MainGdxGame _game) {

        game = _game;


        // The stage and the separate viewport use the same virtual size, and resize updates both
        // with the camera centred.
        stage = new Stage(new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT));
        viewport = new FitViewport(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);

        // show sets this again, since another screen may have taken over input in between.
        Gdx.input.setInputProcessor(stage);

        /************************* machine logo ***************************************************/
        logoStyle = new ImageButton.ImageButtonStyle();
        // Textures are looked up by "M" plus the machine number; show rebuilds these three
        // drawables when the machine changes.
        logoStyle.up =    new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.down =  new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
        logoStyle.over =  new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M" + game.machine_number));
        logo = new ImageButton(logoStyle);
        // initLabels positions the max-paid labels relative to the logo's Y, so the logo must be
        // placed before that call.
        logo.setPosition(270f,610f);

        stage.addActor(logo);
        /***********************************************************************************************/

        initButtons();
        InitMachine();

        // Bet One cycles the bet upward and wraps: with BET_MAX at 5, a bet of 3 becomes 4, and a
        // bet of 5 gives 6, which exceeds the limit, so it resets to 1.
        btBetOne.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                System.out.println("btBetOne");
                if (sound_enabled) som_bet1.play();
                if (bet+1 > BET_MAX){
                    bet = 1;
                }else {
                    bet = bet + 1;
                }

                updateLabels();
            }
        });

        // Max Bet sets the bet to the top level and deals at once, so one tap both bets and starts
        // the hand.
        btBetMax.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                bet = BET_MAX;
                if (sound_enabled) som_bet5.play();
                updateLabels();
                deal();
            }
        });


        btDeal.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                deal();
            }
        });



        btDraw.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                draw();
            }
        });

        // The MENU button returns to whatever screen the game records as previous.
        btSettings.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setPrevScreen();
            }
        });



        //show cards on the bottom screen
        handscreen = new HandScreen(stage,Assets.ListaCartasTexturas,this,0);



        /**********************************  touches on the cards *************************************************/
        Image bt_cartas = new Image();
        // One transparent image covers the whole card row, and the touched card is worked out from
        // the x coordinate instead of giving each card its own actor.
        bt_cartas.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Cards are taken as 92 pixels wide, starting 10 pixels in: x = 200 gives 190 / 92
                // = 2.06, which is card 2; x = 5 gives -0.05, and the int cast truncates that
                // toward zero, so it becomes card 0.
                int card = (int)((x-10)/92);
                // Clamps taps past the fifth card; x = 480 gives 5.1, which becomes 5 and is then
                // capped to 4.
                if (card > 4 ) card =4;


                // Holds can change only while the game waits for the draw; taps in any other state
                // are ignored.
                if (gamelogic.gamestate == GameState.WDRAW_2) {
                    if (sound_enabled) som_hold.play();
                    gamelogic.SetHold(card);
                    handscreen.setHold(card);
                    updateLabels();
                    updateButtons();

                }

                // Returning false tells scene2d the listener does not want the matching touchUp or
                // drag events for this touch.
                return false;

            }


        });

        bt_cartas.setWidth(Assets.VIRTUAL_WIDTH);
        bt_cartas.setHeight(133);
        bt_cartas.setX(0);
        bt_cartas.setY(Assets.POS_CARD_Y);
        bt_cartas.setTouchable(Touchable.enabled);

        stage.addActor(bt_cartas);

        /***************************************************************************************************************/



        /**************************  pay table on the left side ********************************************/
        lbStylePayTableNormal = new Label.LabelStyle(); lbStylePayTableNormal.font = Assets.font14b; lbStylePayTableNormal.fontColor=Color.YELLOW;
        lbStylePayTableSelected = new Label.LabelStyle(); lbStylePayTableSelected.font = Assets.font14b; lbStylePayTableSelected.fontColor=Color.RED;

        // Columns 1 to 5 share the same position and right alignment because only one of them is
        // visible at a time.
        lbcolon0 = new Label("", lbStylePayTableNormal);    lbcolon0.setPosition(Assets.POS_PAYTABLE_COL0.x+5,Assets.POS_PAYTABLE_COL0.y);  lbcolon0.setAlignment(Align.left|Align.top); stage.addActor(lbcolon0);
        lbcolon1 = new Label("", lbStylePayTableNormal);    lbcolon1.setPosition(Assets.POS_PAYTABLE_COL1.x+5,Assets.POS_PAYTABLE_COL1.y);    lbcolon1.setAlignment(Align.right|Align.top); stage.addActor(lbcolon1);
        lbcolon2 = new Label("", lbStylePayTableNormal);    lbcolon2.setPosition(Assets.POS_PAYTABLE_COL1.x+5,Assets.POS_PAYTABLE_COL1.y);    lbcolon2.setAlignment(Align.right|Align.top); stage.addActor(lbcolon2);
        lbcolon3 = new Label("", lbStylePayTableNormal);    lbcolon3.setPosition(Assets.POS_PAYTABLE_COL1.x+5,Assets.POS_PAYTABLE_COL1.y);    lbcolon3.setAlignment(Align.right|Align.top); stage.addActor(lbcolon3);
        lbcolon4 = new Label("", lbStylePayTableNormal);    lbcolon4.setPosition(Assets.POS_PAYTABLE_COL1.x+5,Assets.POS_PAYTABLE_COL1.y);    lbcolon4.setAlignment(Align.right|Align.top); stage.addActor(lbcolon4);
        lbcolon5 = new Label("", lbStylePayTableNormal);    lbcolon5.setPosition(Assets.POS_PAYTABLE_COL1.x+5,Assets.POS_PAYTABLE_COL1.y);    lbcolon5.setAlignment(Align.right|Align.top); stage.addActor(lbcolon5);

        /*********************************************************************************************************/


        initLabels();
        updateLabels();


        initSound();



        // Used only in render, to draw the filled and outlined pay table boxes under the stage
        // actors.
        renderer = new ShapeRenderer();



    }




    /**
     * Draw starts hidden and takes the same position on screen as Deal; updateButtons shows one or
     * the other depending on the game state.
     */
    public void initButtons(){

        btSettings = new TextButton("MENU", Assets.lbStyleButtonsGray);
        btSettings.setPosition(Assets.POS_BT_SETTINGS.x,Assets.POS_BT_SETTINGS.y);
        btSettings.setWidth(Assets.BUTTON_WIDTH - 20);
        btSettings.setHeight(Assets.BUTTON_HEIGHT);
        stage.addActor(btSettings);


        btBetOne = new TextButton("BET\n1", Assets.lbStyleButtonsYellow);
        btBetOne.setPosition(Assets.POS_BT_BETONE.x - 30, Assets.POS_BT_BETONE.y);
        btBetOne.setWidth(Assets.BUTTON_WIDTH - 20);
        btBetOne.setHeight(Assets.BUTTON_HEIGHT);
        btBetOne.setBackground(Assets.skinBtGray.getDrawable("background"));
        stage.addActor(btBetOne);


        btDeal = new TextButton("DEAL", Assets.lbStyleButtonsYellow);
        btDeal.setPosition(Assets.POS_BT_BETMAX.x - 60, Assets.POS_BT_DEAL.y);
        btDeal.setWidth(Assets.BUTTON_WIDTH + 90);
        btDeal.setHeight(Assets.BUTTON_HEIGHT);
        btDeal.setBackground(Assets.skinBtYellow.getDrawable("background"));
        stage.addActor(btDeal);

        btDraw = new TextButton("DRAW", Assets.lbStyleButtonsYellow);
        btDraw.setPosition(Assets.POS_BT_BETMAX.x - 60, Assets.POS_BT_DRAW.y);
        btDraw.setWidth(Assets.BUTTON_WIDTH + 90);
        btDraw.setHeight(Assets.BUTTON_HEIGHT);
        btDraw.setBackground(Assets.skinBtYellow.getDrawable("background"));
        btDraw.setVisible(false);
        stage.addActor(btDraw);

        btBetMax = new TextButton("MAX\nBET", Assets.lbStyleButtonsYellow);
        btBetMax.setPosition(Assets.POS_BT_DEAL.x + 20, Assets.POS_BT_BETMAX.y);
        btBetMax.setWidth(Assets.BUTTON_WIDTH - 20);
        btBetMax.setHeight(Assets.BUTTON_HEIGHT);
        btBetMax.setBackground(Assets.skinBtGray.getDrawable("background"));
        stage.addActor(btBetMax);


    }

    public void initLabels(){


        Label.LabelStyle lbStyleInfo = new Label.LabelStyle(); lbStyleInfo.font = Assets.font20b;

        // A nine-patch with all borders at 0 stretches the whole blue image, so it fills the
        // status label's background.
        Skin skin = new Skin(); skin.add("background",new NinePatch( new  Texture("data/images/blue.png"),0,0,0,0));

        Label.LabelStyle lbStyleStatus = new Label.LabelStyle(); lbStyleStatus.font = Assets.fontStatus; lbStyleStatus.background = skin.getDrawable("background");


        Label.LabelStyle lbStyleMaxPaidText = new Label.LabelStyle();lbStyleMaxPaidText.font = Assets.font14b;lbStyleMaxPaidText.fontColor = Color.WHITE;
        Label lbMaxPaidText = new Label("WITH MAX COINS PLAYED",lbStyleMaxPaidText);lbMaxPaidText.setAlignment(Align.center);
        // The caption and the numbers next to it are placed at fixed offsets below the logo's Y.
        lbMaxPaidText.setPosition(240,logo.getY()-60); lbMaxPaidText.setWidth(240);stage.addActor(lbMaxPaidText);

        Label.LabelStyle lbStyleMaxPaid = new Label.LabelStyle();lbStyleMaxPaid.font = Assets.font40b;lbStyleMaxPaid.fontColor = Color.WHITE;
        lbMaxPaid = new Label("",lbStyleMaxPaid);lbMaxPaid.setAlignment(Align.left);
        lbMaxPaid.setPosition(280,logo.getY()-20); stage.addActor(lbMaxPaid);

        lbCoins = new Label("Coins",lbStyleMaxPaidText);lbCoins.setAlignment(Align.left);
        lbCoins.setPosition(400,logo.getY()-40); stage.addActor(lbCoins);

        Label.LabelStyle lbStyleMachineName = new Label.LabelStyle();lbStyleMachineName.font = Assets.font20b;
        lbMachineName = new Label("",lbStyleMachineName);
        lbMachineName.setPosition(Assets.POS_MACHINE_NAME.x,Assets.POS_MACHINE_NAME.y);
        lbMachineName.setWidth(460);lbMachineName.setAlignment(Align.center);stage.addActor(lbMachineName);


        // Starts with the play text; updateButtons replaces it with the begin text whenever the
        // state is INIT_0.
        lbStatus = new LableWithBlink(Assets.TEXT_PLAY,lbStyleStatus);
        lbStatus.setPosition(Assets.POS_STATUS.x,Assets.POS_STATUS.y);
        lbStatus.setWidth(340); lbStatus.setAlignment(Align.center);

        stage.addActor(lbStatus);

        lbBetValue = new LabelWithPrefix(Assets.TEXT_LABEL_BET,String.valueOf(bet),lbStyleInfo);
        lbBetValue.setPosition(Assets.POS_LABEL_BET.x,Assets.POS_LABEL_BET.y); lbBetValue.setAlignment(Align.center);
        stage.addActor(lbBetValue);

        lbCreditsValue = new LabelWithPrefix(Assets.TEXT_LABEL_CREDIT,String.valueOf(game.getCredits_machine()),lbStyleInfo);

        lbCreditsValue.setPosition(Assets.POS_LABEL_CREDIT.x,Assets.POS_LABEL_CREDIT.y); lbCreditsValue.setAlignment(Align.right);
        stage.addActor(lbCreditsValue);

        lbPaidValue = new LabelWithPrefix(Assets.TEXT_LABEL_WIN,"0",lbStyleInfo);
        lbPaidValue.setPosition(Assets.POS_LABEL_WIN.x,Assets.POS_LABEL_WIN.y); lbPaidValue.setAlignment(Align.left);
        stage.addActor(lbPaidValue);

        lbHandName = new Label("",lbStyleMachineName);
        lbHandName.setPosition(Assets.POS_SDOUBLE_HAND.x,Assets.POS_SDOUBLE_HAND.y-30); lbHandName.setWidth(440);lbHandName.setAlignment(Align.center);
        lbHandName.setColor(Color.YELLOW);
        stage.addActor(lbHandName);

    }


    /**
     * Needs at least six lists from the machine: list 0 fills the left column and lists 1 to 5
     * fill the per-bet columns, so fewer lists would throw on get.
     */
    public void updatePayTableMain(){


        //first update the pay table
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
     * When the credits cannot cover the bet, for example 3 credits with a bet of 5, it opens the
     * bank screen and nothing is charged or dealt.
     */
    public void deal(){



        if (game.getCredits_machine() < bet){

            game.setNewScreen(game.screenBank);
            return;
        }

        if (sound_enabled) som_dar_cartas.play();
        // Hidden scene2d actors receive no touches, so hiding the buttons keeps Deal, Draw and the
        // bet buttons from being pressed during the animation; the MENU button is not hidden.
        hideAllButtons();

        lbHandName.setText("");
        lbStatus.setVisible(false);

        // Credits are taken before the cards are dealt, and dealAnimIsOver adds the same bet to
        // the stats once the animation ends.
        game.updateCredits(bet*-1);
        gamelogic.deal();

        //first clean up the paid field
        paid = 0;
        // paid is reset before the cards go out so the win label reads 0 for the new hand the next
        // time updateLabels runs.
        handscreen.updateCardsDeal(gamelogic.getHand());



    }

    /**
     * Deals replacements for the cards that are not held; the payout is settled only in
     * drawAnimIsOver, after the draw animation ends.
     */
    public void draw(){

        hideAllButtons();


        gamelogic.draw();
        handscreen.updateCardsDraw(gamelogic.getHand());

    }

    protected Preferences getPrefs () {
        return Gdx.app.getPreferences(MainGdxGame.PREFS_NAME);
    }



    @Override
    public void dispose() {

        stage.dispose();
        renderer.dispose();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres each camera on the new viewport, keeping the virtual layout in the
        // middle of the window.
        stage.getViewport().update(width, height, true);
        viewport.update(width, height, true);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    //init the sounds
    public void initSound(){



        som_dar_cartas = Gdx.audio.newSound(Gdx.files.internal("data/sounds/dar_cartas.ogg"));
        som_ganhar     = Gdx.audio.newSound(Gdx.files.internal("data/sounds/win.ogg"));
        som_hold       = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hold.ogg"));
        som_bet1       = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sb_coin.ogg"));
        som_bet5       = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sb_coin3.ogg"));


    }

    /**
     * Besides refreshing the text, this also persists the credits on Android each time it runs, so
     * every call acts as a save point.
     */
    public void updateLabels(){


        lbBetValue.UpdateText(String.valueOf(bet));
        lbCreditsValue.UpdateText(String.valueOf(game.getCredits_machine()));
        lbPaidValue.UpdateText(String.valueOf(paid));

        // Shows the pay table column that matches the current bet; a bet outside 1 to 5 matches no
        // case and leaves the visibility unchanged.
        switch (bet) {
            case 1:
                lbcolon1.setVisible(true);
                lbcolon2.setVisible(false);
                lbcolon3.setVisible(false);
                lbcolon4.setVisible(false);
                lbcolon5.setVisible(false);
                break;
            case 2:
                lbcolon1.setVisible(false);
                lbcolon2.setVisible(true);
                lbcolon3.setVisible(false);
                lbcolon4.setVisible(false);
                lbcolon5.setVisible(false);
                break;
            case 3:
                lbcolon1.setVisible(false);
                lbcolon2.setVisible(false);
                lbcolon3.setVisible(true);
                lbcolon4.setVisible(false);
                lbcolon5.setVisible(false);
                break;
            case 4:
                lbcolon1.setVisible(false);
                lbcolon2.setVisible(false);
                lbcolon3.setVisible(false);
                lbcolon4.setVisible(true);
                lbcolon5.setVisible(false);
                break;
            case 5:
                lbcolon1.setVisible(false);
                lbcolon2.setVisible(false);
                lbcolon3.setVisible(false);
                lbcolon4.setVisible(false);
                lbcolon5.setVisible(true);
                break;

        }


        if (Gdx.app.getType() == Application.ApplicationType.Android ){
            game.handler.saveCredits(game.machine_name,game.getCredits_machine());
        }


        //store the new maximum credits
        if ( game.getCredits_machine() > max_credits){
            max_credits =  game.getCredits_machine();
            if (Gdx.app.getType() == Application.ApplicationType.Android ){
                game.handler.saveMaxCredits(game.getCredits_machine());
            }

        }

    }

    public void hideAllButtons(){
        btBetOne.setVisible(false);
        btBetMax.setVisible(false);
        btDeal.setVisible(false);
        btDraw.setVisible(false);


    }

    /**
     * Maps the game state to the controls: INIT_0 and WDEAL_1 offer betting and Deal, WDRAW_2
     * offers only Draw, and DOUBLEASK_3 hides everything; any other state leaves them unchanged.
     */
    public void updateButtons(){

        if(gamelogic.gamestate == GameState.INIT_0){

            btBetOne.setVisible(true);
            btBetMax.setVisible(true);
            btDeal.setVisible(true);
            btDraw.setVisible(false);
            lbStatus.setVisible(true);
            // Only the initial state resets the status text; WDEAL_1 keeps whatever text the label
            // already holds.
            lbStatus.setText(Assets.TEXT_BEGIN);

        }else if (gamelogic.gamestate == GameState.WDEAL_1){

            btBetOne.setVisible(true);
            btBetMax.setVisible(true);
            btDeal.setVisible(true);
            btDraw.setVisible(false);
            lbStatus.setVisible(true);

        }else if (gamelogic.gamestate == GameState.WDRAW_2){

            btBetOne.setVisible(false);
            btBetMax.setVisible(false);
            btDeal.setVisible(false);
            btDraw.setVisible(true);
            lbStatus.setVisible(false);


        }else if (gamelogic.gamestate == GameState.DOUBLEASK_3){

            btBetOne.setVisible(false);
            btBetMax.setVisible(false);
            btDeal.setVisible(false);
            btDraw.setVisible(false);
            lbStatus.setVisible(false);


        }
    }



    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.192f, 0.376f, 0.941f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // The credit label's width changes with its text, so it is right-aligned again every
        // frame, 10 pixels from the right edge.
        lbCreditsValue.setX(Assets.VIRTUAL_WIDTH - 10 - lbCreditsValue.getWidth());

        renderer.setProjectionMatrix(stage.getCamera().combined);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        renderer.setColor( 0f,0f,0.5f,1);
        // The negative height draws the box downward from the column top, covering the full pay
        // table.
        renderer.rect(Assets.POS_PAYTABLE_COL0.x, Assets.POS_Y_VALUE_COLS,Assets.POS_DISTANCE_BETWEEN_COLS*3-10,paytable_heigth*-1);
        renderer.setColor(Color.BLACK);
        renderer.rect(logo.getX(),logo.getY(),logo.getWidth(),paytable_heigth*-1+logo.getHeight());
        renderer.setColor(Color.RED);
        renderer.end();
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.setColor(Color.YELLOW);
        renderer.rect(Assets.POS_PAYTABLE_COL0.x, Assets.POS_Y_VALUE_COLS,Assets.POS_DISTANCE_BETWEEN_COLS*3-10,paytable_heigth*-1);
        // This outline marks the single per-bet column, which sits 40 pixels left of column 1's
        // label position.
        renderer.rect(Assets.POS_PAYTABLE_COL1.x-40, Assets.POS_Y_VALUE_COLS,Assets.POS_DISTANCE_BETWEEN_COLS,paytable_heigth*-1);
        renderer.end();

        game.batch.begin();
        // The step is capped at 1/30 s, so a long frame, for example 0.5 s after a stall, advances
        // actions by only about 0.033 s.
        stage.act(Math.min(delta, 1/30f));
        stage.draw();
        game.batch.end();
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // Settings are re-read from preferences each time the screen is shown, which overrides any
        // value set through setSound, setAutoHold or setDouble earlier.
        sound_enabled = game.prefs.getBoolean("sound",true);
        auto_hold = game.prefs.getBoolean("autohold",false);
        // gamelogic must already exist here; the constructor creates it through InitMachine before
        // show can run.
        gamelogic.auto_hold = auto_hold;
        double_up = game.prefs.getBoolean("doubleup",true);
        game.loadStats(1);

        //need to reInit payoff  game machine is changed
        if (game.machineHaveChanged){

            InitMachine();
            updateButtons();
            logoStyle.up =    new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
            logoStyle.down =  new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M"+game.machine_number));
            logoStyle.over =  new TextureRegionDrawable(Assets.ListaGamesTexturas.get("M" + game.machine_number));
            logo.setStyle(logoStyle);
        }

        // The big number shows the max-coins payout of the first payline; an empty pay table would
        // make firstElement throw.
        Payline firstPayline = game.machine.getPayoffTable().firstElement();
        int maxPaid = firstPayline.getMultipleMax();

        lbMaxPaid.setText(String.valueOf(maxPaid));

        // Places the Coins caption 120 pixels past the right end of the number, so it moves as the
        // number gets wider.
        lbCoins.setX(lbMaxPaid.getX()+lbMaxPaid.getWidth()+120);


        updatePayTableMain();
        updateLabels();



    }

    /**
     * Also clears machineHaveChanged, so show rebuilds only once per change; the new GameLogic
     * takes auto-hold from preferences, and any hand in progress is dropped.
     */
    public void InitMachine(){
        game.machineHaveChanged = false;
        payofftable = game.machine.getPayoffTable();
        gamelogic = new GameLogic(game.machine,game.prefs.getBoolean("autohold",false));
        // 19 pixels is the row height for each payline in the drawn pay table boxes.
        paytable_heigth=game.machine.getPayoffTable().size()*19;
        gamelogic.gamestate = GameState.INIT_0;
    }

    @Override
    public void hide() {
        //NEED TO SAVE STATS
        game.saveStats(1);

    }

    public void setSound(boolean sound) {
        this.sound_enabled = sound;
    }

    public void setAutoHold(boolean _auto_hold) {
        this.auto_hold = _auto_hold;
    }
    public void setDouble(boolean _double_up) {
        this.double_up  = _double_up;
    }

    public void setTipo_carta(int _tipo_carta){
        this.tipo_carta = _tipo_carta;
    }
    public void setMax_credits(int _max_credits){
        this.max_credits = _max_credits;
    }


    /**
     * A game is counted when the deal animation finishes. numGames goes on from the stored total
     * and is written and flushed every time, so the count survives the app being killed.
     */
    @Override
    public void dealAnimIsOver() {
        game.stats_num_games++;
        // The stats count the bet when the hand has been dealt, matching the credits already taken
        // in deal.
        game.stats_credits_bet = game.stats_credits_bet + bet;
        updateButtons();
        updateLabels();
        // Reads the stored count, not the field, so the number keeps going across launches and
        // screens.
        numGames = getPrefs().getInteger("numgames",0) + 1;
        getPrefs().putInteger("numgames",numGames);
        getPrefs().flush();
        if (Gdx.app.getType() == Application.ApplicationType.Android ){
            game.handler.sendNumGames(numGames);
        }
        // Shows the name GameLogic gives the hand as dealt, before any holds or draw.
        lbHandName.setText(gamelogic.getHandName());
    }

    @Override
    public void drawAnimIsOver() {
        // A negative index means the final hand matches no payline, so nothing is paid.
        int payLine = gamelogic.getPayoffindex();
        if (payLine >= 0){

            if (sound_enabled) som_ganhar.play();



            Payline p = payofftable.get(gamelogic.getPayoffindex());
            paid=0;

            game.cards = gamelogic.getHand();

            // Max bet pays the payline's own max-coins figure instead of scaling: multiple 2 with
            // bet 3 pays 6, while bet 5 pays getMultipleMax.
            if (bet == BET_MAX)
                game.paidTmp = p.getMultipleMax();
            else
                game.paidTmp = p.getMultiple()*bet;

            lbHandName.setText(p.getName());
            game.HandName = p.getName();

            // With double-up on, the win goes to ScreenDoubleUp through game.paidTmp, and this
            // screen adds no credits and no win stats, so paid stays 0.
            if (double_up == true){


                ScreenDoubleUp sd = new ScreenDoubleUp(game,gamelogic);
                game.setScreen(sd);


            }else{

                //restante valor ganho
                paid = game.paidTmp;
                // Without double-up the win is credited at once and counted in the win stats.
                game.updateCredits(paid);

                game.stats_num_wins++;
                game.stats_credits_wins = game.stats_credits_wins + paid;

            }



        }else{

            lbHandName.setText("");
        }

        // Runs in every case, win or loss, so the button state returns to whatever GameLogic
        // reports after the draw.
        updateLabels();
        updateButtons();


    }

    @Override
    public void doubleAnimIsOver() {

    }

    @Override
    public void doubleChoseAnimIsOver() {

    }
}
