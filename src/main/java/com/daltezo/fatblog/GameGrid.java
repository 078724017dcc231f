package com.daltezo.fatblog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The GameGrid is the array of blocks that holds the pieces once they are 'set' to a fixed location.
 */
public class GameGrid implements GameConstants
{

    /********************************************************************************
     * Static variables
     ********************************************************************************/

    public static int gameGrid[][]; // only 2D array

    /**
     * Static and shared by every GameGrid. Once it is true, paint stops drawing. A new GameGrid
     * sets it back to false.
     */
    public static boolean topOut = false;

    /********************************************************************************
     * Non-static Variables
     ********************************************************************************/

    private int gameGridHeight = GAMEGRID_ROWS * (pieceSize + pieceSpacing);
    /**
     * 12 columns * 11 pixels = 132 wide; the height above is 24 rows * 11 = 264.
     */
    private int gameGridWidth = GAMEGRID_COLUMNS * (pieceSize + pieceSpacing);

    /********************************************************************************
     * Constructor(s)
     ********************************************************************************/

    public GameGrid()
    {
        // Indexed [column][row]. Every cell starts at 0, which is C_WHITE and means the cell is
        // empty.
        gameGrid = new int[GAMEGRID_COLUMNS][GAMEGRID_ROWS];
        topOut = false;
    }

    /********************************************************************************
     * Method(s)
     ********************************************************************************/

    public void adjustScore(int rowsCompleted)
    {
        // Pays 10 per row plus a bonus for clearing several rows at once. The totals are 1 row =
        // 10, 2 = 40, 3 = 90 and 4 = 200, matching the bonus texts. Any other count adds nothing.
        int scoreNonTetris = 0;
        int scoreTetris = 0;
        switch (rowsCompleted) {
        case 1:
            SideBar.incrementSingleCount();
            TetrisApplet.playSingleSound();
            scoreNonTetris = 10;
            scoreTetris = 0;
            break;
        case 2:
            SideBar.incrementDoubleCount();
            TetrisApplet.playDoubleSound();
            scoreNonTetris = 20;
            scoreTetris = 20;
            break;
        case 3:
            SideBar.incrementTripleCount();
            TetrisApplet.playTripleSound();
            scoreNonTetris = 30;
            scoreTetris = 60;
            break;
        case 4:
            SideBar.incrementTetrisCount();
            TetrisApplet.playTetrisSound();
            scoreNonTetris = 40;
            scoreTetris = 160;
            break;
        }
        if (rowsCompleted >= 1) {
            TetrisPanel.score = TetrisPanel.score + scoreNonTetris + scoreTetris;
        }
        // The level is recomputed from the game's total line count on every call, even when no
        // rows were cleared: 23 lines gives level 2.
        TetrisPanel.level = TetrisPanel.lines / 10;
    }

    public int getGameGridHeight()
    {
        return gameGridHeight;
    }

    public int getGameGridWidth()
    {
        return gameGridWidth;
    }
    
