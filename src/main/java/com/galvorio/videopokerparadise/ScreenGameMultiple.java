/*
 * Runs a three-hand draw poker table: hand 1 is dealt face up, any card held in hand 1 is copied
 * into hands 2 and 3, and each hand draws its replacements from its own shuffled deck. Touches go
 * from update to the handler for the current game_state. SetGameState stores the new state and
 * runs its entry work, such as charging the stake, crediting a win or moving straight on to
 * another state. deal runs twice in each round: while handCards1 is null it deals, and otherwise
 * it draws, scores the three hands and clears them. present redraws every frame from the card
 * panels and text caches that these steps leave behind, while pause and init_prefs keep the
 * credits and per-game statistics in Preferences.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.galvorio.poker.Card;
import com.galvorio.poker.Deck;
import com.galvorio.poker.Machine;
import com.galvorio.poker.Machines;
import com.galvorio.poker.Payoff;
import com.galvorio.poker.PokerHands;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

/**
 * All coordinates below use one 320 by 480 space with its origin at the bottom left, shared by
 * guiCam, the batch projection and the stage viewport.
 */
public class ScreenGameMultiple extends Screen {
    /**
     * Rank letters in the order the card sheet's columns are cut: index 0 is the ace, index 1 the
     * deuce and index 9 the ten.
     */
    public static final String RANK_STRING = "A23456789TJQK";
    /**
     * Suit letters in the order of the sheet's rows, so row 1 of cartas.png holds the diamonds.
     */
    public static final String SUIT_STRING = "SDHC";
    /**
     * Size of one cell in the card sheets. Half the height, 46 by integer division, sets the touch
     * band around POSY_CARD.
     */
    public static final int CARD_HEIGHT = 93;
    public static final int CARD_WIDTH = 62;

    OrthographicCamera guiCam;
    SpriteBatch batch;
    Vector3 touchPoint;

    // Stats
    public int stats_num_wins = 0;
    public int stats_credits_wins = 0;
    public int stats_credits_bet = 0;
    public int stats_num_games = 0;
    public boolean double_up = false;
    public boolean sound_on = true;
    public boolean rotate3d = true;

    /**
     * Pending double-up prize. It is set from paid when the offer opens, doubled on each accepted
     * round and added to credits on collect.
     */
    int double_value = 0;
    /**
     * Lowest column that vira_cartas finds not held, or -1 when every column is held.
     */
    int a_rodar_cartas = -1;
    int rotacao_cartas = 0;
    int tempo_rotacao = 0;
    /**
     * Nothing here changes this, so every tap first clears Show_Paytable, the flag that present
     * reads.
     */
    boolean show_paytable = true;
    static final int TEMPO_ROTACAO3D = 6;

    /**
     * One Preferences store. The balance uses the plain key "credits", while statistics keys start
     * with typeOfGame_compact.
     */
    Preferences prefs = Gdx.app.getPreferences("Preferences");
    /**
     * Balance in coins. The stake is taken when cards are dealt, and winnings are added when a
     * round or a double-up is collected.
     */
    private int credits = 1000;
    /**
     * Total won by the last draw over all three hands, or the collected double-up amount. It is
     * reset to 0 on every deal.
     */
    private int paid = 0;
    static int[] Array_bet_coins;
    static int pos_array_bet_coins = 0;
    /**
     * Hand 1's five cards. The field is null between rounds, which is how deal tells a fresh deal
     * from a draw.
     */
    private Card[] handCards1 = null;
    private Card[] handCards2 = null;
    private Card[] handCards3 = null;
    /**
     * Coins per hand, from 1 to 5. The stake taken from credits is this value times numero_maos.
     */
    private int bet_coins = 1;
    private boolean won = false;
    /**
     * Card images keyed by rank and suit letters such as "QH". It also holds "W", "B" for the card
     * back, and "T0" to "T3" for the plain deuces.
     */
    private HashMap<String, TextureRegion> ListaCartasTexturas;
    /**
     * Card images in the slot order of Card.index, so a dealt card finds its picture by its index.
     */
    private TextureRegion[] ListaTexturas;
    private Mesh mesh_fundo;
    private Mesh mesh_fundo_texto1;
    private Mesh mesh_fundo_texto2;
    private Mesh mesh_fundo_texto3;
    private Mesh[] mesh_linhas;
    static final int POSY_TITLE = 476;
    static final int POSY_STATS = 138;
    /**
     * Vertical centre of row 1: POSY_LINHA1, 180, plus half of CARD_HEIGHT, 46, gives 226.
     */
    public static int POSY_CARD = 226;
    static final int POS_Y_VALOR = 168;
    static final int POS_Y_LABEL = 180;
    /**
     * Bottom edge of each card row, with its result text 25 pixels higher. The rows sit 93 apart,
     * one card height.
     */
    static final int POSY_LINHA1 = 180, POSY_TEXT_LINHA1 = POSY_LINHA1 + 25;
    static final int POSY_LINHA2 = 273, POSY_TEXT_LINHA2 = POSY_LINHA2 + 25;
    static final int POSY_LINHA3 = 366, POSY_TEXT_LINHA3 = POSY_LINHA3 + 25;
    Vector2 textPosition = new Vector2(100, 100);
    Vector2 textDirection = new Vector2(1, 1);
    /**
     * Images shown in each row's five columns. At held positions, rows 2 and 3 keep hand 1's
     * images, so those columns show the same card in every hand.
     */
    private CardTexture[] cardPanels1 = new CardTexture[5];
    private CardTexture[] cardPanels2 = new CardTexture[5];
    private CardTexture[] cardPanels3 = new CardTexture[5];

    private CardTexture region;
    int rotate = 0;

    /**
     * Current GAME_ constant. SetGameState sets it, except that present moves GAME_BEGIN to
     * GAME_WAIT_DEAL directly.
     */
    int game_state = GAME_BEGIN;
    String typeOfGame = "Deuces Deluxe";
    String typeOfGame_compact = "DeucesDeluxe";
    /**
     * Paytable columns, built once in the constructor as newline-joined lines: the hand names, the
     * payouts for 1 to 4 coins, then the maximum-coin payout.
     */
    String coluna1 = "";
    String coluna2 = "";
    String coluna3 = "";
    String coluna4 = "";
    String coluna5 = "";
    String coluna6 = "";
    float game_color;
    boolean iswild;

    /**
     * The constructor sets this to 3 before anything reads it.
     */
    int numero_maos = 1;


