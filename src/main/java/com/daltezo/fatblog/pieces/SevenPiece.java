/*
 * Builds the blue seven piece from four true cells of the inherited 16-element occupiedBlocks
 * array, starting at DIR_NORTH with cells 2, 3, 7 and 11. Each rotation turns the direction a
 * quarter turn and swaps in a new array holding that direction's fixed cells. So a clockwise turn
 * undone by a counter-clockwise one restores the original cells, and cell 7 stays set throughout.
 */
package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

public class SevenPiece extends Piece {

	/** 
	 * Constructs a seven piece in its starting orientation.
	 */
	public SevenPiece() {
		occupiedBlocks[2] = true;
		occupiedBlocks[3] = true;
		occupiedBlocks[7] = true;
		occupiedBlocks[11] = true;
		setColor(C_BLUE);
		setDirection(DIR_NORTH);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		// The counter-clockwise order is NORTH, WEST, SOUTH, EAST. Each target direction gets the
		// same cell set that rotateCW installs for that direction.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_WEST);
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_EAST);
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_SOUTH);
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

	@Override
	public void rotateCW() {
		// Example: from NORTH the piece becomes EAST with cells 4, 6, 7 and 8. A direction outside
		// the four cases leaves both the direction and the cells unchanged.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_EAST);
			newArray[4] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			newArray[12] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_WEST);
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_NORTH);
			newArray[2] = true;
			newArray[3] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

}