    /**
     * Painting also clears full rows, so this is where lines are counted and scored. Each call
     * scores only the rows it cleared itself.
     */
    public void paint(Graphics g, int xLocation, int yLocation)
    {
        int rowsCompleted = 0;

        /* Stop painting as soon as the game has topped out */
        for (int row = 0; row < GAMEGRID_ROWS; row++) {
            int columnsInRow = 0;
            // When topOut is set, the grid is left untouched and adjustScore is not reached.
            if (topOut) {
                return;
            }
            for (int column = 0; column < GAMEGRID_COLUMNS; column++) {
                if (topOut) {
                    return;
                }

                /* If grid is open, draw the grid-spot in black */
                if (gameGrid[column][row] == C_WHITE) {
                    g.setColor(Color.black);
                    g.fill3DRect((column * (pieceSize + pieceSpacing)) + xLocation,
                            (row * (pieceSize + pieceSpacing)) + yLocation, (pieceSize + pieceSpacing),
                            (pieceSize + pieceSpacing), true);
                } else {
                    /* If grid is occupied, draw the corresponding grid-spot in appropriate color */
                    columnsInRow++;
                    int xLoc = (column * (pieceSize + pieceSpacing)) + xLocation;
                    int yLoc = (row * (pieceSize + pieceSpacing) + yLocation);
                    int color = gameGrid[column][row];
                    g.setColor(TetrisPanel.getColor(color));
                    g.fill3DRect(xLoc, yLoc, pieceSize, pieceSize, true);

                    /* 
                     * If all the columns in the current rows are filled, zero out the grid spots in the current
                     * row and move the content above down by 1, then repaint.
                     */
                    if (columnsInRow == GAMEGRID_COLUMNS) {
                        for (int zeroOutColumn = 0; zeroOutColumn < GAMEGRID_COLUMNS; zeroOutColumn++) {
                            gameGrid[zeroOutColumn][row] = C_WHITE;
                            g.setColor(Color.black);
                            g.fill3DRect((zeroOutColumn * (pieceSize + pieceSpacing)) + xLocation,
                                    (row * (pieceSize + pieceSpacing)) + yLocation, (pieceSize + pieceSpacing),
                                    (pieceSize + pieceSpacing), true);

                        }

                        // Moves each row above the cleared one down by one, working upward from
                        // the cleared row to row 1, then empties row 0.
                        for (int yPos = row; yPos != 0; yPos--) {
                            for (int xPos = 0; xPos < GAMEGRID_COLUMNS; xPos++) {
                                gameGrid[xPos][yPos] = gameGrid[xPos][yPos - 1];

                                color = gameGrid[xPos][yPos];
                                g.setColor((color == C_WHITE) ? Color.black : TetrisPanel.getColor(color));
                                g.fill3DRect((xPos * (pieceSize + pieceSpacing)) + xLocation,
                                        (yPos * (pieceSize + pieceSpacing)) + yLocation, pieceSize, pieceSize, true);

                            }
                        }
                        for (int xPos = 0; xPos < GAMEGRID_COLUMNS; xPos++) {
                            gameGrid[xPos][0] = C_WHITE;
                        }
                        // rowsCompleted counts only this pass; TetrisPanel.lines is the running
                        // total for the game.
                        rowsCompleted++;
                        TetrisPanel.lines++; // master lines counter
                        // The bonus text follows the running count for this pass. A second cleared
                        // row shows the double message, and a lone row sets it to null.
                        switch (rowsCompleted) {
                        case 2:
                            SideBar.setBonusText(doubleBonusText);
                            break;
                        case 3:
                            SideBar.setBonusText(tripleBonusText);
                            break;
                        case 4:
                            SideBar.setBonusText(tetrisBonusText);
                            break;
                        default:
                            SideBar.setBonusText(null);
                        }

                    }
                }
            } /* end for (column) */
        } /* end for (row) */
        // Scoring happens once per pass, so clearing 4 rows together earns the tetris total rather
        // than four singles.
        adjustScore(rowsCompleted);
    }

    /********************************************************************************
     * Static method(s)
     ********************************************************************************/
    public static boolean checkCollision(Piece currentPiece)
    {
        // Returns true if the piece at its current spot passes the left or right edge, goes past
        // the bottom or overlaps a filled cell. Callers move first and undo the move on true. This
        // also updates the piece's collide flag and may set topOut.
        boolean collideLeft = false, collideRight = false, collideBelow = false, collidePiece = false;
        boolean collide = false;
        ArrayList pieceBlocks = currentPiece.getFourBlocks();
		// Refreshes oneIsNegative for the current position before the top-out test below reads it.
		currentPiece.checkYNegative();
        for (Iterator iter = pieceBlocks.iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();

			// Need to wrap x,y into screen coordinates
            int checkX = currentPiece.getUpperLeft().x + temp.x;
            int checkY = currentPiece.getUpperLeft().y + temp.y;

            /* If this gameblock has translated its leftmost block to a negative index, don't allow the move */
            if (currentPiece.getLeftMostX() < 0) {
                collideLeft = true;
            }

            /* If this gameblock's rightmost block has translated right beyond the boundary, don't allow the move */
            if (currentPiece.getRightMostX() == GAMEGRID_COLUMNS) {
                collideRight = true;
            }

            /* If colliding with the left or the right, there is no reason to check for hitting another block */
            if (!collideRight && !collideLeft) {

                /* If the spot is already occupied, the piece collides with another block */
                if (checkY >= 0 && checkY < GAMEGRID_ROWS) {
                    // Reached only when neither side edge is crossed.
                    if (gameGrid[checkX][checkY] != C_WHITE) {
                        collidePiece = true;
                    }
                } else {

                    /* Check if we are going off the bottom */
                    // TOUCH THE BOTTOM
                    if (checkY >= GAMEGRID_ROWS) {
                        collideBelow = true;
                    }
                }

            }

            // Wall contact is kept out of the collide flag, so pushing against a side does not
            // lock the piece. Only landing or overlapping does.
            currentPiece.setCollide((collideBelow || collidePiece));

			/* Top out logic - be careful with this line so it doesn't trigger early. */
            if (currentPiece.getUpperLeft().y < 4 && currentPiece.hasCollided() &&
                currentPiece.isOneIsNegative()) {
                // A piece stuck near the top with a block still above row 0 ends the game, and
                // true is returned at once.
                topOut = true;
                return true;
            }


            if (collideLeft || collideRight || collideBelow || collidePiece) {
                collide = true;
            }
        } /* end for (Iterator iter = ...) */
        return collide;
    } /* end checkCollision(Piece) */

