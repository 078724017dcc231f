package com.daltezo.fatblog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A falling piece: a 4x4 shape in occupiedBlocks placed at upperLeft on the grid. rotateCW and
 * rotateCCW do nothing here, so rotation changes a piece only where they are overridden.
 */
public class Piece implements GameConstants
{

    /********************************************************************************
     * Non-Static variables
     ********************************************************************************/

    private Color c = null;

    private int colorAsInt = 0;
    public int direction = DIR_EAST;

    private Point upperLeft = null;

    private boolean collide = false;

    /**
     * True while any block sits above row 0. A new piece starts with it set to true.
     */
    private boolean oneIsNegative = false;

    /* this must be depicted in a 4x4 array */
    public boolean occupiedBlocks[];

    /********************************************************************************
     * Constructor(s)
     ********************************************************************************/

    public Piece()
    {
        // 16 cells for the 4x4 shape. Indices 1 to 15 are read in order and index 0 last, as the
        // bottom-right cell.
        this.occupiedBlocks = new boolean[16];
        // Column 4 of 12 and row 0, until setStartPoint moves it.
        upperLeft = new Point(4, 0); //set default start in the game
        this.collide = false;
        this.c = java.awt.Color.black;
        this.colorAsInt = 0;
        setOneIsNegative(true);
    } // end Piece()


    /********************************************************************************
     * Method(s)
     ********************************************************************************/
    public void checkYNegative()
    {
        // Sets oneIsNegative from the current position: true if any block has a y below 0.
        for (Iterator iter = getFourBlocks().iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();
            if (upperLeft.y + temp.y < 0) {
                setOneIsNegative(true);
                return;
            }
        }
        setOneIsNegative(false);
    }

    /*
     * Used for testing
     */
    public void drawPiece()
    {
        for (int i = 1; i < 16; i++) {
            System.out.print((occupiedBlocks[i]) ? "X" : " ");
            if (i % 4 == 0) {
                System.out.println();
            }
        }
        System.out.println((occupiedBlocks[0]) ? "X" : " ");
    }

    /**
     * Drop the piece the vertical distance that it would be able to go
     */
    public void drop()
    {
        // Relies on checkCollision setting the collide flag when the piece lands. moveDown leaves
        // upperLeft where it was whenever the move is blocked.
        while (!hasCollided()) {
            moveDown();
        }
    }

    public Color getColor()
    {
        return this.c;
    }

    public int getColorAsInt()
    {
        return this.colorAsInt;
    }

    public int getDirection()
    {
        return this.direction;
    }

    /**
     * Return only the occupied squares of the piece.
     * @return An ArrayList of the points which are occupied by the piece
     */
    public ArrayList getFourBlocks()
    {
        // Index i maps to x = (i - 1) % 4, y = (i - 1) / 4. For example, i = 1 is (0,0), i = 6 is
        // (1,1) and i = 15 is (2,3). Index 0 stands for the last cell, (3,3), read as i = 16.
        ArrayList arrayList = new ArrayList(4);
        for (int i = 1; i <= 16; i++) {
            int x = (i - 1) % 4;
            int y = (i - 1) / 4;
            if (occupiedBlocks[i % 16]) {
                arrayList.add(new Point(x, y));
            }
        }
        return arrayList;
    }

    /**
     * Get the highest y point in the array list of points
     */
    public int getLargestYPoint()
    {
        // The largest row offset inside the 4x4 box (0 to 3), not shifted by upperLeft. It is 0 if
        // no blocks are set.
        ArrayList arrayList = getFourBlocks();
        int largestY = 0;

        /* get the largest y value */
        for (Iterator iter = arrayList.iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();
            if (temp.y > largestY) {
                largestY = temp.y;
            }
        }
        return largestY;
    }

    /**
     * Will get the left most point translated by the upperLeft point
     */
    public int getLeftMostX()
    {
        ArrayList arrayList = getFourBlocks();
        // Starts at GAMEGRID_COLUMNS so any block's x (0 to 3) is smaller. With no blocks, the
        // result is upperLeft.x + 12.
        int leftMostX = GAMEGRID_COLUMNS;

        /* get the smallest x value */
        for (Iterator iter = arrayList.iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();
            if (temp.x < leftMostX) {
                leftMostX = temp.x;
            }
        }
        return upperLeft.x + leftMostX;
    }

    /**
     * Return the upperLeft point
     * @return the upperLeft point
     */
    public Point getPoint()
    {
        // Returns the piece's own Point, so changing it moves the piece.
        return this.upperLeft;
    }

