package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

/**
 * There are two cell sets. Odd directions use {2,3,7,8} and even ones use {4,7,8,11}. The starting
 * direction 3 is odd to match the constructor's cells.
 */
public class ZPiece extends Piece {

	/**
	 * Constructs a Z piece, which is a zigzag, in its starting orientation.
	 */
	public ZPiece() {
		occupiedBlocks[2] = true;
		occupiedBlocks[3] = true;
		occupiedBlocks[7] = true;
		occupiedBlocks[8] = true;
		setColor(C_CYAN);
		setDirection(DIR_WEST);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case DIR_NORTH sets DIR_WEST and falls through, and the guard keeps it. Entering directly
		// at case DIR_SOUTH sets DIR_EAST instead. Cases DIR_EAST and DIR_WEST work the same way.
		case DIR_NORTH:
			setDirection(DIR_WEST);
		case DIR_SOUTH:
			if (getDirection() != DIR_WEST)
				setDirection(DIR_EAST);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
		case DIR_WEST:
			if (getDirection() != DIR_NORTH)
				setDirection(DIR_SOUTH);
			newArray[4] = true;
			newArray[8] = true;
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
		case DIR_NORTH:
			setDirection(DIR_EAST);
		case DIR_SOUTH:
			if (getDirection() != DIR_EAST)
				setDirection(DIR_WEST);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
		case DIR_WEST:
			if (getDirection() != DIR_SOUTH)
				setDirection(DIR_NORTH);
			newArray[4] = true;
			newArray[8] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
