/*
 * Checks single-piece movement against the grid, using fresh instances of all seven piece shapes.
 * Each test relies on setUp's new TetrisPanel for an empty grid and piece colours, and places red
 * cells in GameGrid.gameGrid by hand where a blocker is needed. The checks cover reaching the
 * walls and floor, the block order inside a piece, stopping on stored blocks, undoing a blocked
 * rotation, and opposite rotations cancelling out.
 */
package com.daltezo.fatblog;

import java.awt.Point;
import java.util.ArrayList;

import com.daltezo.fatblog.pieces.RPiece;
import com.daltezo.fatblog.pieces.SPiece;
import com.daltezo.fatblog.pieces.SevenPiece;
import com.daltezo.fatblog.pieces.SquarePiece;
import com.daltezo.fatblog.pieces.StraightPiece;
import com.daltezo.fatblog.pieces.TripodPiece;
import com.daltezo.fatblog.pieces.ZPiece;

import junit.framework.TestCase;

/**
 * The rules the moves rest on: collision with the walls, the floor and stored blocks, undoing a
 * blocked move or rotation, and rotations that undo each other.
 */
public class PieceTest extends TestCase implements GameConstants {

	protected void setUp() throws Exception {
		super.setUp();
		// builds the piece colours and an empty grid
		new TetrisPanel(null);
	}

	/**
	 * New instances on each call, so one test's moves do not carry over to another.
	 */
	private static Piece[] allPieces() {
		return new Piece[] {new RPiece(), new SevenPiece(), new SPiece(), new SquarePiece(),
				new StraightPiece(), new TripodPiece(), new ZPiece()};
	}

	public void testWallsAndFloorStopEveryPiece() {
		Piece[] pieces = allPieces();
		for (int i = 0; i < pieces.length; i++) {
			Piece piece = pieces[i];
			// GAMEGRID_COLUMNS presses in one direction must end with the piece against that wall,
			// the surplus presses being refused.
			for (int step = 0; step < GAMEGRID_COLUMNS; step++) {
				piece.moveLeft();
			}
			assertEquals(piece.getClass().getName(), 0, piece.getLeftMostX());
			for (int step = 0; step < GAMEGRID_COLUMNS; step++) {
				piece.moveRight();
			}
			assertEquals(piece.getClass().getName(), GAMEGRID_COLUMNS - 1, piece.getRightMostX());
			piece.drop();
			assertEquals(piece.getClass().getName(), GAMEGRID_ROWS - 1,
					piece.getUpperLeft().y + piece.getLargestYPoint());
		}
	}

	public void testIndexZeroIsTheBottomRightBlock() {
		Piece piece = new Piece();
		// Setting only the first entry of occupiedBlocks must give a single block at (3, 3).
		piece.occupiedBlocks[0] = true;
		assertEquals(new Point(3, 3), piece.getFourBlocks().get(0));
	}

	public void testStoredBlocksStopAFallAndASideMove() {
		// The square fills columns 5 and 6.
		Piece square = new SquarePiece();
		// The filled cell under column 5 holds the square one row above the floor, so its lowest
		// row is GAMEGRID_ROWS - 2.
		GameGrid.gameGrid[5][GAMEGRID_ROWS - 1] = C_RED;
		GameGrid.gameGrid[3][GAMEGRID_ROWS - 2] = C_RED;
		square.drop();
		assertEquals(GAMEGRID_ROWS - 2, square.getUpperLeft().y + square.getLargestYPoint());
		// The first move left takes the square to columns 4 and 5; the second would put its lower
		// block on the filled cell at column 3, row GAMEGRID_ROWS - 2, so it is refused.
		square.moveLeft();
		assertEquals(4, square.getLeftMostX());
		square.moveLeft();
		assertEquals(4, square.getLeftMostX());
	}

	public void testBlockedRotationIsUndone() {
		Piece straight = new StraightPiece();
		for (int step = 0; step < GAMEGRID_COLUMNS; step++) {
			straight.moveRight();
		}
		// The upright bar's cells against the right wall, kept to compare both refused rotations
		// with.
		ArrayList upright = straight.getFourBlocks();
		// Lying down it would reach past the right wall.
		straight.rotateClockWise();
		assertEquals(upright, straight.getFourBlocks());
		assertEquals(0, straight.getDirection());
		// Counter-clockwise must be refused too, leaving the same cells.
		straight.rotateCounterClockWise();
		assertEquals(upright, straight.getFourBlocks());
	}

	public void testRotationsUndoEachOther() {
		Piece[] pieces = allPieces();
		for (int i = 0; i < pieces.length; i++) {
			Piece piece = pieces[i];
			for (int direction = 0; direction < 4; direction++) {
				ArrayList cells = piece.getFourBlocks();
				int before = piece.getDirection();
				// Both orders of one clockwise and one counter-clockwise turn must give back the
				// same cells and direction.
				piece.rotateCW();
				piece.rotateCCW();
				assertEquals(piece.getClass().getName(), cells, piece.getFourBlocks());
				piece.rotateCCW();
				piece.rotateCW();
				assertEquals(piece.getClass().getName(), cells, piece.getFourBlocks());
				assertEquals(before, piece.getDirection());
				// One more clockwise turn starts the next pass from the following direction, so
				// four passes try four directions.
				piece.rotateCW();
			}
		}
	}
}
