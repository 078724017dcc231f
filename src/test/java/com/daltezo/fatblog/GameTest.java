/*
 * Drives a TetrisPanel in-process, without a window, to check the game's rules: starting and
 * ending a game, key handling and pausing, clearing rows and scoring on paint, storing a landed
 * piece, and topping out. The panel and the grid keep their state in static fields, so setUp
 * resets them and builds a fresh panel before each test. Keys go straight to the panel's first key
 * listener, and painting onto an offscreen image runs the work the panel does while painting. One
 * test also checks that the sound clips load from the class path.
 */
package com.daltezo.fatblog;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import com.daltezo.fatblog.pieces.StraightPiece;

import junit.framework.TestCase;

/**
 * The game's jobs, through a TetrisPanel joined as the applet joins it. The panel needs no window,
 * and painting it onto an image runs the grid's painting.
 */
public class GameTest extends TestCase implements GameConstants {

	TetrisPanel panel;

	/**
	 * Static fields outlive each test method, so the score, lines, level and game-over flag are
	 * reset here or an earlier test's values would leak in.
	 */
	protected void setUp() throws Exception {
		super.setUp();
		TetrisPanel.gameOver = false;
		TetrisPanel.score = 0;
		TetrisPanel.lines = 0;
		TetrisPanel.level = 0;
		panel = new TetrisPanel(null);
	}

