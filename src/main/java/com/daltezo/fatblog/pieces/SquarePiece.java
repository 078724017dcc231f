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
		setColor(1);
		setDirection(1);
		setStartPoint();
	}
	
	@Override
	public void rotateCCW() {
		// The cells never change, so rotating only cycles the direction. A value outside 0 to 3
		// matches no case and stays as it is.
		switch(getDirection()) {
		case 0:
			setDirection(3);
			break;
		case 1:
			setDirection(0);
			break;
		case 2:
			setDirection(1);
			break;
		case 3:
			setDirection(2);
			break;
		}
	}
	
	@Override
	public void rotateCW() {
		switch(getDirection()) {
		case 0:
			setDirection(1);
			break;
		case 1:
			setDirection(2);
			break;
		case 2:
			setDirection(3);
			break;
		case 3:
			setDirection(0);
			break;
		}
	}

}