    static final int CARTAS_A_VIRAR = 0;
    static final int CARTAS_A_MOSTRAR = 0;
    // Text fields updated by actualiza_texto
    static final int TEXT_STATUS = 0;
    static final int TEXT_BET = 1;
    static final int TEXT_PAYOUT = 2;
    static final int TEXT_CREDITS = 3;
    static final int TEXT_PAYOUT_DESC = 4;
    static final int TEXT_PAYOUT_VALOR = 5;
    static final int TEXT_PAYOUT_MAX = 6;
    static final int TEXT_STATUS_LINHA1 = 7;
    static final int TEXT_STATUS_LINHA2 = 8;
    static final int TEXT_STATUS_LINHA3 = 9;
    // Game states
    static final int GAME_BEGIN = 0;
    static final int GAME_WAIT_DEAL = 1;
    static final int GAME_WAIT_DRAW = 2;
    static final int GAME_WAIT_DOUBLE_YES_NO = 3;
    static final int GAME_DOUBLE_WAIT_CHOOSE_CARD = 4;
    static final int GAME_DOUBLE_WAIT_WIN = 5;
    static final int GAME_DOUBLE_WAIT_LOSE = 6;
    static final int GAME_DOUBLE_STOP = 7;
    static final int GAME_DOUBLE_CONTINUE = 8;
    static final int GAME_PAUSE = 10;
    static final int GAME_OPTIONS = 11;
    static final int GAME_NO_MONEY = 12;
    static final int GAME_SHOW_PAYTABLE = 13;
    static final int GAME_WIN = 20;
    static final int GAME_LOSE = 21;
    static final String str_tap_to_play = "TAP ANYWHERE TO HIDE";

    //GRAPHICS
    BitmapFont font;
    BitmapFont font_hold;
    BitmapFontCache[] List_Held;
    BitmapFontCache txt_bet;
    BitmapFontCache txt_status_linha;
    BitmapFontCache txt_payout;
    BitmapFontCache txt_credits;
    BitmapFontCache txt_pay_coluna1;
    BitmapFontCache txt_pay_coluna2;
    BitmapFontCache txt_pay_coluna3;
    BitmapFontCache txt_pay_coluna4;
    BitmapFontCache txt_pay_coluna5;
    BitmapFontCache txt_pay_coluna6;
    BitmapFontCache txt_label_bet;
    BitmapFontCache txt_label_payout;
    BitmapFontCache txt_label_credits;
    BitmapFontCache txt_paytable;
    BitmapFontCache txt_tap_to_play;
    public BitmapFontCache[] PayoffArray;
    public BitmapFontCache[] PayoffArray_valor_str_bet;
    Vector payofftable;
    BitmapFontCache txt_titulo_jogo;
    BitmapFontCache txt_linha1;
    BitmapFontCache txt_linha2;
    BitmapFontCache txt_linha3;
    public String[] PayoffArray_str;
    public int[] PayoffArray_valor_int;
    public int[] PayoffArray_valor_int_bet;
    BitmapFontCache txt_MaxPayout;
    BitmapFontCache txt_LabelCoins;
    BitmapFontCache txt_LabelWithMaxCoins;
    String str_paytable;
    Stage stage;
    Image bt_paytable;

    SButton logo;

    Machine machine;
    Machines machines;
    Deck deck1;
    Deck deck2;
    Deck deck3;

    /**
     * Decides whether present draws the paytable overlay. It starts true, a tap clears it, and the
     * stage's paytable button sets it again.
     */
    Boolean Show_Paytable = true;

