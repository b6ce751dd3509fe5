/*
 * Runs the game: create reads Preferences, loads Assets, builds the screens, selects the stored
 * poker machine and opens the menu. Screens change through setNewScreen and setPrevScreen, which
 * keep a stack of earlier screens. Credits, best credits and game count are stored per machine
 * under keys prefixed by its code name, with credits saved as Base64 text, while statistics use
 * keys built from the machine name and hand count. Calls to the host, such as showing ads, go
 * through the handler given to the constructor.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Base64Coder;
import com.galvorio.videopokerparadise.Screens.ScreenBank;
import com.galvorio.videopokerparadise.Screens.ScreenClassic1HandOptions;
import com.galvorio.videopokerparadise.Screens.ScreenClassic3HandOptions;
import com.galvorio.videopokerparadise.Screens.ScreenGame3Hands;
import com.galvorio.videopokerparadise.Screens.ScreenGameSingleHand;
import com.galvorio.videopokerparadise.Screens.ScreenMenu;
import com.galvorio.videopokerparadise.Screens.ScreenMoreGames;
import com.galvorio.videopokerparadise.Screens.ScreenOptions;
import com.galvorio.videopokerparadise.Screens.ScreenStats;
import com.galvorio.videopokerparadise.poker.Card;
import com.galvorio.videopokerparadise.poker.Machine;
import com.galvorio.videopokerparadise.poker.Machines;

import java.util.Stack;

/**
 * Main Class that controls the game flow, all data and access to other screens
 */
public class MainGdxGame extends Game {

    public static final String PREFS_NAME = "Preferences";
    public SpriteBatch batch;
    public Machine machine;
    public Machines machines;

    public ScreenGameSingleHand screenGame;
    public ScreenGame3Hands screenGame3Hands;
    public Screen screenOptions;
    public Screen screenMoreGames;
    public Screen screenMenu;
    public Screen screenBank;
    public Screen screenClassic1HandOptions;
    public Screen screenClassic3HandOptions;
    public Screen screenStats;
    Screen screenDoubleUp;
    public Preferences prefs;

    /**
     * Statistics for one machine and hand count; loadStats fills them and saveStats writes them
     * back, so they hold whatever was loaded last.
     */
    public int stats_num_wins = 0;
    public int stats_credits_wins = 0;
    public int stats_credits_bet = 0;
    public int stats_num_games = 0;

    public int num_hands = 0;
    public Card[] cards = new Card[5];
    public String machine_name = "Jacks or Better";
    public int machine_number = 5;
    public int paidTmp = 0;
    public String HandName = "";
    /**
     * Values for the selected machine, read by loadDataForMachine and written by
     * saveDataForMachine.
     */
    private int credits_machine = 0;
    private int max_credits_machine = 0;
    private int num_games_machine = 0;
    /**
     * Games since the last ad request, kept only in memory.
     */
    private int session_games = 0;
    public Boolean machineHaveChanged = false;
    public IActivityRequestHandler handler;
    /**
     * Screens left behind by setNewScreen; the first push, from create, stores null because no
     * screen is set yet.
     */
    private Stack<Screen> screens;

    public MainGdxGame(IActivityRequestHandler _handler) {
        handler = _handler;
    }

    @Override
    public void create() {

        screens = new Stack<Screen>();
        // Preferences must be loaded before initMachine, since loadDataForMachine reads credits
        // from them.
        prefs = Gdx.app.getPreferences(PREFS_NAME);

        machine_name = prefs.getString("machine_name", "Jacks or Better");
        machine_number = prefs.getInteger("machine_number", 5);

        batch = new SpriteBatch();

        Assets.load();

        screenOptions = new ScreenOptions(this);
        screenMoreGames = new ScreenMoreGames(this);
        screenMenu = new ScreenMenu(this);
        screenBank = new ScreenBank(this);
        screenClassic1HandOptions = new ScreenClassic1HandOptions(this);
        screenClassic3HandOptions = new ScreenClassic3HandOptions(this);
        screenStats = new ScreenStats(this);

        initMachine(machine_name);

        screenGame = new ScreenGameSingleHand(this);

        this.setNewScreen(screenMenu);

    }

    @Override
    public void render() {

        super.render();

    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
    }

    /**
     * Builds a fresh Machines set and picks new_machine_name, falling back to the stored
     * machine_name when that name is not found. When setMachine calls this, machine_name already
     * equals the new name, so the fallback only helps other callers. A failing Machines
     * constructor is only printed, and machines keeps its previous value.
     */
    public void initMachine(String new_machine_name) {
        try {
            machines = new Machines();
        } catch (Exception e) {
            e.printStackTrace();
        }
        machine = machines.get(new_machine_name);
        if (machine == null) {
            machine = machines.get(machine_name);
        }
        loadDataForMachine();
        machineHaveChanged = true;
    }