    /**
     * Will get the right most point translated by the upperLeft point
     */
    public int getRightMostX()
    {
        ArrayList arrayList = getFourBlocks();
        // Starts at -1 so any block's x is larger. For example, upperLeft.x 4 with offset 2 gives
        // column 6.
        int rightMostX = -1;

        /* get the largest x value */
        for (Iterator iter = arrayList.iterator(); iter.hasNext();) {
            Point temp = (Point) iter.next();
            if (temp.x > rightMostX) {
                rightMostX = temp.x;
            }
        }
        return upperLeft.x + rightMostX;
    }

    /**
     * Returns the upperLeft point
     */
    public Point getUpperLeft()
    {

        return upperLeft;
    }
    
    public boolean hasCollided()
    {
        return collide;
    }

    public boolean isOneIsNegative()
    {
        return oneIsNegative;
    }

    /**
     * Move the Piece down one level, checking to see if it has collided.  
     */
    public void moveDown()
    {
        // Moves first, then tests. A collision undoes the step, and checkCollision has already
        // updated the collide flag.
        upperLeft.translate(0, 1);
        if (GameGrid.checkCollision(this)) {
            upperLeft.translate(0, -1);
        }
    }

    /**
     * Move the Piece left, checking if the move is allowed.
     *
     */
    public void moveLeft()
    {
        upperLeft.translate(-1, 0);
        if (GameGrid.checkCollision(this)) {
            upperLeft.translate(1, 0);
        }
    }

    /**
     * Move the Piece right, checking if the move is allowed.
     *
     */
    public void moveRight()
    {
        upperLeft.translate(1, 0);
        if (GameGrid.checkCollision(this)) {
            upperLeft.translate(-1, 0);
        }
    }

    public void paint(Graphics g, int xLocation, int yLocation, boolean gameWasOver)
    {
        for (Iterator iter = this.getFourBlocks().iterator(); iter.hasNext();) { // iterate through only the 4 that are there
            Point temp = (Point) iter.next();
            int x = (((temp.x + upperLeft.x) * (pieceSize + pieceSpacing)) + xLocation); // need to adjust location on
                                                                                            // the actual grid
            int y = (((temp.y + upperLeft.y) * (pieceSize + pieceSpacing)) + yLocation);
            if (gameWasOver) { // if a game is over, change the color so we get a grayscale
                // Uses the same gray mapping as GameGrid.paintGameOver, so the falling piece
                // matches the stored blocks.
                switch (this.getColorAsInt()) {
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
            } else { // if it isn't game over, get the color
                g.setColor(c);
            }
            g.fill3DRect(x, y, pieceSize, pieceSize, true); // draw the block
        } /* end for */

    }

    public void rotateCCW()
    {
    }

    /**
     * Rotate the Piece clockwise, checking if the rotation is allowed.
     *
     */
    public void rotateClockWise()
    {
        // Rotates, then undoes with the opposite rotation if the new shape collides. This works
        // only while rotateCW and rotateCCW are exact inverses.
        rotateCW();
        if (GameGrid.checkCollision(this)) {
            rotateCCW();
        }
    }

    /**
     * Rotate the Piece counterclockwise, checking if the rotation is allowed.
     *
     */
    public void rotateCounterClockWise()
    {
        rotateCCW();
        if (GameGrid.checkCollision(this)) {
            rotateCW();
        }
    }

    public void rotateCW()
    {
    }

    public void setCollide(boolean c)
    {
        this.collide = c;
    }

    public void setColor(int colorInt)
    {
        // colorInt is one of the C_ constants. colorAsInt is what goes into the grid and picks the
        // game-over shade.
        this.c = TetrisPanel.getColor(colorInt);
        this.colorAsInt = colorInt;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public void setOneIsNegative(boolean b)
    {
        this.oneIsNegative = b;
    }

    /**
     * Set the initial upperLeft point so the piece starts just above the grid
     */
    public void setStartPoint()
    {
        // Lifts the piece so its lowest block is on row 0: a shape with largest y 2 starts at y =
        // -2.
        int startY = 0 - getLargestYPoint();
        upperLeft = new Point(4, startY);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("rightMostX = " + getRightMostX());
        sb.append("\n");
        sb.append("leftMostX = " + getLeftMostX());
        sb.append("\n");
        sb.append("largestY = " + getLargestYPoint());
        sb.append("\n");
        sb.append("upperLeft = " + upperLeft);
        sb.append("\n");
        sb.append("hasCollided = " + hasCollided());
        sb.append("\n");
        sb.append("isOneNegative = " + isOneIsNegative());
        sb.append("\n");
        return sb.toString();
    }
}