    /**
     * The steps run in order of need: init_prefs needs typeOfGame_compact, init_cartas needs the
     * "B" back image that init_cards stores, and init_text needs the coluna strings filled by the
     * payoff loop.
     */
    public ScreenGameMultiple(Game game, String gameType) {
        super(game);
        this.numero_maos = 3;
        this.typeOfGame = gameType;
        // Prefix for the statistics keys: spaces are dropped and the hand count added, so "Deuces
        // Deluxe" gives "DeucesDeluxe3".
        this.typeOfGame_compact = gameType.replace(" ", "") + numero_maos;
        init_prefs();
        // A 320 by 480 camera centred at (160, 240) unprojects touches into the same bottom-left
        // space the batch draws in.
        this.guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        Assets.bt_menu.setY(125);

        batch = new SpriteBatch();
        batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, 320, 480));

        touchPoint = new Vector3();

        Array_bet_coins = new int[6];
        Array_bet_coins[0] = 1;
        Array_bet_coins[1] = 5;
        Array_bet_coins[2] = 10;
        Array_bet_coins[3] = 20;
        Array_bet_coins[4] = 50;
        Array_bet_coins[5] = 100;


        // Machine definitions are read from machines.txt, and a load error is only printed.
        try {
            machines = new Machines(new InputStreamReader(Assets.getGameFile("machines.txt")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks up the machine by its display name. Its deck size, wild count and payoff table
        // drive the setup below.
        machine = (Machine) machines.get(typeOfGame);
        init_cards(machine);


        //Inicia a tabela de pagamento
        payofftable = machine.getPayoffTable();
        PayoffArray = new BitmapFontCache[payofftable.size()];
        PayoffArray_valor_str_bet = new BitmapFontCache[payofftable.size()];
        PayoffArray_str = new String[payofftable.size()];
        PayoffArray_valor_int = new int[payofftable.size()];
        PayoffArray_valor_int_bet = new int[payofftable.size()];
        str_paytable = "";
        // Each payoff row is placed 15 pixels below the one before, from y 470 down, and adds one
        // line to each of the six paytable columns. Columns 2 to 5 hold the base multiple times 1
        // to 4, so a multiple of 50 reads 50, 100, 150 and 200.
        for (int i = 0; i < payofftable.size(); i++) {
            Payoff payoof = (Payoff) payofftable.get(i);
            PayoffArray_str[i] = payoof.getName();
            PayoffArray[i] = new BitmapFontCache(Assets.font_payout);
            PayoffArray_valor_str_bet[i] = new BitmapFontCache(Assets.font_payout);
            PayoffArray[i].setText(payoof.getName(), 5, 470 - (i * 15));
            PayoffArray_valor_int[i] = payoof.getMultiple();
            PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int[i]), 120, 470 - (i * 15));

            coluna1 += payoof.getName() + "\n";
            coluna2 += PayoffArray_valor_int[i] + "\n";
            coluna3 += (PayoffArray_valor_int[i] * 2) + "\n";
            coluna4 += (PayoffArray_valor_int[i] * 3) + "\n";
            coluna5 += (PayoffArray_valor_int[i] * 4) + "\n";
            coluna6 += payoof.getMultipleMax() + "\n";
        }
        updatePayoutTable();
        font = new BitmapFont();
        font.setColor(Color.WHITE);
        font_hold = new BitmapFont();
        font_hold.setColor(Color.GREEN);

        touchPoint = new Vector3(0, 0, 0);
        init_graphics();
        init_cartas();
        init_text();
        updatePayoutTable();
        List_Held = new BitmapFontCache[5];
        SetGameState(GAME_BEGIN);


        //Cria o STAGE
        stage = new Stage(new StretchViewport(320, 480));
        bt_paytable = new Image(new TextureRegion(Assets.texture_buttons, 320, 420, 120, 20));
        // Reopens the paytable. Returning false leaves the touch unclaimed, so this listener gets
        // no touchUp or drag events for it.
        bt_paytable.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Show_Paytable = true;

                return false;
            }
        });
        bt_paytable.setX(200);
        bt_paytable.setY(460);

        stage.addActor(bt_paytable);
    }
    //======================================================================
    // UPDATE
    //======================================================================

    @Override
    public void update(float deltaTime) {
        // Acts only on the frame in which a touch starts, and states with no case here ignore
        // taps.
        if (Gdx.input.justTouched()) {
            if (show_paytable) {
                // The overlay is hidden before the stage sees the touch, so a tap on the paytable
                // button hides it and then reopens it, leaving it shown.
                Show_Paytable = false;
            }


            // The stage turns the touch into stage coordinates, hits the actor and sends it touchDown.
            stage.touchDown(Gdx.input.getX(), Gdx.input.getY(), 0, 0);


            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            switch (game_state) {
                case GAME_BEGIN:
                    SetGameState(GAME_WAIT_DEAL);
                    break;
                case GAME_WAIT_DEAL:
                    // Below one coin a hand, a tap goes to the game-over state instead of dealing.
                    if (credits < numero_maos) {
                        SetGameState(GAME_NO_MONEY);
                    } else waitForDeal();
                    break;
                case GAME_WAIT_DRAW:
                    waitForDraw();
                    break;
                case GAME_WAIT_DOUBLE_YES_NO:
                    waitForDouble();
                    break;
                case GAME_DOUBLE_WAIT_CHOOSE_CARD:
                    waitForDoubleChoose();
                    break;
                case GAME_DOUBLE_WAIT_WIN:
                    waitForCollect();
                    break;
                case GAME_PAUSE:
                    showPause();
                    break;
                case GAME_OPTIONS:
                    show_options();
                    break;
                case GAME_NO_MONEY:
                    show_GameOver();
                    break;
                case GAME_SHOW_PAYTABLE:
                    SetGameState(GAME_BEGIN);
                    break;
            }
        }
    }

    /**
     * Handles the betting step. justTouched is still true within the same frame, so this check
     * passes when update calls it.
     */
    public void waitForDeal() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // A stake (bet x hands) above the credits left is not dealt; BET ONE lowers it.
            if (Assets.bt_draw.inBounds(touchPoint.x, touchPoint.y) && bet_coins * numero_maos <= credits) {
                SetGameState(GAME_WAIT_DRAW);
            } else if (Assets.bt_one.inBounds(touchPoint.x, touchPoint.y)) {
                // BET ONE cycles through 1, 2, 3, 4 and 5, then back to 1.
                if (bet_coins == 5) bet_coins = 0;
                bet_coins++;
                // actualiza_ganhos, called next, overwrites the BET field with the total stake, so
                // 2 coins on three hands shows 6.
                actualiza_texto(TEXT_BET, String.valueOf(bet_coins));
                actualiza_ganhos();
                updatePayoutTable();
            } else if (Assets.bt_max.inBounds(touchPoint.x, touchPoint.y)) {
                // Max bet is 5 coins per hand. At 5, updatePayoutTable switches every row to its
                // maximum-coin payout.
                bet_coins = 5;
                actualiza_texto(TEXT_BET, String.valueOf(bet_coins));
                updatePayoutTable();
                actualiza_ganhos();
            } else if (Assets.bt_menu.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_PAUSE);
            }
        }
    }

    /**
     * The draw button draws replacement cards and scores the round. A tap in row 1 calls setHold
     * on that column and copies its hold state into rows 2 and 3.
     */
    public void waitForDraw() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_draw.inBounds(touchPoint.x, touchPoint.y)) {
                deal();
            } else {
                // The loop counter is unused. The body runs once and leaves by break when the tap
                // hits the row.
                for (int i = 0; i < 5; i++) {
                    // The card hit band is POSY_CARD ± CARD_HEIGHT/2 using integer division, so y
                    // must fall strictly between 180 and 272, the first row.
                    if (touchPoint.y < POSY_CARD + CARD_HEIGHT / 2 && touchPoint.y > POSY_CARD - CARD_HEIGHT / 2) {
                        // Columns are treated as 64 pixels wide from x 0, so x 130 gives column 2,
                        // while the cards are drawn 60 apart starting at x 10.
                        int card = ((int) touchPoint.x / 64);
                        cardPanels1[card].setHold();

                        // A held card turns face up in rows 2 and 3, which carry hand 1's images
                        // since the deal. Releasing it turns those two back face down.
                        if (cardPanels1[card].hold) {
                            cardPanels2[card].set_frente();
                            cardPanels3[card].set_frente();
                        } else {
                            cardPanels2[card].set_costas();
                            cardPanels3[card].set_costas();
                        }

                        if (sound_on) Assets.som_hold.play();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Answers the double-up offer: yes doubles the pending prize and deals the guessing hand, and
     * no banks the prize.
     */
    public void waitForDouble() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_yes.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_DOUBLE_CONTINUE);
            } else if (Assets.bt_no.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_DOUBLE_STOP);
            }
        }
    }

    /**
     * The player picks one of the four face-down cards to beat the face-up card in column 0, and a
     * tie counts as a win.
     */
    public void waitForDoubleChoose() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            for (int i = 0; i < 5; i++) {
                if (touchPoint.y < POSY_CARD + CARD_HEIGHT / 2 && touchPoint.y > POSY_CARD - CARD_HEIGHT / 2) {
                    int card = ((int) touchPoint.x / 64);
                    // A tap on column 0, the face-up card, changes nothing.
                    if (card != 0) {
                        // double_up cleared every hold. This turns the chosen card face up and
                        // calls setHold on it and on column 0, so vira_cartas, which turns down
                        // each card not held, leaves just those two showing.
                        cardPanels1[card].set_frente();
                        cardPanels1[card].setHold();
                        cardPanels1[0].setHold();
                        vira_cartas();
                        if (EscolhidoDoubleMaior(handCards1[card].toString(), handCards1[0].toString())) {
                            SetGameState(GAME_DOUBLE_WAIT_WIN);
                        } else SetGameState(GAME_DOUBLE_WAIT_LOSE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * After a won guess, double-up risks the doubled prize again and collect banks it.
     */
    public void waitForCollect() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_doubleup.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_DOUBLE_CONTINUE);
            } else if (Assets.bt_collect.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_DOUBLE_STOP);
            }
        }
    }

    /**
     * The stats button runs pause first, so the saved statistics are current when ScreenStats
     * opens. It is a separate if, so the other buttons are still tested on the same tap.
     */
    public void showPause() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_m_stats.inBounds(touchPoint.x, touchPoint.y)) {
                pause();
                game.setScreen(new ScreenStats(game, typeOfGame, numero_maos));
            }
            if (Assets.bt_m_options.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_OPTIONS);
            } else if (Assets.bt_m_changegame.inBounds(touchPoint.x, touchPoint.y)) {
                game.setScreen(new ScreenGames(game));
            } else if (Assets.bt_m_backgame.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_WAIT_DEAL);
            } else if (Assets.bt_m_exit.inBounds(touchPoint.x, touchPoint.y)) {
                Gdx.app.exit();
            }
        }
    }

    /**
     * Each toggle flips its flag and flushes it at once. The tests are separate ifs, not else-if.
     */
    public void show_options() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_op_doubleon.inBounds(touchPoint.x, touchPoint.y)) {
                if (double_up) double_up = false;
                else double_up = true;
                prefs.putBoolean("doubleup", double_up);
                prefs.flush();
            }
            if (Assets.bt_op_soundon.inBounds(touchPoint.x, touchPoint.y)) {
                if (sound_on) sound_on = false;
                else sound_on = true;
                prefs.putBoolean("soundon", sound_on);
                prefs.flush();
            }
            if (Assets.bt_op_rotate3don.inBounds(touchPoint.x, touchPoint.y)) {
                if (rotate3d) rotate3d = false;
                else rotate3d = true;
                prefs.putBoolean("rotate3d", rotate3d);
                prefs.flush();
            }

            if (Assets.bt_m_backgame.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_WAIT_DEAL);
            }

        }
    }

    /**
     * When credits are too low to deal, only the menu button responds, and it leads to the pause
     * menu.
     */
    public void show_GameOver() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (Assets.bt_menu.inBounds(touchPoint.x, touchPoint.y)) {
                SetGameState(GAME_PAUSE);
            }
        }
    }

    //======================================================================
    // INITIALIZATIONS
    //======================================================================

    public void init_cartas() {
        // Starts all fifteen positions face down on the back image "B", which init_cards must
        // store first.
        for (int i = 0; i < 5; i++) {
            cardPanels1[i] = new CardTexture(ListaCartasTexturas.get("B"), i);
            cardPanels1[i].set_costas();

            cardPanels2[i] = new CardTexture(ListaCartasTexturas.get("B"), i);
            cardPanels2[i].set_costas();

            cardPanels3[i] = new CardTexture(ListaCartasTexturas.get("B"), i);
            cardPanels3[i].set_costas();
        }
    }

    //======================================================================
    // FUNCOES LOGICAS
    //======================================================================
    public void vira_cartas() {
        //Vira para baixo as cartas da mão que nao estao seguras
        a_rodar_cartas = CARTAS_A_VIRAR;
        // The search starts at CARTAS_A_VIRAR, which is 0, so this gives the lowest column not
        // held, or -1.
        a_rodar_cartas = getNextCartaRodar(a_rodar_cartas);

        for (int i = 0; i < 5; i++) {
            if (!cardPanels1[i].hold) cardPanels1[i].set_costas();
        }
    }

    public void vira_cartas_completo(int pos) {
        cardPanels1[pos].set_frente();
    }

    /**
     * Linear scan starting at pos. With columns 0 and 1 held and pos 0, it returns 2.
     */
    public int getNextCartaRodar(int pos) {
        for (int i = pos; i < 5; i++) {
            if (!cardPanels1[i].hold) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Saves the balance and this game's four statistics under the keys init_prefs reads, such as
     * "DeucesDeluxe3NumGames".
     */
    @Override
    public void pause() {
        prefs.putInteger("credits", credits);
        prefs.putInteger(typeOfGame_compact + "NumGames", stats_num_games);
        prefs.putInteger(typeOfGame_compact + "CreditsBet", stats_credits_bet);
        prefs.putInteger(typeOfGame_compact + "NumWins", stats_num_wins);
        prefs.putInteger(typeOfGame_compact + "CreditsWins", stats_credits_wins);
        prefs.flush();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Game.setScreen calls this when it leaves the screen, Game.dispose at exit. The Assets stay.
        batch.dispose();
        font.dispose();
        font_hold.dispose();
        stage.dispose();
        mesh_fundo.dispose();
        mesh_fundo_texto1.dispose();
        mesh_fundo_texto2.dispose();
        mesh_fundo_texto3.dispose();
        // cartas.png (the T0 deuce) and cartaswild.png (region, the last cell init_cards cuts)
        ListaCartasTexturas.get("T0").getTexture().dispose();
        region.getTexture().dispose();
    }

    /**
     * When handCards1 is null, this counts the game, deals from three freshly shuffled decks and
     * shows only hand 1. Otherwise it draws, scores the hands and clears them.
     */
    public void deal() {
        if (handCards1 == null) {
            // DEAL
            stats_num_games++;
            // The statistics count the full stake, bet_coins times the number of hands.
            stats_credits_bet += bet_coins * numero_maos;
            deck1 = machine.getShuffledDeck();
            deck2 = machine.getShuffledDeck();
            deck3 = machine.getShuffledDeck();

            handCards1 = deck1.deal(5);
            handCards2 = deck2.deal(5);
            handCards3 = deck3.deal(5);
            won = false;

            // All three rows take hand 1's card images: row 1 face up, rows 2 and 3 face down,
            // ready to turn up when a card is held. handCards2 and handCards3 are fully replaced
            // at the draw.
            for (int i = 0; i < 5; i++) {
                cardPanels1[i] = null;
                cardPanels1[i] = new CardTexture(ListaTexturas[handCards1[i].index], i);
                cardPanels1[i].set_frente();

                cardPanels2[i] = null;
                cardPanels2[i] = new CardTexture(ListaTexturas[handCards1[i].index], i);
                cardPanels2[i].set_costas();

                cardPanels3[i] = null;
                cardPanels3[i] = new CardTexture(ListaTexturas[handCards1[i].index], i);
                cardPanels3[i].set_costas();
            }

        } else {
            // Remove as cartas seguras dos baralhos das maos 2 e 3
            Card[] t1, t2, t3;
            // Hand 1's held cards are removed from decks 2 and 3 before those decks deal the
            // replacements.
            for (int i = 0; i < 5; i++) {
                if (!cardPanels1[i].isDiscarded()) {
                    deck2.removeCard(handCards1[i]);
                    deck3.removeCard(handCards1[i]);
                }
            }

            // Each deck deals five cards. Slot i of the result replaces column i only when that
            // column was discarded, and the other slots go unused.
            t1 = deck1.deal(5);
            t2 = deck2.deal(5);
            t3 = deck3.deal(5);

            for (int i = 0; i < 5; i++) {
                if (cardPanels1[i].isDiscarded()) {
                    handCards1[i] = t1[i];
                    cardPanels1[i] = new CardTexture(ListaTexturas[handCards1[i].index], i);

                    handCards2[i] = t2[i];
                    cardPanels2[i] = new CardTexture(ListaTexturas[handCards2[i].index], i);

                    handCards3[i] = t3[i];
                    cardPanels3[i] = new CardTexture(ListaTexturas[handCards3[i].index], i);
                } else {
                    // A held column holds hand 1's card in all three hands, and its panels from
                    // the deal stay in place.
                    handCards2[i] = handCards1[i];
                    handCards3[i] = handCards1[i];
                }
            }

            PokerHands ph = new PokerHands();
            // A hand type above 0 is a paying hand.
            int hand1_ganho = ph.GetHandType(handCards1, machine.getName());
            int hand2_ganho = ph.GetHandType(handCards2, machine.getName());
            int hand3_ganho = ph.GetHandType(handCards3, machine.getName());
            // Hand types count down from the top of the payout table
            int pos_hand1 = Math.abs(hand1_ganho - PayoffArray_str.length);
            int pos_hand2 = Math.abs(hand2_ganho - PayoffArray_str.length);
            int pos_hand3 = Math.abs(hand3_ganho - PayoffArray_str.length);

            int credits_hand1 = 0;
            int credits_hand2 = 0;
            int credits_hand3 = 0;
            if (hand1_ganho > 0) {
                // Uses the bet-scaled payouts, so the amount already covers the coins bet on this
                // hand.
                credits_hand1 = PayoffArray_valor_int_bet[pos_hand1];
                actualiza_texto(TEXT_STATUS_LINHA1, PayoffArray_str[pos_hand1] + " " + credits_hand1);
            }
            if (hand2_ganho > 0) {
                credits_hand2 = PayoffArray_valor_int_bet[pos_hand2];
                actualiza_texto(TEXT_STATUS_LINHA2, PayoffArray_str[pos_hand2] + " " + credits_hand2);
            }
            if (hand3_ganho > 0) {
                credits_hand3 = PayoffArray_valor_int_bet[pos_hand3];
                actualiza_texto(TEXT_STATUS_LINHA3, PayoffArray_str[pos_hand3] + " " + credits_hand3);
            }

            // paid is not added to credits here. GAME_WIN or the double-up collect adds it.
            paid = credits_hand1 + credits_hand2 + credits_hand3;

            if (paid > 0) {
                if (sound_on) Assets.som_ganhar.play();

                won = true;

                if (double_up) {
                    SetGameState(GAME_WAIT_DOUBLE_YES_NO);
                } else {
                    SetGameState(GAME_WIN);
                }
            } else {
                SetGameState(GAME_LOSE);
            }
            // Clearing the hands makes the next call to deal a fresh deal.
            handCards1 = null;
            handCards2 = null;
            handCards3 = null;
        }
        actualiza_ganhos();
    }

    /**
     * Builds the guessing hand from a fresh Jacks or Better deck, whatever the current machine,
     * after clearing every hold. Only column 0 starts face up.
     */
    public void double_up() {
        int i;
        for (i = 0; i < 5; i++) {
            cardPanels1[i].hold = false;
        }

        // This local variable shadows the field, so the screen's own machine stays as it was.
        Machine machine = (Machine) machines.get("Jacks or Better");
        deck1 = machine.getShuffledDeck();
        handCards1 = null;
        handCards1 = deck1.deal(5);

        for (i = 0; i < 5; i++) {
            cardPanels1[i] = null;
            // Deuces use the plain images T0 to T3, because on wild machines the "2x" keys point
            // at wild artwork. In SUIT_STRING order, T0 to T3 are 2S, 2D, 2H and 2C.
            if (handCards1[i].toString().charAt(0) == '2') {
                if (handCards1[i].toString().equals("2C")) {
                    cardPanels1[i] = new CardTexture(ListaCartasTexturas.get("T3"), i);
                }
                if (handCards1[i].toString().equals("2D")) {
                    cardPanels1[i] = new CardTexture(ListaCartasTexturas.get("T1"), i);
                }
                if (handCards1[i].toString().equals("2H")) {
                    cardPanels1[i] = new CardTexture(ListaCartasTexturas.get("T2"), i);
                }
                if (handCards1[i].toString().equals("2S")) {
                    cardPanels1[i] = new CardTexture(ListaCartasTexturas.get("T0"), i);
                }
            } else cardPanels1[i] = new CardTexture(ListaCartasTexturas.get(handCards1[i].toString()), i);

            if (i == 0) cardPanels1[i].set_frente();
            else cardPanels1[i].set_costas();

        }
    }

    /**
     * Returns true when cartaX's rank is at least carta0's rank.
     */
    private boolean EscolhidoDoubleMaior(String cartaX, String carta0) {
        int posX = getRank(cartaX);
        int pos0 = getRank(carta0);
        if (posX >= pos0) return true;
        return false;
    }

    /**
     * Maps the first letter through "AKQJT98765432W" to 13 minus its position: ace 13, king 12,
     * deuce 1 and W 0. A letter that is not found also gives 0.
     */
    int getRank(String carta) {
        int i = 0;
        // The bound, 14, is the length of the lookup string, one more than RANK_STRING.
        for (int i1 = 0; i1 < RANK_STRING.length() + 1; i1++) {
            if ("AKQJT98765432W".charAt(i1) == carta.charAt(0)) {
                i = 13 - i1;
                break;
            }
        }
        return i;
    }

    private void get_coins(int num_hand) {

    }

    /**
     * Below 5 coins, a row pays bet_coins times its multiple, so a multiple of 9 at 3 coins pays
     * 27. At 5 coins it uses getMultipleMax instead of 5 times the multiple.
     */
    private void updatePayoutTable() {
        for (int i = 0; i < payofftable.size(); i++) {
            Payoff payoof = (Payoff) payofftable.get(i);
            if (bet_coins < 5) {
                PayoffArray_valor_int_bet[i] = bet_coins * payoof.getMultiple();
                PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int_bet[i]), 120, 470 - (i * 15));
            } else {
                PayoffArray_valor_int_bet[i] = payoof.getMultipleMax();
                PayoffArray_valor_str_bet[i].setText(String.valueOf(PayoffArray_valor_int_bet[i]), 120, 470 - (i * 15));
            }
        }
    }

    //======================================================================
    // DRAW
    //======================================================================
    @Override
    public void present(float deltaTime) {
        // Draws in this order: black boxes behind the readouts, the three card rows, the texts,
        // the current state's buttons, the optional paytable overlay, then the stage.
        GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 1, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        Assets.shader_cor.bind();
        // The projection set here stays on the shader program, so the overlay later in the frame
        // only needs to bind the shader again.
        Assets.shader_cor.setUniformMatrix("u_projTrans", guiCam.combined);
        mesh_fundo_texto1.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
        mesh_fundo_texto2.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
        mesh_fundo_texto3.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);

        batch.begin();

        // Cards are drawn with blending off, and blending is turned back on before the text.
        batch.disableBlending();

        // Column i sits at x = i times 60 plus 10, so column 4 runs from 250 to 312. Cards are 62
        // wide, so neighbours overlap by 2 pixels.
        for (int i = 0; i < 5; i++) {
            if (cardPanels1[i] != null)
                batch.draw(cardPanels1[i].get_texture(), i * (CARD_WIDTH - 2) + 10, POSY_LINHA1);
            if (cardPanels2[i] != null)
                batch.draw(cardPanels2[i].get_texture(), i * (CARD_WIDTH - 2) + 10, POSY_LINHA2);
            if (cardPanels2[i] != null)
                batch.draw(cardPanels3[i].get_texture(), i * (CARD_WIDTH - 2) + 10, POSY_LINHA3);
        }

        batch.enableBlending();
        batch.enableBlending();

        txt_linha1.draw(batch);
        txt_linha2.draw(batch);
        txt_linha3.draw(batch);
        txt_status_linha.draw(batch);
        txt_bet.draw(batch);
        txt_payout.draw(batch);
        txt_credits.draw(batch);
        txt_label_bet.draw(batch);
        txt_label_payout.draw(batch);
        txt_label_credits.draw(batch);
        txt_titulo_jogo.draw(batch);


        // GAME_BEGIN is replaced here without SetGameState, so the entry work for GAME_WAIT_DEAL
        // does not run on this step.
        switch (game_state) {
            case GAME_BEGIN:
                game_state = GAME_WAIT_DEAL;
                break;
            case GAME_WAIT_DEAL:
                Assets.bt_one.draw(batch);
                Assets.bt_max.draw(batch);
                Assets.bt_deal.draw(batch);
                Assets.bt_menu.draw(batch);
                break;
            case GAME_WAIT_DRAW:
                Assets.bt_draw.draw(batch);
                for (int i = 0; i < 5; i++) {
                    // A HOLD label goes over each row-1 card that is not discarded, 11 pixels
                    // right of and 20 pixels above the panel's origin.
                    if (!cardPanels1[i].isDiscarded()) {
                        batch.draw(Assets.hold, cardPanels1[i].x + 11, cardPanels1[i].y + 20);
                    }
                }
                break;
            case GAME_WAIT_DOUBLE_YES_NO:
                Assets.bt_yes.draw(batch);
                Assets.bt_no.draw(batch);
                break;
            case GAME_DOUBLE_WAIT_CHOOSE_CARD:
                break;
            case GAME_DOUBLE_WAIT_WIN:
                Assets.bt_collect.draw(batch);
                Assets.bt_doubleup.draw(batch);
                break;
            case GAME_PAUSE:
                Assets.bt_m_stats.draw(batch);
                Assets.bt_m_options.draw(batch);
                Assets.bt_m_changegame.draw(batch);
                Assets.bt_m_backgame.draw(batch);
                Assets.bt_m_exit.draw(batch);
                break;
            case GAME_OPTIONS:
                if (double_up) Assets.bt_op_doubleon.draw(batch);
                else Assets.bt_op_doubleoff.draw(batch);
                if (sound_on) Assets.bt_op_soundon.draw(batch);
                else Assets.bt_op_soundoff.draw(batch);
                if (rotate3d) Assets.bt_op_rotate3don.draw(batch);
                else Assets.bt_op_rotate3doff.draw(batch);
                Assets.bt_m_backgame.draw(batch);
                break;
            case GAME_NO_MONEY:
                Assets.bt_menu.draw(batch);
                break;
            case GAME_WIN:
                break;
            case GAME_LOSE:
                break;
            default:
                break;
        }

        // The batch is ended while the overlay mesh draws with the colour shader outside the
        // batch, then restarted so the column texts land on top.
        if (Show_Paytable) {
            batch.end();
            Assets.shader_cor.bind();
            mesh_fundo.render(Assets.shader_cor, GL20.GL_TRIANGLE_STRIP, 0, 4);
            batch.begin();
            txt_pay_coluna1.draw(batch);
            txt_pay_coluna2.draw(batch);
            txt_pay_coluna3.draw(batch);
            txt_pay_coluna4.draw(batch);
            txt_pay_coluna5.draw(batch);
            txt_pay_coluna6.draw(batch);
            txt_tap_to_play.draw(batch);
        }

        batch.end();
        batch.begin();

        stage.draw();

        batch.end();
    }

    /**
     * Refreshes the three readouts. BET shows the total stake across the hands, not bet_coins.
     */
    public void actualiza_ganhos() {
        actualiza_texto(TEXT_BET, String.valueOf(bet_coins * numero_maos));
        actualiza_texto(TEXT_CREDITS, String.valueOf(credits));
        actualiza_texto(TEXT_PAYOUT, String.valueOf(paid));
    }

    /**
     * Lays out each cache again at a fixed spot. Status and row texts use width 0 centred on x
     * 160, the middle of the screen, and the readouts wrap inside their own boxes.
     */
    public void actualiza_texto(int type, String texto) {
        switch (type) {
            case TEXT_STATUS:
                txt_status_linha.setText(texto, 160, POSY_STATS, 0, Align.center, false);
                break;
            case TEXT_BET:
                txt_bet.setText(texto, 5, POS_Y_VALOR, 40, Align.center, true);
                break;
            case TEXT_PAYOUT:
                txt_payout.setText(texto, 55, POS_Y_VALOR, 70, Align.center, true);
                break;
            case TEXT_CREDITS:
                txt_credits.setText(texto, 145, POS_Y_VALOR, 125, Align.center, true);
                break;
            case TEXT_STATUS_LINHA1:
                txt_linha1.setText(texto, 160, POSY_TEXT_LINHA1, 0, Align.center, false);
                break;
            case TEXT_STATUS_LINHA2:
                txt_linha2.setText(texto, 160, POSY_TEXT_LINHA2, 0, Align.center, false);
                break;
            case TEXT_STATUS_LINHA3:
                txt_linha3.setText(texto, 160, POSY_TEXT_LINHA3, 0, Align.center, false);
                break;
            // These three codes are accepted but change nothing.
            case TEXT_PAYOUT_DESC:
                break;
            case TEXT_PAYOUT_VALOR:
                break;
            case TEXT_PAYOUT_MAX:
                break;
        }
    }

    /**
     * Needs the coluna strings and PayoffArray_valor_int from the constructor's loop, plus the
     * current bet, win and credit values.
     */
    public void init_text() {
        txt_status_linha = new BitmapFontCache(Assets.font_status);
        txt_linha1 = new BitmapFontCache(Assets.font_status);
        txt_linha2 = new BitmapFontCache(Assets.font_status);
        txt_linha3 = new BitmapFontCache(Assets.font_status);
        txt_titulo_jogo = new BitmapFontCache(Assets.font_status);

        txt_titulo_jogo.setText(typeOfGame, 10, POSY_TITLE);
        txt_tap_to_play = new BitmapFontCache(Assets.font_status);
        txt_tap_to_play.setText(str_tap_to_play, 5, 240, 315, Align.center, false);

        txt_bet = new BitmapFontCache(Assets.font_digital);
        txt_payout = new BitmapFontCache(Assets.font_digital);
        txt_credits = new BitmapFontCache(Assets.font_digital);
        txt_bet.setText(String.valueOf(bet_coins), 5, POS_Y_VALOR, 40, Align.center, true);
        txt_payout.setText(String.valueOf(paid), 55, POS_Y_VALOR, 70, Align.center, true);
        txt_credits.setText(String.valueOf(credits), 145, POS_Y_VALOR, 125, Align.center, true);

        txt_paytable = new BitmapFontCache(Assets.font_payout);
        txt_paytable.setText(str_paytable, 5, 450, 315, Align.left, true);

        txt_pay_coluna1 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna2 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna3 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna4 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna5 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna6 = new BitmapFontCache(Assets.font_payout);
        txt_pay_coluna1.setText(coluna1, 5, 450, 115, Align.left, true);
        txt_pay_coluna2.setText(coluna2, 105, 450, 60, Align.center, true);
        txt_pay_coluna3.setText(coluna3, 145, 450, 60, Align.center, true);
        txt_pay_coluna4.setText(coluna4, 185, 450, 60, Align.center, true);
        txt_pay_coluna5.setText(coluna5, 225, 450, 60, Align.center, true);
        txt_pay_coluna6.setText(coluna6, 265, 450, 60, Align.center, true);

        txt_label_bet = new BitmapFontCache(Assets.font_legendas);
        txt_label_payout = new BitmapFontCache(Assets.font_legendas);
        txt_label_credits = new BitmapFontCache(Assets.font_legendas);
        txt_label_bet.setText("BET", 5, POS_Y_LABEL, 40, Align.center, true);
        txt_label_payout.setText("WIN ", 55, POS_Y_LABEL, 70, Align.center, true);
        txt_label_credits.setText("CREDITS", 145, POS_Y_LABEL, 125, Align.center, true);

        txt_MaxPayout = new BitmapFontCache(Assets.font_max_coins);
        txt_LabelCoins = new BitmapFontCache(Assets.font_txt_coins);
        txt_LabelWithMaxCoins = new BitmapFontCache(Assets.font_arial_11_w);
        // The top payoff multiple times 5 coins, placed below the title.
        txt_MaxPayout.setText(String.valueOf(PayoffArray_valor_int[0] * 5), 160, POSY_TITLE - 6);
        txt_LabelCoins.setText("COINS", 265, POSY_TITLE - 21);
        txt_LabelWithMaxCoins.setText("WITH MAX COINS PLAYED", 160, 440);

    }

    /**
     * Booleans read with no default come back false when missing, so a fresh install starts with
     * sound, double-up and 3D rotation off, whatever the field initialisers say.
     */
    public void init_prefs() {
        sound_on = prefs.getBoolean("soundon");
        double_up = prefs.getBoolean("doubleup");
        rotate3d = prefs.getBoolean("rotate3d");

        // Missing statistics read as 0.
        stats_num_games = prefs.getInteger(typeOfGame_compact + "NumGames");
        stats_credits_bet = prefs.getInteger(typeOfGame_compact + "CreditsBet", stats_credits_bet);
        stats_num_wins = prefs.getInteger(typeOfGame_compact + "NumWins", stats_num_wins);
        stats_credits_wins = prefs.getInteger(typeOfGame_compact + "CreditsWins", stats_credits_wins);

        // A missing saved balance, or one below a coin a hand, restarts the player at 1000 credits.
        if (prefs.contains("credits")) {
            // The balance key is shared by all games, and a value below one coin per hand, under 3
            // here, is replaced.
            credits = prefs.getInteger("credits");
            if (credits < numero_maos) credits = 1000;
        } else credits = 1000;
    }

    /**
     * Cuts 62 by 93 cells from cartas.png, 13 per row in RANK_STRING order and one row per suit of
     * SUIT_STRING. Each cell is filed under its rank and suit key and its Card.index slot. Cards
     * past the 52nd all share the fifth cell of cartaswild.png under "W".
     */
    public void init_cards(Machine machine) {
        Texture texture = new Texture(Gdx.files.internal("data/images/cartas.png"), Pixmap.Format.RGB565, false);
        Texture texture_cartaswild = new Texture(Gdx.files.internal("data/images/cartaswild.png"), Pixmap.Format.RGB565, false);

        region = new CardTexture(texture, 0, 0, CARD_WIDTH, CARD_HEIGHT);
        int x = 0;
        int y = 0;
        ListaTexturas = new TextureRegion[machine.getDecksize()];
        ListaCartasTexturas = new HashMap<String, TextureRegion>();
        int _rank = 0, _suit = 0;
        iswild = false;

        // More than three wild cards means the deuces are drawn with wild artwork.
        if (machine.getNumWild() > 3) {
            iswild = true;
        }


        for (int aux = 0; aux < machine.getDecksize(); aux++) {

            if (aux < 52) {
                // A wild deuce takes cell _suit of the top row of cartaswild.png. x still
                // advances, so later cards keep their places in the sheet.
                if (_rank == 1 && iswild) {
                    region = new CardTexture(texture_cartaswild, _suit * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);
                } else {
                    region = new CardTexture(texture, x * CARD_WIDTH, y * CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
                }
                // Example: the 15th card, aux 14, is cut at column 1, row 1, point (62, 93), and
                // is keyed "2D".
                x++;
                if (x > 12) {
                    x = 0;
                    y++;
                }

                String cod_carta = String.valueOf(RANK_STRING.charAt(_rank)) + String.valueOf(SUIT_STRING.charAt(_suit));
                _rank++;
                if (_rank > 12) {
                    _rank = 0;
                    _suit++;
                }
                ListaCartasTexturas.put(cod_carta, region);
                // ListaTexturas is indexed by Card.index, which runs A, K .. 2 within S, H, D, C.
                ListaTexturas[Card.SUIT_STRING.indexOf(cod_carta.charAt(1)) * 13 + Card.RANK_STRING.indexOf(cod_carta.charAt(0))] = region;
            } else {
                region = new CardTexture(texture_cartaswild, 4 * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);
                ListaCartasTexturas.put("W", region);
                ListaTexturas[aux] = region;
            }
        }
        ListaCartasTexturas.put("B", Assets.texturer_back);
        // Column 1 of each row holds that suit's deuce. These are kept as T0 to T3, whatever the
        // wild setting.
        for (int t = 0; t < 4; t++) {
            region = new CardTexture(texture, CARD_WIDTH, t * CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
            ListaCartasTexturas.put("T" + t, region);
        }
        // With 52 or more cards, _suit has reached 4 by now, so region ends as cell 4 of
        // cartaswild.png. dispose releases that texture through region.
        region = new CardTexture(texture_cartaswild, _suit * CARD_WIDTH, 0, CARD_WIDTH, CARD_HEIGHT);

    }

    /**
     * Stores the state, then runs its entry work. Some states chain by calling this again, so
     * GAME_WIN, GAME_LOSE, GAME_DOUBLE_STOP and GAME_DOUBLE_WAIT_LOSE all end in GAME_WAIT_DEAL
     * within the same call.
     */
    public void SetGameState(int new_game_state) {
        game_state = new_game_state;
        switch (new_game_state) {
            case GAME_BEGIN:
                actualiza_texto(TEXT_STATUS, "PLACE YOU BET\nAND DEAL");
                break;
            case GAME_WAIT_DEAL:
                // Nulling hand 1 makes the next deal a fresh deal.
                handCards1 = null;
                break;
            case GAME_WAIT_DRAW:
                actualiza_texto(TEXT_STATUS_LINHA1, "");
                actualiza_texto(TEXT_STATUS_LINHA2, "");
                actualiza_texto(TEXT_STATUS_LINHA3, "");
                // deal runs before credits are charged. The charge is bet_coins times three, so 5
                // coins takes 15 credits.
                deal();
                paid = 0;
                credits -= bet_coins * numero_maos;
                actualiza_ganhos();
                actualiza_texto(TEXT_STATUS, "TAP ON CARDS\n TO HOLD");
                break;
            case GAME_WAIT_DOUBLE_YES_NO:
                // The offer starts from the undoubled win.
                double_value = paid;
                break;
            case GAME_DOUBLE_WAIT_CHOOSE_CARD:
                double_up();
                actualiza_texto(TEXT_STATUS, "CHOOSE THE HIGEST CARD");
                break;
            case GAME_DOUBLE_WAIT_WIN:
                // GAME_DOUBLE_CONTINUE has already doubled double_value, so the text shows the
                // prize now held and twice that as the next target.
                actualiza_texto(TEXT_STATUS, "YOU WIN " + double_value + "\nDOUBLE TO " + double_value * 2 + "?");
                break;
            case GAME_DOUBLE_WAIT_LOSE:
                actualiza_texto(TEXT_STATUS, "YOU LOSE");
                SetGameState(GAME_WAIT_DEAL);
                break;
            case GAME_DOUBLE_STOP:
                // Example: win 15, accept once and guess right, then collect, and 30 is added. A
                // wrong guess adds nothing, and the stake was taken at the deal.
                credits += double_value;
                paid = double_value;
                stats_num_wins++;
                stats_credits_wins += double_value;
                actualiza_ganhos();
                actualiza_texto(TEXT_STATUS, "YOU WIN " + double_value + "\nPRESS DEAL TO START");
                SetGameState(GAME_WAIT_DEAL);
                break;
            case GAME_DOUBLE_CONTINUE:
                double_value = double_value * 2;
                SetGameState(GAME_DOUBLE_WAIT_CHOOSE_CARD);
                break;
            case GAME_LOSE:
                actualiza_texto(TEXT_STATUS, "TRY AGAIN");
                won = false;
                SetGameState(GAME_WAIT_DEAL);
                break;
            case GAME_NO_MONEY:
                actualiza_texto(TEXT_STATUS, "GAME OVER!\nPLEASE START A NEW GAME");
                // Calls the game-over tap handler at once. justTouched is still true within this
                // frame, so if this tap is on the menu button it goes on to pause.
                show_GameOver();
                break;
            case GAME_WIN:
                // The only place a win that was not doubled reaches credits.
                credits += paid;
                won = true;
                stats_num_wins++;
                stats_credits_wins += paid;
                SetGameState(GAME_WAIT_DEAL);
                break;
            case GAME_SHOW_PAYTABLE:
                break;
            case GAME_OPTIONS:
                break;
            case GAME_PAUSE:
                break;
        }
    }

    /**
     * Builds four static quads, each with four vertices drawn as a triangle strip, holding a
     * position and a packed colour. Color.toFloatBits with 0, 0, 0, 255 makes them opaque black.
     */
    public void init_graphics() {
        // Vertex attributes: position and packed color
        mesh_fundo = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.ColorPacked, 4, "a_color"));

        // Paytable backdrop from (5, 200) to (315, 460).
        mesh_fundo.setVertices(new float[]{5, 200, 0, Color.toFloatBits(0, 0, 0, 255),
                315, 200, 0, Color.toFloatBits(0, 0, 0, 255), 5, 460, 0, Color.toFloatBits(0, 0, 0, 255),
                315, 460, 0, Color.toFloatBits(0, 0, 0, 255),});
        mesh_fundo.setIndices(new short[]{0, 1, 2, 3});


        mesh_fundo_texto1 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
        // Boxes from y 142 to 167 behind the BET, WIN and CREDITS values, at x 5 to 40, 55 to 125
        // and 145 to 270. The last two match the readout boxes 55 plus 70 and 145 plus 125.
        mesh_fundo_texto1.setVertices(new float[]{5, 142, 0, Color.toFloatBits(0, 0, 0, 255),
                40, 142, 0, Color.toFloatBits(0, 0, 0, 255), 5, 167, 0, Color.toFloatBits(0, 0, 0, 255),
                40, 167, 0, Color.toFloatBits(0, 0, 0, 255),});
        mesh_fundo_texto1.setIndices(new short[]{0, 1, 2, 3});

        mesh_fundo_texto2 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
        mesh_fundo_texto2.setVertices(new float[]{55, 142, 0, Color.toFloatBits(0, 0, 0, 255),
                125, 142, 0, Color.toFloatBits(0, 0, 0, 255), 55, 167, 0, Color.toFloatBits(0, 0, 0, 255),
                125, 167, 0, Color.toFloatBits(0, 0, 0, 255),});
        mesh_fundo_texto2.setIndices(new short[]{0, 1, 2, 3});

        mesh_fundo_texto3 = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
        mesh_fundo_texto3.setVertices(new float[]{145, 142, 0, Color.toFloatBits(0, 0, 0, 255),
                270, 142, 0, Color.toFloatBits(0, 0, 0, 255), 145, 167, 0, Color.toFloatBits(0, 0, 0, 255),
                270, 167, 0, Color.toFloatBits(0, 0, 0, 255),});
        mesh_fundo_texto3.setIndices(new short[]{0, 1, 2, 3});
    }
}