    /**
     * Credits follow three cases: with no encoded entry and a positive legacy "credits" value,
     * that value carries over; with no entry and a legacy value of 0, the machine starts at 1000;
     * otherwise the stored Base64 text is decoded and parsed as an int. "NO" marks an absent key,
     * and a missing best-credits entry means 0.
     */
    public void loadDataForMachine() {

        int old_credits = prefs.getInteger("credits", 0);
        String old_encoded_credits = prefs.getString(machine.getCodeName() + "credits_machine", "NO");
        String old_encoded_max_credits = prefs.getString(machine.getCodeName() + "max_credits_machine", "NO");

        if (old_encoded_credits.equals("NO") && old_credits > 0) {
            credits_machine = old_credits;
        } else if (old_encoded_credits.equals("NO") && old_credits == 0) {
            credits_machine = 1000;

        } else {
            credits_machine = Integer.valueOf(Base64Coder.decodeString(old_encoded_credits));
        }

        if(old_encoded_max_credits.equals("NO")){
            max_credits_machine = 0;
        }else{
            max_credits_machine = Integer.valueOf(Base64Coder.decodeString(old_encoded_max_credits));
        }


        num_games_machine = prefs.getInteger(machine.getCodeName() + "games", 0);

    }


    /**
     * The best value is only ever raised, and its key is only written when credits exceed it; e.g.
     * best 1500 with credits 1200 stays 1500. flush writes everything to storage.
     */
    public void saveDataForMachine() {

        String encoded_credits = Base64Coder.encodeString(String.valueOf(credits_machine));
        prefs.putString(machine.getCodeName() + "credits_machine", encoded_credits);

        if(credits_machine>max_credits_machine){
            max_credits_machine=credits_machine;
            String encoded_max_credits = Base64Coder.encodeString(String.valueOf(max_credits_machine));
            prefs.putString(machine.getCodeName() + "max_credits_machine", encoded_max_credits);
        }

        prefs.putInteger(machine.getCodeName() + "games", num_games_machine);
        prefs.flush();

    }

    /**
     * Stores the choice first so a restart reopens this machine, then reloads its data and
     * replaces both game screens with new instances built after the new machine is set.
     */
    public void setMachine(String _machine_name, int _machine_number) {
        machine_name = _machine_name;
        machine_number = _machine_number;
        prefs.putString("machine_name", _machine_name);
        prefs.putInteger("machine_number", _machine_number);
        prefs.flush();

        //Re-init machine
        this.initMachine(_machine_name);

        screenGame = null;

        screenGame = new ScreenGameSingleHand(this);

        screenGame3Hands = null;

        screenGame3Hands = new ScreenGame3Hands(this);
    }

    /**
     * On Android every direct credit set asks the host to show ads before saving.
     */
    public void setCredits_machine(int _credits) {

        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            handler.showAds(true);
        }

        credits_machine = _credits;
        saveDataForMachine();
    }

    /**
     * Adds a signed amount, counts one machine game and saves. The session counter requests ads on
     * Android once it passes 16, that is on every 17th call, then starts again from 0.
     */
    public void updateCredits(int amount) {
        credits_machine += amount;
        num_games_machine++;
        saveDataForMachine();
        session_games++;
        if (session_games > 16) {
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                handler.showAds(true);
            }
            session_games = 0;
        }

    }

    public int getCredits_machine() {
        return credits_machine;
    }

    /**
     * Pushes the current screen before switching so setPrevScreen can return to it; setPrevScreen
     * on an empty stack throws EmptyStackException.
     */
    public void setNewScreen(Screen screen) {
        screens.push(this.getScreen());
        this.setScreen(screen);
        System.out.println("Screens: " + screens.size());
    }

    public void setPrevScreen() {
        Screen screen = screens.pop();
        this.setScreen(screen);
        System.out.println("Screens: " + screens.size());
    }

    /**
     * Defaults when unset: sound on, autohold off, double-up on.
     */
    public boolean getSound() {
        return prefs.getBoolean("sound", true);
    }
    public boolean getAutoHold() {
        return prefs.getBoolean("autohold", false);
    }

    public boolean getDoubleUp() {
        return prefs.getBoolean("doubleup", true);
    }
    public void setSound(boolean sound) {
        prefs.putBoolean("sound", sound);
        prefs.flush();
    }
    public void setAutoHold(boolean autohold) {
        prefs.putBoolean("autohold", autohold);
        prefs.flush();
    }

    public void setDoubleUp(boolean doubleup) {
        prefs.putBoolean("doubleup", doubleup);
        prefs.flush();
    }

    /**
     * Keys join the machine name, the hand count unless it is 1, and the stat name: 1 hand gives
     * "Jacks or BetterNumGames" and 3 hands give "Jacks or Better3NumGames". These keys use
     * machine_name, not the code name used for credits.
     */
    public void saveStats(int _hands) {

        String extra_string = "";
        if (_hands != 1) {
            extra_string = String.valueOf(_hands);
        }
        prefs.putInteger(machine_name + extra_string + "NumGames", stats_num_games);
        prefs.putInteger(machine_name + extra_string + "CreditsBet", stats_credits_bet);
        prefs.putInteger(machine_name + extra_string + "NumWins", stats_num_wins);
        prefs.putInteger(machine_name + extra_string + "CreditsWins", stats_credits_wins);
        prefs.flush();
    }

    public void loadStats(int _hands) {

        String extra_string = "";
        if (_hands != 1) {
            extra_string = String.valueOf(_hands);
        }
        stats_num_games =  prefs.getInteger(machine_name + extra_string + "NumGames", 0);
        stats_credits_bet =  prefs.getInteger(machine_name + extra_string  + "CreditsBet", 0);
        stats_num_wins = prefs.getInteger(machine_name + extra_string  + "NumWins", 0);
        stats_credits_wins = prefs.getInteger(machine_name + extra_string  + "CreditsWins", 0);
    }
}
