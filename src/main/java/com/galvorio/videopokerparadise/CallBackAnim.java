/*
 * Lets a listener know when one of four animations has finished.
 */
package com.galvorio.videopokerparadise;

public interface CallBackAnim {
	
	public void drawAnimIsOver();

	public void dealAnimIsOver();

	public void doubleAnimIsOver();
	
	public void doubleChoseAnimIsOver();

}
