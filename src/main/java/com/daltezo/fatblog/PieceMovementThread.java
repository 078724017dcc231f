/*
 * Background thread that moves the current piece down one row per tick until it is told to end.
 * Each loop sleeps for a level-based delay, then waits in 250 ms steps while paused, then calls
 * movePieceDown. That call moves the piece, sets the shared GameGrid.topOut flag, and on landing
 * locks the piece into the grid and promotes the preview piece. The end and pause flags are
 * volatile so that changes made by other threads are seen here.
 */
package com.daltezo.fatblog;

/**
 * Move the piece downward at a calculated rate.  Responsible for all threads checking for collisions.
 *
 */
public class PieceMovementThread extends Thread implements GameConstants {

	/********************************************************************************
	 * Non-Static Variables
	 ********************************************************************************/
	private TetrisPanel	game	                   = null;

	private volatile boolean endPieceMovementThread;

	private volatile boolean pausePieceMovementThread;

	/********************************************************************************
	 * Constructor(s)
	 ********************************************************************************/
	public PieceMovementThread(TetrisPanel game) {
		this.game = game;
		endPieceMovementThread = false;
		pausePieceMovementThread = false;
	}

	/********************************************************************************
	 * Method(s)
	 ********************************************************************************/
	public void movePieceDown() {
		game.getCurrentPiece().moveDown(); // uses game
		game.getCurrentPiece().checkYNegative();
		// Overwritten on every tick: true only when the piece has landed while one of its blocks
		// is still above row 0.
		GameGrid.topOut = (game.getCurrentPiece().hasCollided() && game.getCurrentPiece().isOneIsNegative());
		if (GameGrid.topOut) {
			System.out.println("topped OUT!");
		} else if (game.getCurrentPiece().hasCollided()) {
			// The landed piece is stored first, then the preview becomes current, and only then is
			// a new random preview drawn.
			game.addPieceToGrid(game.getCurrentPiece());
			game.setCurrentPiece(game.getPreviewPiece());
			game.setPreviewPiece(TetrisPanel.getRandomPiece());
		}
	}

	public void run() {
		while (!isEndPieceMovementThread()) {
			try {
				// The delay drops by 20 ms per level: 300 ms at level 0, 200 ms at level 5 and 0
				// at level 15.
				Thread.sleep(300 - (20 * TetrisPanel.level));
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop goes on; only
				// setEndPieceMovementThread(true) stops it, and one more move can still happen
				// before the flag is read.
				e.printStackTrace();
			}
			// Checked after the tick's sleep, so on unpause the piece moves at once.
			while (isPausePieceMovementThread()) {
				try {
					Thread.sleep(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			movePieceDown();
		} /* end while(!endThread) */
	}

	public boolean isEndPieceMovementThread() {
		return endPieceMovementThread;
	}

	public void setEndPieceMovementThread(boolean endPieceMovementThread) {
		this.endPieceMovementThread = endPieceMovementThread;
	}

	public boolean isPausePieceMovementThread() {
		return pausePieceMovementThread;
	}

	public void setPausePieceMovementThread(boolean pausePieceMovementThread) {
		this.pausePieceMovementThread = pausePieceMovementThread;
	}
}
