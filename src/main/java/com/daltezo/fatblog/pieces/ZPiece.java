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
		setColor(2);
		setDirection(3);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		// Case 0 sets 3 and falls through, and the guard keeps that 3. Entering directly at case 2
		// sets 1 instead. Cases 1 and 3 work the same way.
		case 0:
			setDirection(3);
		case 2:
			if (getDirection() != 3)
				setDirection(1);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(0);
		case 3:
			if (getDirection() != 0)
				setDirection(2);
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
		case 0:
			setDirection(1);
		case 2:
			if (getDirection() != 1)
				setDirection(3);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case 1:
			setDirection(2);
		case 3:
			if (getDirection() != 2)
				setDirection(0);
			newArray[4] = true;
			newArray[8] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
