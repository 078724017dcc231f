/*
 * Draws the game's side panel: a box with level, lines, score and any bonus text, then either the
 * next-piece preview while play goes on, or the line-clear tallies and the top five scores once
 * the grid has topped out or the game is over. The clear tallies and bonus text are static, so
 * other code can update them through the static methods without holding this object. Because the
 * constructor zeroes them, each new SideBar resets tallies that every instance shares. Game state
 * comes from static fields of TetrisPanel and GameGrid, and the score array and preview piece come
 * from the panel passed in.
 */
package com.daltezo.fatblog;

import java.awt.Color;
import java.awt.Graphics;

public class SideBar implements GameConstants {
	/**
	 * Null shows no bonus line; otherwise the text is drawn, and its colour is picked by matching
	 * it against the bonus text constants.
	 */
	private static String bonusText = null;
	private static int doubleCount = 0;
	/**
	 * Checked when drawn against a value derived from the line total; for example 10 lines with 1
	 * double and 1 tetris should mean 10 - 2 - 4 = 4 singles.
	 */
	private static int singleCount = 0;
	private static int tetrisCount = 0;
	private static int tripleCount = 0;
	
	public static void incrementDoubleCount() {
		doubleCount += 1;
	}
	
	public static void incrementSingleCount() {
		singleCount += 1;
	}
	
	public static void incrementTetrisCount() {
		tetrisCount += 1;
	}
	
	public static void incrementTripleCount() {
		tripleCount += 1;
	}
	
	public static void setBonusText(String s) {
		bonusText = s;
	}
	
	private TetrisPanel game = null;
	
	/**
	 * Set to 100 by the constructor; the paint methods here position boxes from the offsets passed
	 * in, not from this width.
	 */
	public int sideBarWidth = 0;
	
	public SideBar(TetrisPanel pt) {
		game = pt;
		bonusText = null;
		sideBarWidth = 100;
		singleCount = 0;
		doubleCount = 0;
		tripleCount = 0;
		tetrisCount = 0;
	}

	public int getSideBarWidth() {
		return sideBarWidth;
	}
	
	/**
	 * The data box is always drawn; below it, either the preview box or the tally box plus score
	 * table appears, chosen by the same topOut and gameOver flags.
	 */
	public void paint(Graphics graphics, int xLocation, int yLocation) {
		drawGameDataRectangle(graphics, xLocation, yLocation);
		
		if ((!GameGrid.topOut) && (!TetrisPanel.gameOver)) {
			drawNextPieceRectangle(graphics, xLocation, yLocation);
		} else {
			drawLineCountRectangle(graphics, xLocation, yLocation);
			drawTopFiveScoreRectangle(graphics, xLocation, yLocation);
		}
	}
	
	/**
	 * Ignores the offsets and draws at a fixed 15,30 from the graphics origin, filling black first
	 * so it covers what lies beneath. It reads indexes 0 to 4 of game.topFiveScores, so that array
	 * needs five non-null entries; rows sit 20 pixels apart, starting at y1 + 65.
	 */
	private void drawTopFiveScoreRectangle(Graphics graphics, int xLocation, int yLocation) {
		graphics.setColor(Color.black);
		
		int x1 = 15;
		int y1 = 30;
		int w = 117;
		int h = 165;

		graphics.fillRect(x1, y1, w, h);
		
		graphics.setColor(new Color(0x6633FF));
		graphics.draw3DRect(x1, y1, w, h, true);
		graphics.drawString("Top Five Scores", x1 + 5, y1 + 15);
		graphics.drawString("Name - Score - Lvl", x1 + 5, y1 + 30);
		graphics.drawLine(x1, y1 + 35, x1 + w, y1 + 35);
		
		Score score1 = game.topFiveScores[0];
		Score score2 = game.topFiveScores[1];
		Score score3 = game.topFiveScores[2];
		Score score4 = game.topFiveScores[3];
		Score score5 = game.topFiveScores[4];
		
		graphics.setColor(Color.yellow);
		graphics.drawString("#1) " + score1.getName() + " - " + score1.getHigh_score() + " - " + score1.getLevel_reached(), x1 + 5, y1 + 65);
		graphics.setColor(Color.RED);
		graphics.drawString("#2) " + score2.getName() + " - " + score2.getHigh_score() + " - " + score2.getLevel_reached(), x1 + 5, y1 + 85);		
		graphics.setColor(Color.blue);
		graphics.drawString("#3) " + score3.getName() + " - " + score3.getHigh_score() + " - " + score3.getLevel_reached(), x1 + 5, y1 + 105);		
		graphics.setColor(Color.white);
		graphics.drawString("#4) " + score4.getName() + " - " + score4.getHigh_score() + " - " + score4.getLevel_reached(), x1 + 5, y1 + 125);		
		graphics.drawString("#5) " + score5.getName() + " - " + score5.getHigh_score() + " - " + score5.getLevel_reached(), x1 + 5, y1 + 145);		
		
	}

