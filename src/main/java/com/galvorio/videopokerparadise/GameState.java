package com.galvorio.videopokerparadise;

/**
 * Suffix numbers are labels, not ordinals: DOUBLEWIN_5 has ordinal() 6.
 */
public enum GameState {
	// initial state, no cards dealt, ready for bet change
	INIT_0, 
	// bet placed, ready to deal
	WDEAL_1, 
	// displaying hand, ready to change hold or draw
	WDRAW_2, 
	DOUBLEASK_3,
	// User chooses ranks in the doubling screen
	DOUBLECHOOSE_4,
	GameState, 
	// the double up was won
	DOUBLEWIN_5, 
	// The loss state is not needed: anything but win is a losing state.
	

}
