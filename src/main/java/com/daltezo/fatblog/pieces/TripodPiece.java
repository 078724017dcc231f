/*
 * Defines the pink T piece over the inherited 16-element occupiedBlocks array, starting at
 * DIR_NORTH with cells 3, 6, 7 and 8. Both rotation methods turn the direction a quarter turn and
 * replace the array with that direction's fixed cells: WEST is 3, 6, 7, 11; SOUTH is 6, 7, 8, 11;
 * and EAST is 3, 7, 8, 11.
 */
package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

public class TripodPiece extends Piece {

	/**
	 * Constructs a T piece in its starting orientation.
	 */
	public TripodPiece() {
		occupiedBlocks[3] = true;
		occupiedBlocks[6] = true;
		occupiedBlocks[7] = true;
		occupiedBlocks[8] = true;
		setColor(C_PINK);
		setDirection(DIR_NORTH);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		// Cell 7 is set in every orientation, and each turn keeps three of the four cells and
		// moves only one; for example, NORTH to WEST moves 8 to 11.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_WEST);
			newArray[3] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
			newArray[3] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_EAST);
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_SOUTH);
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
	
	@Override
	public void rotateCW() {
		// The target sets match those of rotateCCW, so a clockwise turn followed by a
		// counter-clockwise one restores the starting cells.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_EAST);
			newArray[3] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_WEST);
			newArray[3] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_NORTH);
			newArray[3] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[8] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

}
