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
		setColor(3);
		setDirection(1);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case 0 sets 3 and falls through, and the guard below keeps that 3. Entering directly at
		// case 2 sets 1 instead.
		case 0:
			setDirection(3);
		case 2:
			if (getDirection() != 3)
				setDirection(1);
			newArray[3] = true;
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(0);
		case 3:
			if (getDirection() != 0)
				setDirection(2);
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
		// The same fall-through applies here: 0 becomes 1, and 2 becomes 3.
		case 0:
			setDirection(1);
		case 2:
			if (getDirection() != 1)
				setDirection(3);
			newArray[3] = true;
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(2);
		case 3:
			if (getDirection() != 2)
				setDirection(0);
			newArray[2] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
