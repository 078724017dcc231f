package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

/**
 * There are two cell sets. Even directions use {3,7,11,15} and odd ones use {9,10,11,12}. The
 * starting direction 0 matches the constructor's cells.
 */
public class StraightPiece extends Piece  {
	
	/**
	 * Constructs an I piece, which is straight, in its starting orientation.
	 */
	public StraightPiece() {
		occupiedBlocks[3] = true;
		occupiedBlocks[7] = true;
		occupiedBlocks[11] = true;
		occupiedBlocks[15] = true;
		setColor(C_YELLOW);
		setDirection(DIR_NORTH);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case DIR_NORTH sets DIR_WEST and falls through, and the guard keeps it. Entering directly
		// at case DIR_SOUTH sets DIR_EAST instead. Cases DIR_EAST and DIR_WEST repeat this pattern.
		case DIR_NORTH:
			setDirection(DIR_WEST);
		case DIR_SOUTH:
			if (getDirection() != DIR_WEST)
				setDirection(DIR_EAST);
			newArray[9] = true;
			newArray[10] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
		case DIR_WEST:
			if (getDirection() != DIR_NORTH)
				setDirection(DIR_SOUTH);
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			newArray[15] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

	@Override
	public void rotateCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_EAST);
		case DIR_SOUTH:
			if (getDirection() != DIR_EAST)
				setDirection(DIR_WEST);
			newArray[9] = true;
			newArray[10] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
		case DIR_WEST:
			if (getDirection() != DIR_SOUTH)
				setDirection(DIR_NORTH);
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			newArray[15] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