	/**
	 * Draws onto a 300 by 300 offscreen image; tests rely on this to clear full rows, add score
	 * and finish a topped-out game.
	 */
	private void paint() {
		panel.paintComponent(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	/**
	 * Builds a KEY_PRESSED event and calls the listener directly, so no focus or event queue is
	 * involved.
	 */
	private void press(int keyCode) {
		panel.getKeyListeners()[0].keyPressed(
				new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	public void testNewGameResetsAndSetsPiecesFalling() throws Exception {
		TetrisPanel.score = 50;
		TetrisPanel.lines = 12;
		TetrisPanel.level = 1;
		GameGrid.gameGrid[0][GAMEGRID_ROWS - 1] = C_RED;
		panel.startGame();
		PieceMovementThread thread = panel.pieceMovementThread;
		assertEquals(0, TetrisPanel.score);
		assertEquals(0, TetrisPanel.lines);
		assertEquals(0, TetrisPanel.level);
		assertEquals(C_WHITE, GameGrid.gameGrid[0][GAMEGRID_ROWS - 1]);

		Piece piece = panel.getCurrentPiece();
		int startY = piece.getUpperLeft().y;
		// Polls up to 40 times at 50 ms, about two seconds, for the falling thread to move the
		// piece down at least one row.
		for (int i = 0; i < 40 && piece.getUpperLeft().y == startY; i++) {
			Thread.sleep(50);
		}
		assertTrue(piece.getUpperLeft().y > startY);
		// endGame must stop the falling thread; join waits up to two seconds, and the thread must
		// then be dead.
		panel.endGame();
		thread.join(2000);
		assertFalse(thread.isAlive());
	}

	public void testKeysMoveAndRotateTheCurrentPieceUnlessPaused() {
		Piece piece = panel.getCurrentPiece();
		Point start = new Point(piece.getUpperLeft());
		press(KeyEvent.VK_LEFT);
		assertEquals(start.x - 1, piece.getUpperLeft().x);
		// One left press then two right presses leave the piece one column right of where it
		// started.
		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_RIGHT);
		assertEquals(start.x + 1, piece.getUpperLeft().x);
		press(KeyEvent.VK_DOWN);
		assertEquals(start.y + 1, piece.getUpperLeft().y);
		int direction = piece.getDirection();
		// Shift rotates clockwise and Control back; from direction 3, Shift gives (3 + 1) % 4 = 0.
		press(KeyEvent.VK_SHIFT);
		assertEquals((direction + 1) % 4, piece.getDirection());
		press(KeyEvent.VK_CONTROL);
		assertEquals(direction, piece.getDirection());

		// While paused, moves, drops and rotations must leave the piece untouched.
		panel.pauseGame();
		Point paused = new Point(piece.getUpperLeft());
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_SPACE);
		press(KeyEvent.VK_SHIFT);
		assertEquals(paused, piece.getUpperLeft());
		assertEquals(direction, piece.getDirection());

		// The second pauseGame resumes, and Space then drops the piece until its lowest block sits
		// on the bottom row.
		panel.pauseGame();
		press(KeyEvent.VK_SPACE);
		assertEquals(GAMEGRID_ROWS - 1, piece.getUpperLeft().y + piece.getLargestYPoint());
	}

	public void testPauseTogglesAndIsIgnoredOnceTheGameIsOver() {
		panel.pauseGame();
		assertTrue(panel.paused);
		panel.pauseGame();
		assertFalse(panel.paused);
		// After endGame, pauseGame must no longer set paused.
		panel.endGame();
		panel.pauseGame();
		assertFalse(panel.paused);
	}

	public void testPaintingClearsFullRowsAndScoresThem() {
		// Expected points for clearing 1 to 4 rows at once; after all four passes the total is 10
		// + 40 + 90 + 200 = 340, from 1 + 2 + 3 + 4 = 10 lines.
		int[] points = {10, 40, 90, 200};
		int total = 0;
		for (int rows = 1; rows <= 4; rows++) {
			// blocks above the full rows, which must come down by as many rows
			GameGrid.gameGrid[0][GAMEGRID_ROWS - 1 - rows] = C_BLUE;
			// A block on the top row, which should come down by rows, e.g. to row 3 when three
			// rows are cleared.
			GameGrid.gameGrid[3][0] = C_GREEN;
			for (int row = GAMEGRID_ROWS - rows; row < GAMEGRID_ROWS; row++) {
				for (int column = 0; column < GAMEGRID_COLUMNS; column++) {
					GameGrid.gameGrid[column][row] = C_RED;
				}
			}
			paint();
			total += points[rows - 1];
			assertEquals(total, TetrisPanel.score);
			// The blue block sat just above the full rows, so it now lands on the bottom row,
			// where column 1 must be empty.
			assertEquals(C_BLUE, GameGrid.gameGrid[0][GAMEGRID_ROWS - 1]);
			assertEquals(C_WHITE, GameGrid.gameGrid[1][GAMEGRID_ROWS - 1]);
			assertEquals(C_WHITE, GameGrid.gameGrid[3][0]);
			assertEquals(C_GREEN, GameGrid.gameGrid[3][rows]);
			// Clears the two moved blocks so the next pass starts from an empty grid.
			GameGrid.gameGrid[0][GAMEGRID_ROWS - 1] = C_WHITE;
			GameGrid.gameGrid[3][rows] = C_WHITE;
		}
		assertEquals(10, TetrisPanel.lines);
		// Ten cleared lines must raise the level from 0 to 1.
		assertEquals(1, TetrisPanel.level);
	}

	public void testLandedPieceIsStoredAndThePreviewBecomesCurrent() {
		Piece piece = panel.getCurrentPiece();
		Piece preview = panel.getPreviewPiece();
		// Puts the lowest block on the bottom row, so the next step down cannot move and must lock
		// the piece.
		piece.getUpperLeft().y = GAMEGRID_ROWS - 1 - piece.getLargestYPoint();
		// This thread object is never started; only its movePieceDown is called.
		new PieceMovementThread(panel).movePieceDown();
		assertSame(preview, panel.getCurrentPiece());
		assertNotSame(preview, panel.getPreviewPiece());
		// Each stored cell, at the piece's upper-left plus the block's offset, must hold the
		// piece's colour.
		for (Object block : piece.getFourBlocks()) {
			Point p = (Point) block;
			Point at = piece.getUpperLeft();
			assertEquals(piece.getColorAsInt(), GameGrid.gameGrid[at.x + p.x][at.y + p.y]);
		}
	}

	public void testTopOutEndsTheGame() throws Exception {
		panel.pieceMovementThread = new PieceMovementThread(panel);
		// Row 1 is blocked but not full, so the new piece cannot leave the top.
		for (int column = 0; column < GAMEGRID_COLUMNS - 1; column++) {
			GameGrid.gameGrid[column][1] = C_RED;
		}
		// The new piece cannot move down, so this step must set the top-out flag.
		panel.pieceMovementThread.movePieceDown();
		assertTrue(GameGrid.topOut);
		paint();
		// the end is handed to the event queue, so the name dialog opens outside the paint
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(TetrisPanel.gameOver);
		// Ending the game must also drop the panel's falling thread.
		assertNull(panel.pieceMovementThread);
	}

	public void testLockingAPieceOverAFilledCellTopsOut() {
		// An upright bar with its top block above the grid; only its first stored block clashes.
		Piece bar = new StraightPiece();
		bar.getUpperLeft().y = -1;
		GameGrid.gameGrid[bar.getLeftMostX()][0] = C_RED;
		// Locking writes the bar into the grid, and the clash on row 0 must set topOut.
		panel.addPieceToGrid(bar);
		assertTrue(GameGrid.topOut);
	}

	public void testSoundsTheGameLoadsAreOnTheClassPath() throws Exception {
		// the clips that TetrisApplet.getSoundFiles loads
		String[] names = {"button", "buttondroop", "grow", "grow2"};
		for (int i = 0; i < names.length; i++) {
			URL url = TetrisApplet.class.getClassLoader().getResource("sounds/" + names[i] + ".wav");
			assertNotNull(names[i], url);
			// getAudioInputStream throws on a file whose audio format it cannot read, so each clip
			// must be openable, not only present; the stream is closed at once.
			AudioSystem.getAudioInputStream(url).close();
		}
	}
}
