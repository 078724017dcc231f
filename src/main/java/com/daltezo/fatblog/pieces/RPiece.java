/*
 * Defines the magenta R piece as four true cells of the 16-element occupiedBlocks array inherited
 * from Piece, together with a direction. Both rotation methods turn the direction a quarter turn
 * and install that direction's fixed cells, so each direction always gets the same cells and cell
 * 6 is in every set.
 */
package com.daltezo.fatblog.pieces;

import com.daltezo.fatblog.Piece;

public class RPiece extends Piece {

	/**
	 * Constructs an R piece in its starting orientation.
	 */
	public RPiece() {
		occupiedBlocks[2] = true;
		occupiedBlocks[3] = true;
		occupiedBlocks[6] = true;
		occupiedBlocks[10] = true;
		setColor(C_MAGENTA);
		setDirection(DIR_NORTH);
		setStartPoint();
	}

	@Override
	public void rotateCCW() {
		// A fresh array replaces occupiedBlocks rather than clearing it. If the direction matches
		// no case, that array is dropped and the cells stay unchanged.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_WEST);
			newArray[1] = true;
			newArray[5] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_NORTH);
			newArray[2] = true;
			newArray[3] = true;
			newArray[6] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_EAST);
			newArray[5] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_SOUTH);
			newArray[2] = true;
			newArray[6] = true;
			newArray[9] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		}
	}

	@Override
	public void rotateCW() {
		// For example, NORTH becomes EAST with cells 5, 6, 7 and 11, the same set that rotateCCW
		// installs when it reaches EAST from SOUTH.
		boolean[] newArray = new boolean[16];
		switch (getDirection()) {
		case DIR_NORTH:
			setDirection(DIR_EAST);
			newArray[5] = true;
			newArray[6] = true;
			newArray[7] = true;
			newArray[11] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_EAST:
			setDirection(DIR_SOUTH);
			newArray[2] = true;
			newArray[6] = true;
			newArray[9] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_SOUTH:
			setDirection(DIR_WEST);
			newArray[1] = true;
			newArray[5] = true;
			newArray[6] = true;
			newArray[7] = true;
			occupiedBlocks = newArray;
			break;
		case DIR_WEST:
			setDirection(DIR_NORTH);
			newArray[2] = true;
			newArray[3] = true;
			newArray[6] = true;
			newArray[10] = true;
			occupiedBlocks = newArray;
			break;
		}
	}
}
