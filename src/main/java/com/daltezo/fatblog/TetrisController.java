/*
 * Turns key presses on the panel into moves of its current piece: the arrows move left, right and
 * down, Space drops, Shift rotates clockwise and Control counter-clockwise. While the panel is
 * paused each action does nothing. Each call goes to whatever piece getCurrentPiece returns at
 * press time, so that piece must be non-null.
 */
package com.daltezo.fatblog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * TetrisController.java
 * 
 *  extends KeyAdapter
 * 
 */

public class TetrisController extends KeyAdapter {
	TetrisPanel tetrisPanel;
	
	public TetrisController(TetrisPanel tetrisPanel) {
		this.tetrisPanel = tetrisPanel;
	}

	public void downPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().moveDown();
		}	
	}

	public void dropPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().drop();
		}	
	}

	/**
	 * Keys not listed fall through the switch and are ignored.
	 */
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			case (KeyEvent.VK_LEFT):
				leftPressed();
				break;
			case (KeyEvent.VK_RIGHT):
				rightPressed();
				break;
			case (KeyEvent.VK_DOWN):
				downPressed();
				break;
			case (KeyEvent.VK_SPACE):
				dropPressed();
				break;
			case (KeyEvent.VK_SHIFT):
				rotateCWPressed();
				break;
			case (KeyEvent.VK_CONTROL):
				rotateCCWPressed();
				break;
		}
	}
	
	public void leftPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().moveLeft();
		}
	}
	
	public void rightPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().moveRight();
		}
	}
	
	public void rotateCCWPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().rotateCounterClockWise();
		}
	}
	
	public void rotateCWPressed() {
		if (!tetrisPanel.paused) {
			tetrisPanel.getCurrentPiece().rotateClockWise();
		}
	}

}
