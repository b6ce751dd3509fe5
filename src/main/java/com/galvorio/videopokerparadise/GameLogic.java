package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.galvorio.videopokerparadise.poker.Card;
import com.galvorio.videopokerparadise.poker.Deck;
import com.galvorio.videopokerparadise.poker.Machine;
import com.galvorio.videopokerparadise.poker.Payline;
import com.galvorio.videopokerparadise.poker.PokerHands;

/**
 * State of one hand. deal() moves gamestate to WDRAW_2, draw() moves it to WDEAL_1, and the
 * double-up methods move it to DOUBLECHOOSE_4, then DOUBLEWIN_5 or WDEAL_1.
 */
public class GameLogic {
	Boolean won;
	// cartas na tela
    private Card[] screenCards = null; 
	Deck deck;
	
	// estados da máquina
	String StatusText="";
	public GameState gamestate = GameState.INIT_0;
	// qual o índice da tabela de payoff o último jogo ganho deu? -1=perdeu
	int last_payout_index = -1;
	// o quanto o jogador ganhou
	double payoff=0;
	int double_credits=0;

	public Machine machine;
	public Boolean auto_hold;
	
	PokerHands ph;

	// Construtor 
	public GameLogic(Machine _machine,Boolean _auto_hold) {
		machine = _machine;
		gamestate = GameState.INIT_0;
		auto_hold = _auto_hold;
		ph = new PokerHands();


	}

	// distribui a mão e seta o game state para aguardar o draw
	public void deal() {

		// Each deal takes a fresh shuffled deck; draw() keeps dealing from this same deck.
		deck = machine.getShuffledDeck();
		won = false;
		if (auto_hold) {

			screenCards = machine.makeHand(deck.deal(5), true).cards;

		} else {
			screenCards = machine.makeHand(deck.deal(5), false).cards;
		}
		
		gamestate=GameState.WDRAW_2;
	}
	
	/**
	 * Analisa a mão do jogo com as cartas seguradas
	 */
	public String getHandName()
	{
		int hand = ph.GetHandType(screenCards, machine.getName());
		Gdx.app.log("VIDEO_POKER", "Hand: " + String.valueOf(hand));
		
		String s;
		// A hand type of 0 or below is not a paying hand and gives an empty name.
		if(hand<=0)
		{
			s="";
		}
		else
		{
			Payline p = machine.getPayoffTable().get(fixPayoutIndex(hand));	
			s = p.getName();
		}
		
		return s;
		
	}

	public void draw() {
		// Five replacements are always dealt. Slot i takes t[i] only if not held, so unused cards
		// are discarded.
		Card[] t = deck.deal(5);
		for (int i = 0; i < 5; i++) {
			if (!screenCards[i].isHold()) {
				screenCards[i] = null;
				screenCards[i] = t[i];

				// warning: precisa lidar com a potencial de uma mão
				// inválida na 2
				// carta aqui se jogos mais 2 wilds se tornam mais
				// conhecido ou outros tipos de naipes se tornam
				// possíveis
				if ((machine.getWilds() > 1) && t[i].toString().contains("2")
						|| t[i].toString().contains("W"))
					screenCards[i].setWild();
			}
		}

		int hand = ph.GetHandType(screenCards, machine.getName());
		
		if(Gdx.app.getType()==Application.ApplicationType.Desktop)
		{
		System.out.print("Hand: "+hand+" ");
		printHand();
		}
		
		// Reset here; draw() itself only sets last_payout_index.
		payoff = 0; 

		if (hand > 0) {
			// determina o payoff devido cfe o índice da tabela de payoffs
			last_payout_index = fixPayoutIndex(hand);
		} else {
			last_payout_index = -1;
		}

		// cria próximo state do jogo
		gamestate = GameState.WDEAL_1;

	}


	int fixPayoutIndex(int old_index) {
		// Hand types count from the bottom of the table. With 9 paylines, hand 9 maps to index 0
		// and hand 1 to index 8; a hand above the size gives a negative index.
		int total_payoffs = machine.getPayoffTable().size();
		return total_payoffs - old_index;
	}

//Recolhe o jogo e inicializa novamente
	public void Collect() {
		gamestate =  GameState.INIT_0;
	}
	
	public void GameDoubleChoose() {
		// Double-up deals five cards from a separate deck; slot 0 is the dealer card compared in
		// GameDoubleTestWin.
		deck = machine.getShuffledDeckForDouble();
		screenCards=deck.deal(5);		
		gamestate =  GameState.DOUBLECHOOSE_4;
	}

	//testa se o dobrar o valor ganhou
	public boolean GameDoubleTestWin(int card) {
		boolean result=false;
		screenCards[card].setDoubleChoose();
		// Equal cardRank counts as a win. Choosing card 0 compares the dealer card with itself and
		// always wins.
		if(screenCards[card].cardRank <= screenCards[0].cardRank)
		{
			//ganhou
			gamestate= GameState.DOUBLEWIN_5;
			result=true;
			
		}
		else
		{
			//Perdeu
			gamestate= GameState.WDEAL_1;
		}
			
		return result;
	}

	
	public int getPayoffindex()
	{
		return last_payout_index;
	}

	// retorna o valor do payoff
	public double getReturn()
	{
		return payoff;
	}

	// retorna o array com as cartas
	public Card[] getHand()
	{
		return screenCards;
	}
	

	public void printHand()
	{
		StringBuilder sb = new StringBuilder();
		 
		// Requires screenCards to be set by deal() or GameDoubleChoose().
		for(int i=0;i<screenCards.length;i++)
		{
			sb.append(screenCards[i].toString()+" ");
		}
		Gdx.app.log("VIDEO_POKER", sb.toString());
	}
	
	public void SetHold(int numCard) {
		screenCards[numCard].setHold();
		
	}

	
	public GameLogic getACopy()
	{
		// The copy shares machine and deck but gets new Card objects with wild and hold flags
		// copied. won, payoff, last_payout_index and double_credits are left at their defaults.
		GameLogic gameLogicCopy=new GameLogic(machine, auto_hold);
		gameLogicCopy.deck=deck;
		Card [] _screenCards = new Card[5];
		
		for(int i=0;i<5;i++)
		{
			_screenCards[i]=new Card(screenCards[i].suit(),screenCards[i].cardRank);
			if(screenCards[i].isWild())
				_screenCards[i].setWild();
			if(screenCards[i].isHold())
				_screenCards[i].setHold();
		}
		
		gameLogicCopy.screenCards=_screenCards;
		gameLogicCopy.gamestate =  gamestate;
		
		return gameLogicCopy;
	}

}
