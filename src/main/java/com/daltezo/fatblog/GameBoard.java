/*
 * Lays out and paints the playing area: a framed grid on the left and the side bar to its right.
 * clearGameBoard builds a fresh GameGrid and SideBar and sizes the board from them, and the
 * constructor runs it, so a new board also starts with an empty grid. paintComponent paints in
 * layers: the frame, a black backing, the grid cells, the falling piece and then the side bar.
 */
package com.daltezo.fatblog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The GameBoard holds the GameGrid and the SideBar.
 *
 */
public class GameBoard implements GameConstants {

  /********************************************************************************
   * Non-Static variables
   ********************************************************************************/

  private GameGrid gameGrid = null;
  private Dimension dimension;
  private SideBar sideBar = null;
  private TetrisPanel tetrisPanel = null;

  /********************************************************************************
   * Constructor(s)
   ********************************************************************************/

  public GameBoard(TetrisPanel tetrisPanel) {
    // Must be set before clearGameBoard, because the SideBar is built from this panel.
    this.tetrisPanel = tetrisPanel;
    clearGameBoard();
  }

  /********************************************************************************
   * Method(s)
   ********************************************************************************/

  /**
   * Clear the contents of the GameBoard.
   */
  public void clearGameBoard() {
    // Building a GameGrid replaces the static shared cell array and resets topOut, so every
    // collision check afterwards sees an empty grid.
    gameGrid = new GameGrid();
    sideBar = new SideBar(tetrisPanel);
    // The grid is 12 columns by 24 rows of 11 px cells, so this is 132 plus the side bar width, by
    // 264.
    dimension = new Dimension(gameGrid.getGameGridWidth() + sideBar.getSideBarWidth(), gameGrid.getGameGridHeight());
  }

  public Dimension getDimension() {
    return dimension;
  }

  public void paintComponent(Graphics g, int xLocation, int yLocation, boolean gameWasOver, Piece currentPiece) {
    g.setColor(new Color(102, 204, 255));
    // The frame is 20 px wider and 10 px taller than the grid: 152 by 274.
    g.fill3DRect(0, 0, gameGrid.getGameGridWidth() + 20, gameGrid.getGameGridHeight() + 10, true);
    g.setColor(Color.black);
    g.fillRect(9, 0, gameGrid.getGameGridWidth(), gameGrid.getGameGridHeight());
    if (gameWasOver) {
      gameGrid.paintGameOver(g, 10, 0);
    } else {
      // Besides drawing, this removes full rows and updates the score.
      gameGrid.paint(g, 10, 0);
    }
    // Drawn after the grid so the falling blocks sit on top of it.
    currentPiece.paint(g, 10, 0, gameWasOver); // draw the current piece

    // Placed at 132 + 20 = 152 px, the frame's right edge.
    sideBar.paint(g, gameGrid.getGameGridWidth() + 20, 0);
  }

  public void setDimension(Dimension dimension) {
    this.dimension = dimension;
  }
}
