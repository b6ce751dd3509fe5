/*
 * Draws one row of five poker cards on a scene2d Stage and animates them as a hand is dealt, drawn
 * and played in double-up. The constructor puts five face-down card images and five hidden labels
 * above them on the stage. Later calls swap each image's drawable for the texture found under the
 * card's toString key, and toggle the labels. Deal and draw first turn cards face down, then
 * reveal them at once (rows 1 to 3) or queue slide-out, slide-in and reveal actions (row 0),
 * reporting completion through CallBackAnim.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.galvorio.videopokerparadise.poker.Card;

import java.util.ArrayList;
import java.util.HashMap;

public class HandScreen {

    public int DISTANCE_BETWEEN_CARDS = 50;
    /**
     * Last hand passed to an update method; showIfHold reads it, so it must be set before that
     * runs.
     */
    Card hand[];
    /**
     * Vertical position of this row, set in the constructor from the line number and reused as the
     * y of every move action, so cards only slide horizontally.
     */
    int pos_card_y = 0;

    Pool<MoveToAction> pool = new Pool<MoveToAction>() {
        @Override
        protected MoveToAction newObject() {
            return new MoveToAction();
        }
    };



    Stage stage;
    CallBackAnim callback;

    /**
     * Card face textures keyed by Card.toString(); updateCard looks faces up here.
     */
    HashMap<String, TextureRegion> ListaCartasTexturas;

    /**
     * Both lists are indexed by slot 0 to 4 in the same order as the hand array, and slot i's
     * image and label share the same x.
     */
    ArrayList<Image> listCardImages;
    ArrayList<Label> ListaHoldTexturas;

    /**
     * Row index given to the constructor; row 0 is the animated row, and of the others only row 3
     * reports that a deal or draw is complete.
     */
    int line;

    public HandScreen(Stage _stage, HashMap<String, TextureRegion> _ListaCartasTexturas, CallBackAnim _callback,
                      int _line){
        this.stage = _stage;
        this.callback = _callback;
        this.ListaCartasTexturas = _ListaCartasTexturas;
        this.listCardImages = new ArrayList<Image>();
        this.ListaHoldTexturas = new ArrayList<Label>();
        //LabelStyle para letras Held

        Label.LabelStyle lbStyleHeld = new Label.LabelStyle();
        lbStyleHeld.font = Assets.font14b;
        lbStyleHeld.fontColor = Color.WHITE;

        // Slot i sits at x = 10 + 92*i, so slot 4 starts at 378, and its label, 92 wide and
        // centred, sits 130 above the card.
        for (int i = 0; i < 5 ; i++) {
            Image cardImg0 = new Image(new TextureRegionDrawable(Assets.back));
            listCardImages.add(cardImg0);
            cardImg0.setZIndex(10);

            this.line = _line;

            //crear holds
            Label hold0 = new Label("HELD",lbStyleHeld);
            hold0.setVisible(false);
            hold0.setWidth(92);
            hold0.setAlignment(Align.center);
            ListaHoldTexturas.add(hold0);

            // Rows 1 to 3 use the fixed heights 240, 420 and 600; any other line value leaves
            // pos_card_y unchanged, which is 0 on the first pass.
            switch(_line){
                case 0:
                    pos_card_y = Assets.POS_CARD_Y;
                    break;
                case 1:
                    pos_card_y = 240;
                    break;
                case 2:
                    pos_card_y = 420;
                    break;
                case 3:
                    pos_card_y = 600;
                    break;
            }

            cardImg0.setPosition(10+i*92, pos_card_y);

            hold0.setPosition(10+i*92, pos_card_y+130);


            stage.addActor(cardImg0);
            stage.addActor(hold0);
        }
    }

    /**
     * Reuses the hold labels as double-up captions: all are cleared and hidden, then slot 0 shows
     * the dealer text and slot playercard the player text. With playercard 0 the player text
     * replaces the dealer text on the same label; an index outside 0 to 4 throws from
     * ArrayList.get.
     */
    public void updateHeldLabelForHold(int playercard){
        for (int i=0;i<5;i++){
            ListaHoldTexturas.get(i).setText("");
            ListaHoldTexturas.get(i).setVisible(false);
        }
        ListaHoldTexturas.get(0).setText(Assets.TEXT_DOUBLE_DEALER);
        ListaHoldTexturas.get(0).setVisible(true);
        ListaHoldTexturas.get(playercard).setText(Assets.TEXT_DOUBLE_PLAYER);
        ListaHoldTexturas.get(playercard).setVisible(true);
    }

    /**
     * Puts the HELD caption back on all five labels after updateHeldLabelForHold changed them,
     * leaving them hidden.
     */
    public void correctHeld(){
        for (int i=0;i<5;i++){
            ListaHoldTexturas.get(i).setText("HELD");
            ListaHoldTexturas.get(i).setVisible(false);
        }
    }

    public void setCardVirada(Image card){

        card.setDrawable(new TextureRegionDrawable(Assets.back));

    }
    /**
     * The face is found by the card's string form, so ListaCartasTexturas needs an entry for every
     * card text that reaches here.
     */
    public void updateCard(Image cardImage, Card card){

        System.out.println("updateCard: " + card.toString());
        cardImage.setDrawable(new TextureRegionDrawable(ListaCartasTexturas.get(card.toString())));

    }
    /**
     * Toggles rather than sets visibility, so callers must know the current state: two calls on
     * the same label cancel out.
     */
    public void setCardHold(Label holdLabel){

        if (holdLabel.isVisible()){
            holdLabel.setVisible(false);
        }else{
            holdLabel.setVisible(true);
        }
    }
    public void setHold(int num) {
        setCardHold(ListaHoldTexturas.get(num));
    }

    public void hideHold(){
        for (int i = 0; i < 5 ; i++) {
            ListaHoldTexturas.get(i).setVisible(false);
        }
    }

    /**
     * Shows each face immediately with no animation; _hand can hold at most five cards, since slot
     * images are fetched by the same index.
     */
    public void updateCards(Card _hand[]){
        hand = _hand;
        for (int num = 0; num < _hand.length; num++) {
            Card c = hand[num];
            final Image card = listCardImages.get(num);
            updateCard(card, c);
        }


    }

    /**
     * Held cards keep their face; only the others flip to the back before animListCardsDraw
     * reveals their new faces, and all HELD labels are hidden for the draw.
     */
    public void updateCardsDraw(Card _hand[]) {

        hideHold();

        hand = _hand;

        //Primero girar cartas
        for (int num = 0; num < _hand.length; num++) {
            if (!_hand[num].isHold()) {
                    setCardVirada(listCardImages.get(num));
            }
        }
        animListCardsDraw(hand);

    }

    /**
     * Hides the labels, resets them to HELD and turns all five slots face down. It then passes a
     * shallow copy of the array to the deal animation, so reordering the caller's array later does
     * not change hand, though the Card objects are shared.
     */
    public void updateCardsDeal(Card _hand[]) {

        hideHold();

        correctHeld();

        hand = _hand.clone();

        //Primero girar cartas
        for (int num = 0; num < listCardImages.size(); num++) {

                setCardVirada(listCardImages.get(num));

        }

        animListCardsDeal(hand);

    }

    /**
     * All five cards go face down, dropping the last round's pending reveals, then only card 0
     * is revealed, with no delay.
     */
    public void updateCardsDoubleChoose(Card _hand[]) {

        hand = _hand;
        int num;

        //Primero girar cartas
        for (num = 0; num < listCardImages.size(); num++) {

            listCardImages.get(num).clearActions();
            setCardVirada(listCardImages.get(num));

        }

        animCardDoubleChoose(listCardImages.get(0), 0, hand[0], false);


    }

    /**
     * Slot 0 is skipped, cards flagged isDoubleChoose show at once, and the others follow after
     * i*2*0.1 seconds, e.g. slot 1 after 0.2 s and slot 4 after 0.8 s. doubleChoseAnimIsOver is
     * called as soon as these actions are queued, before the delayed reveals run.
     */
    public void updateCardsDoubleChooseEnd(Card _hand[]){

        hand = _hand;
        int i;

        for (i = 1; i < hand.length; i++) {
            if (hand[i].isDoubleChoose()) {
                animCardDoubleChoose(listCardImages.get(i), 0, hand[i], false);
            }
        }
        for (i = 1; i < hand.length; i++) {
            if (!hand[i].isDoubleChoose()) {
                animCardDoubleChoose(listCardImages.get(i), i * 2, hand[i], true);
            }
        }

        //acabou a animação
        callback.doubleChoseAnimIsOver();
    }

    /**
     * Queues a delay of num*0.1 seconds followed by a face update on the image; num 0 gives a zero
     * delay.
     */
    public void animCardDoubleChoose(final Image card, int num, final Card c, boolean isEnd){
        DelayAction delayRed = new DelayAction ();
        delayRed.setDuration(num*0.1f);

        SequenceAction seq = new SequenceAction();

        //Definir acao para actualizar carta
        RunnableAction runAction = new RunnableAction() {
            @Override
            public void run () {
                updateCard(card, c);
            }
        };

        RunnableAction runActionEnd = new RunnableAction() {
            @Override
            public void run () {
                callback.doubleChoseAnimIsOver();
            }
        };
        seq.addAction(delayRed);
        seq.addAction(runAction);

        card.addAction(seq);

    }
    /**
     * Toggles the label of each held card, so it only shows HELD when the labels were hidden
     * beforehand, as hideHold in updateCardsDeal ensures.
     */
    public void showIfHold(){
        for (int num = 0; num < hand.length; num++) {
            if (hand[num].isHold()) {
                setCardHold(ListaHoldTexturas.get(num));
            }
        }
    }

    /**
     * Rows 1 to 3 show faces at once, and only row 3 calls dealAnimIsOver. On row 0 each slot
     * waits num*0.1 s, bounces to x -300 in 0.3 s, waits num*0.1 s again, slides back in 0.5 s and
     * reveals its face. Slot 4 ends last, at 0.4+0.3+0.4+0.5 = 1.6 s, so only its sequence shows
     * the held labels and fires the callback, which relies on a five-card hand.
     */
    public void animListCardsDeal (Card _hand[]){
        if(line >0){
            for (int num = 0; num < _hand.length; num++) {
                final Card c = _hand[num];
                final Image card = listCardImages.get(num);
                updateCard(card, c);
            }
            showIfHold();
            if (line == 3)
                callback.dealAnimIsOver();
        }else {

            for (int num = 0; num < _hand.length; num++) {
                SequenceAction seq = new SequenceAction();
                final Card c = _hand[num];
                final Image card = listCardImages.get(num);

                //Posição inicial
                final float pos_x_inicial = card.getX();

                // Actions.action takes this instance from libGDX's action pools.
                MoveToAction moveOut = Actions.action(MoveToAction.class);
                moveOut.setPosition(-300, pos_card_y);
                moveOut.setDuration(0.3f);
                moveOut.setInterpolation(Interpolation.bounceOut);

                MoveToAction moveIn = Actions.action(MoveToAction.class);
                moveIn.setPosition(pos_x_inicial, pos_card_y);
                moveIn.setDuration(0.5f);
                moveIn.setInterpolation(Interpolation.linear);

                DelayAction delayRed = new DelayAction();
                delayRed.setDuration(num * 0.1f);

                seq.addAction(delayRed);
                seq.addAction(moveOut);
                seq.addAction(Actions.delay(num * 0.1f));
                seq.addAction(moveIn);

                //Definir acao para actualizar carta
                RunnableAction runAction = new RunnableAction() {
                    @Override
                    public void run() {
                        updateCard(card, c);
                    }
                };

                seq.addAction(runAction);

                final int finalNum = num;
                RunnableAction runCheckEnd = new RunnableAction() {
                    @Override
                    public void run() {
                        if (finalNum == 4) {
                            showIfHold();
                            callback.dealAnimIsOver();
                        }
                    }
                };

                seq.addAction(runCheckEnd);


                card.addAction(seq);
            }
        }

    }
    /**
     * Uses the same timing as animListCardsDeal, but only for cards that are not held. The
     * callback rides on the last non-held slot, which has the longest delays: holding slots 0 and
     * 2 animates slots 1, 3 and 4 and fires drawAnimIsOver after slot 4's 1.6 s. With every card
     * held, totalCards is 0 and the callback fires at once.
     */
    public void animListCardsDraw(Card _hand[]) {

        //Ver se é necessario anim
        int totalCards = 0;
        for (int i = 0; i < _hand.length; i++) {
            if (!_hand[i].isHold()) {
                totalCards++;
            }
        }

        if(line >0){
            //Correr todas as cartas que não estão held
            for (int num = 0; num < _hand.length; num++) {
                if (!_hand[num].isHold()) {
                    final Card c = _hand[num];
                    final Image card = listCardImages.get(num);
                    updateCard(card, c);
                }
            }
            if (line == 3)
                callback.drawAnimIsOver();
        }else {
            System.out.println("animListCardsDraw: " + _hand.length);
            int numCards = 0;
            //Correr todas as cartas que não estão held
            for (int num = 0; num < _hand.length; num++) {
                if (!_hand[num].isHold()) {
                    SequenceAction seq = new SequenceAction();
                    final Card c = _hand[num];
                    final Image card = listCardImages.get(num);

                    //Posição inicial
                    final float pos_x_inicial = card.getX();

                    MoveToAction moveOut = Actions.action(MoveToAction.class);
                    moveOut.setPosition(-300, pos_card_y);
                    moveOut.setDuration(0.3f);
                    moveOut.setInterpolation(Interpolation.bounceOut);

                    MoveToAction moveIn = Actions.action(MoveToAction.class);
                    moveIn.setPosition(pos_x_inicial, pos_card_y);
                    moveIn.setDuration(0.5f);
                    moveIn.setInterpolation(Interpolation.linear);

                    DelayAction delayRed = new DelayAction();
                    delayRed.setDuration(num * 0.1f);

                    seq.addAction(delayRed);
                    seq.addAction(moveOut);
                    seq.addAction(Actions.delay(num * 0.1f));
                    seq.addAction(moveIn);

                    //Definir acao para actualizar carta
                    RunnableAction runAction = new RunnableAction() {
                        @Override
                        public void run() {
                            updateCard(card, c);
                        }
                    };

                    seq.addAction(runAction);

                    numCards++;
                    if (numCards == totalCards) {
                        RunnableAction runCheckEnd = new RunnableAction() {
                            @Override
                            public void run() {
                                callback.drawAnimIsOver();
                            }
                        };
                        seq.addAction(runCheckEnd);
                    }

                    card.addAction(seq);
                }
            }
                if (totalCards == 0)
                    callback.drawAnimIsOver();
        }

    }

    /**
     * Makes all five labels visible, with whatever text they hold.
     */
    public void showAll(){
        for (int i=0;i<5;i++){
            ListaHoldTexturas.get(i).setVisible(true);
        }
    }

}