	/**
	 * Sits at the same place as the preview box (20 right, 125 down), so the two swap in place
	 * when the game ends.
	 */
	private void drawLineCountRectangle(Graphics graphics, int xLocation, int yLocation) {
		int x1 = xLocation + 20;
		int y1 = yLocation + 125;
		int w = 125;
		int h = 100;

		graphics.setColor(new Color(0x9999CC));
		graphics.draw3DRect(x1, y1, w, h, true);
		
		// Singles are derived from the line total by subtracting the lines cleared in doubles,
		// triples and tetrises; a mismatch is only printed, and the stored singleCount is still
		// what gets drawn.
		int singleCountCheck = TetrisPanel.lines - (doubleCount * 2) - (tripleCount * 3) - (tetrisCount * 4);
		
		if (singleCountCheck != singleCount) {
			System.out.println("Error computing Count scores:\n singleCount = " + 
					singleCount + "\n singleCountCheck = " + singleCountCheck);
		}
		
		graphics.drawString("# of Singles\t: " + singleCount, x1 + 10, y1 + 25);
		graphics.setColor(Color.blue);
		graphics.drawString("# of Doubles\t: " + doubleCount, x1 + 10, y1 + 45);
		graphics.setColor(Color.red);
		graphics.drawString("# of Triples\t: " + tripleCount, x1 + 10, y1 + 65);
		graphics.setColor(Color.yellow);
		graphics.drawString("# of Tetris'\t: " + tetrisCount, x1 + 10, y1 + 85);
	}
	
	private void drawNextPieceRectangle(Graphics graphics, int xLocation, int yLocation) {
		graphics.setColor(new Color(0x6BFFFF));
		
		int x1 = xLocation + 20;
		int y1 = yLocation + 125;
		int panelWidth = 125;
		int panelHeight = 90;
		
		graphics.drawRect(x1, y1, panelWidth, panelHeight);
		graphics.drawString("Next Piece", x1 + 10, y1 + 25);
		
		// Without a preview piece only the outline and label are drawn.
		if (game.getPreviewPiece() == null) {
			return;
		}
		
		// block index starts at 1 and wraps to 0 after 15
		int i = 1;
		
		// Cells are visited row by row, so index k from 1 to 15 lands at row (k - 1) / 4 and
		// column (k - 1) % 4, and index 0 is drawn in the bottom-right cell.
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				if (i == 16) {
					i = 0;
				} 
				if (game.getPreviewPiece().occupiedBlocks[i]) {
					// Each cell steps pieceSize + pieceSpacing pixels; the extra 20 and 35 keep
					// the blocks inside the box and below the label at y1 + 25.
					int p = x1 + (x * (pieceSize + pieceSpacing)) + 20;
					int q = y1 + (y * (pieceSize + pieceSpacing)) + 35;
					
					graphics.setColor(game.getPreviewPiece().getColor());
					graphics.fill3DRect(p, q, pieceSize, pieceSize, true);
				}
				
				i++;
			}
		}
	}

	/**
	 * Text matching none of the three constants keeps the colour already set, which is the green
	 * of the data box when called from drawGameDataRectangle. Nothing is drawn after a top-out or
	 * game over.
	 */
	private void drawBonusTextArea(Graphics graphics, int xLocation, int yLocation) {
		if (bonusText != null) 
		{
			if (!GameGrid.topOut && !TetrisPanel.gameOver) {
				if (bonusText.equals(doubleBonusText)) {
					graphics.setColor(Color.blue);
				} else if (bonusText.equals(tripleBonusText)) {
					graphics.setColor(Color.red);
				} else if (bonusText.equals(tetrisBonusText)) {
					graphics.setColor(Color.yellow);
				}
				graphics.drawString(bonusText, xLocation, yLocation);
			}
		}		
	}
	
	/**
	 * The box is 125 by 100 at 20 right and 5 down; the bonus line goes under the score, at y1 +
	 * 85.
	 */
	private void drawGameDataRectangle(Graphics graphics, int xLocation, int yLocation) {
		graphics.setColor(Color.white);
		
		int x1 = xLocation + 20;
		int y1 = yLocation + 5;
		int w = 125;
		int h = 100;
		
		graphics.setColor(new Color(0x99FF33));
		
		graphics.draw3DRect(x1, y1, w, h, true);
		graphics.drawString("Level: " + TetrisPanel.level, x1 + 10, y1 + 25);
		graphics.drawString("Lines: " + TetrisPanel.lines, x1 + 10, y1 + 45);
		graphics.drawString("Score: " + TetrisPanel.score, x1 + 10, y1 + 65);
		drawBonusTextArea(graphics, x1 + 10, y1 + 85);
	}

	public void setSideBarWidth(int sideBarWidth) {
		this.sideBarWidth = sideBarWidth;
	}
	
	
}
