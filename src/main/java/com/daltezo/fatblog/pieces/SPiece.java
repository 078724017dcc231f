package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

/**
 * There are only two cell sets. Odd directions use {3,4,6,7} and even ones use {2,6,7,11}. The
 * starting direction 1 matches the constructor's cells.
 */
public class SPiece extends Piece  {

	/**
	 * Constructs an S piece, which is a zigzag, in its starting orientation.
	 */
	public SPiece() {
		occupiedBlocks[3] = true;
		occupiedBlocks[4] = true;
		occupiedBlocks[6] = true;
		occupiedBlocks[7] = true;
		setColor(C_GREEN);
		setDirection(DIR_EAST);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case DIR_NORTH sets DIR_WEST and falls through, and the guard below keeps it. Entering
		// directly at case DIR_SOUTH sets DIR_EAST instead.
		case DIR_NORTH:
			setDirection(DIR_WEST);
		case DIR_SOUTH:
			if (getDirection() != DIR_WEST)
				setDirection(DIR_EAST);
			newArray[3] = true;
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
		case DIR_WEST:
			if (getDirection() != DIR_NORTH)
				setDirection(DIR_SOUTH);
			newArray[2] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

	@Override
	public void rotateCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// The same fall-through: DIR_NORTH becomes DIR_EAST, and DIR_SOUTH becomes DIR_WEST.
		case DIR_NORTH:
			setDirection(DIR_EAST);
		case DIR_SOUTH:
			if (getDirection() != DIR_EAST)
				setDirection(DIR_WEST);
			newArray[3] = true;
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
		case DIR_WEST:
			if (getDirection() != DIR_SOUTH)
				setDirection(DIR_NORTH);
			newArray[2] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
