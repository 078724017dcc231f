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
		setColor(7);
		setDirection(0);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case 0 sets 3 and falls through, and the guard keeps that 3. Entering directly at case 2
		// sets 1 instead. Cases 1 and 3 repeat this pattern.
		case 0:
			setDirection(3);
		case 2:
			if (getDirection() != 3)
				setDirection(1);
			newArray[9] = true;
			newArray[10] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(0);
		case 3:
			if (getDirection() != 0)
				setDirection(2);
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
		case 0:
			setDirection(1);
		case 2:
			if (getDirection() != 1)
				setDirection(3);
			newArray[9] = true;
			newArray[10] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(2);
		case 3:
			if (getDirection() != 2)
				setDirection(0);
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			newArray[15] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
