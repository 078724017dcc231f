/*
 * Defines the red square piece, whose cells 2, 3, 6 and 7 are set once in the constructor and
 * never change. Both rotation methods only cycle the direction through the four values.
 */
package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

public class SquarePiece extends Piece  {

	/**
	 * Constructs a square piece. Rotating it only changes its direction.
	 */
	public SquarePiece() {
		occupiedBlocks[2] = true;
		occupiedBlocks[3] = true;
		occupiedBlocks[6] = true;
		occupiedBlocks[7] = true;
		setColor(C_RED);
		setDirection(DIR_EAST);
		setStartPoint();
	}
	
	@Override
	public void rotateCCW() {
		// No new array is built here, so occupiedBlocks keeps its constructor cells whatever the
		// direction.
		switch(getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_WEST);
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
			break;
		case DIR_SOUTH:
			setDirection(DIR_EAST);
			break;
		case DIR_WEST:
			setDirection(DIR_SOUTH);
			break;
		}
	}
	
	@Override
	public void rotateCW() {
		switch(getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_EAST);
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
			break;
		case DIR_SOUTH:
			setDirection(DIR_WEST);
			break;
		case DIR_WEST:
			setDirection(DIR_NORTH);
			break;
		}
	}

}