    /**
     * 
     * @param checkX
     * @param checkY
     * @param color
     * @return true if there was a collision, false otherwise
     */
    private static boolean addToGrid(int checkX, int checkY, int color)
    {
        boolean collide = false;
        // The color is written only into an empty cell. A filled cell is left as it is and
        // reported as a collision.
        if (gameGrid[checkX][checkY] == C_WHITE) {
            gameGrid[checkX][checkY] = color;
        } else {
            collide = true;
        }
        return collide;
    }

    /**
     * Add the passed piece to the gameGrid.
     * @param currentPiece The current piece being played.
     */
    public static void addToGrid(Piece currentPiece)
    {
        // Blocks above row 0 are not stored; they only mark the piece as partly off the grid.
        boolean collide = false;
        for (Iterator iter = currentPiece.getFourBlocks().iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();

			// Need to wrap x,y into screen coordinates
            int checkX = currentPiece.getUpperLeft().x + temp.x;
            int checkY = currentPiece.getUpperLeft().y + temp.y;

            /* Check if there are any pieces that are above the GameGrid */
            if (checkY < 0) {
                currentPiece.setOneIsNegative(true);
            } else {
                // A clash at any stored block so far keeps collide, and so topOut, set.
                collide = addToGrid(checkX, checkY, currentPiece.getColorAsInt()) || collide;
                currentPiece.setCollide(collide);

				// check for top out using isOneNegative and collide
                topOut = (currentPiece.isOneIsNegative() && currentPiece.hasCollided());
            } /* end if (checkY < 0) */
        } /* end for (iterate through the passed piece) */
    } /* end addToGrid(Piece) */

    /**
     * Draw the grid in grayscale once the game is over.
     *
     */
    public void paintGameOver(Graphics g, int xLocation, int yLocation)
    {

        for (int row = 0; row < GAMEGRID_ROWS; row++) {
            for (int column = 0; column < GAMEGRID_COLUMNS; column++) {
                if (gameGrid[column][row] == C_WHITE) {
                    g.setColor(Color.black);
                    g.fill3DRect((column * (pieceSize + pieceSpacing)) + xLocation,
                            (row * (pieceSize + pieceSpacing)) + yLocation, (pieceSize + pieceSpacing),
                            (pieceSize + pieceSpacing), true);
                } else {
                    /* If grid is occupied, draw the corresponding grid-spot in a gray shade */
                    int xLoc = (column * (pieceSize + pieceSpacing)) + xLocation;
                    int yLoc = (row * (pieceSize + pieceSpacing) + yLocation);

                    // Maps each piece color to a gray shade. Codes without a case set no color and
                    // draw with the last color set.
                    switch (gameGrid[column][row]) {
                    case C_MAGENTA:
                    case C_CYAN:
                    case C_GREEN:
                        g.setColor(java.awt.Color.lightGray);
                        break;
                    case C_RED:
                    case C_BLUE:
                        g.setColor(java.awt.Color.darkGray);
                        break;
                    case C_YELLOW:
                    case C_PINK:
                        g.setColor(java.awt.Color.white);
                        break;
                    }
                    g.fill3DRect(xLoc, yLoc, pieceSize, pieceSize, true); // draw the gameGrid
                }
            } /* end for (column) */
        } /* end for (row) */
    }

    public void setGameGridHeight(int h)
    {
        this.gameGridHeight = h;
    }

    public void setGameGridWidth(int w)
    {
        this.gameGridWidth = w;
    }
}
