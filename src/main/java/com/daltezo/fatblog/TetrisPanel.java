package com.daltezo.fatblog;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * represents TetrisPanel object, extends JPanel 
 * lowest levelof drawing of the tetris board
 * 
 * @see javax.swing.JPanel
 * @see com.daltezo.fatblog.GameConstants
 */

public class TetrisPanel extends JPanel implements GameConstants {

	private static final long serialVersionUID = 8269919508464782052L;

	/**
	 * Shared by all panels and rebuilt by each constructor; index 10 is black.
	 */
	public static ArrayList colors = null;
	
	public static boolean gameOver = false;

	public static int level = 0;
	
	public static int lines = 0;
	
	public static int score = 0;
	
	/**
	 * Indexes at or past the list size give black. i must not be negative.
	 */
	public static Color getColor(int i) {
		if (i < colors.size()) {
			return (Color)colors.get(i);
		} else {
			return Color.black;
		}
	}
	
	/**
	 * random piece generator
	 * be sure all of the pieces are included here
	 * @return
	 */
	public static Piece getRandomPiece() {
		Random random = new Random();
		
		// Picks index 0 to 6, so pieces needs at least seven names. Each name is loaded from the
		// com.daltezo.fatblog.pieces package.
		int randInt = random.nextInt(7);
				
		String pieceClassName = pieces[randInt]; 
		
        Class<?> pieceClass = null;
        
		try {
			pieceClass = Class.forName("com.daltezo.fatblog.pieces." + 
					pieceClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		Piece p = null;
		
		// Returns null when the class cannot be found or created.
		if (pieceClass == null) {
			return null;
		}
		
		try {
			p = (Piece)pieceClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return p;
	}
	
	private Piece currentPiece = null;
	
	protected GameBoard gameBoard = null;
	
	public boolean paused = false;
	
	protected PieceMovementThread pieceMovementThread = null;
	
	private Piece previewPiece = null;

	/**
	 * TetrisApplet containing TetrisPanel
	 */
	private TetrisApplet ta = null;
	
	public boolean firstGame = true;
	
	public Score [] topFiveScores;
	
	public TopScores ts = null;

	/**
	 * TetrisPanel's only constructor
	 * 
	 * @param ta Container for the panel
	 */
	public TetrisPanel(TetrisApplet ta) {
		this.ta = ta;
		this.addKeyListener(new TetrisController(this));

		this.setBackground(Color.black);

		TetrisPanel.colors = new ArrayList();
		
		colors.add(C_WHITE, Color.white);
		colors.add(C_RED, Color.red);
		colors.add(C_CYAN, Color.cyan);
		colors.add(C_GREEN, Color.green);
		colors.add(C_MAGENTA, Color.magenta);
		colors.add(C_BLUE, Color.blue);
		colors.add(C_PINK, Color.pink);
		colors.add(C_YELLOW, Color.yellow);
		colors.add(C_LIGHTGRAY, Color.lightGray);
		colors.add(C_DARKGRAY, Color.darkGray);
		colors.add(C_BLACK, Color.black);
		
		gameBoard = new GameBoard(this);

		currentPiece = getRandomPiece();

		previewPiece = getRandomPiece();
		
		topFiveScores = new Score[5];
		
		for (int i = 0; i < topFiveScores.length; i++) {
			topFiveScores[i] = new Score();
		}
	}

	/**
	 * wrapper for the GameGrid's addToGrid method
	 * 
	 * @param p currentPiece to add to the GameGrid
	 */
	public void addPieceToGrid(Piece p) {
		GameGrid.addToGrid(p);
	}

	/**
	 * called when the game ends
	 * does things like end the pieceMovementThread
	 */
	public void endGame() {
		// The gameOver guard makes this run once per game. The thread is taken out of the paused
		// state before it is told to end.
		if (!gameOver) {
			gameOver = true;
			if (pieceMovementThread != null) {
				pieceMovementThread.setPausePieceMovementThread(false);
				pieceMovementThread.setEndPieceMovementThread(true);
				pieceMovementThread = null;
			}

			// No score prompt before the first startGame, and none for a score of zero.
			if (!firstGame) {
				if (score >0) {
					putHighScore();
				}
			}
		}
	}
	
	/**
	 * Shows the name dialog, creates the score list on first use, and copies its current top five
	 * for the sidebar.
	 */
	private void putHighScore() {
		String playerName = null;
		
		Score curScore = new Score("", score, level);
		playerName = ta.getPlayerName(curScore);
		curScore.setName(playerName);
		if (ts == null) {
			ts = new TopScores();
		}
		ts.addHighScore(curScore);
		
		topFiveScores = ts.getTopFiveScores();		
	}
	
	/**
	 * a gettor for the currentPiece value
	 * 
	 * @return reference to currentPiece known by the TetrisPanel 
	 */
	public Piece getCurrentPiece() {
		return currentPiece;
	}

	/**
	 * Getter for the next piece
	 * @return
	 */
	public Piece getPreviewPiece() {
		return previewPiece;
	}
	
	/**
	 * paints the components on the TetrisPanel:
	 * 1) the board gridlines
	 * 2) the occupied block data from the GameGrid
	 * 3) the currentPiece 
	 * 4) the sideBar
	 */
	public void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		// Reading topOut once means drawing and the end check use the same value. endGame runs
		// on the event queue after this paint, so its name dialog can paint; its gameOver guard
		// ignores the calls that later paints queue before it runs.
		boolean toppedOut = GameGrid.topOut;
		gameBoard.paintComponent(graphics, 0, 0, toppedOut || gameOver, currentPiece);

		if (toppedOut && pieceMovementThread != null) {
			SwingUtilities.invokeLater(this::endGame);
		}
	}

	/**
	 * pauses the pieceMovementThread
	 */
	public void pauseGame() {
		if (gameOver) {
			return;
		}
		
		// Toggles; ignored once the game is over.
		paused =!paused;
		
		if (pieceMovementThread != null) {
			pieceMovementThread.setPausePieceMovementThread(paused);
		}
	}

	/**
	 * setter for the currentPiece object
	 * 
	 * @param p
	 */
	public void setCurrentPiece(Piece p) {
		currentPiece = p;
	}

	/**
	 * setter for the next piece
	 * @param p
	 */
	public void setPreviewPiece(Piece p) {
		this.previewPiece = p;
	}
	
	/**
	 * starts a new game of Tetris 
	 * created a new pieceMovementThread
	 * and clears the visual board  
	 */
	public void startGame() {
		// Ends any game in progress first, which may record its score. firstGame is cleared only
		// afterwards, so nothing is recorded when no game was started.
		this.endGame();
		
		firstGame = false;
		
		gameOver = false;

		paused = false;
		
		currentPiece = getRandomPiece();
		
		previewPiece = getRandomPiece();
		
		level = 0;
		
		lines = 0;
		
		score = 0;
		
		SideBar.setBonusText(null);
		gameBoard.clearGameBoard();
		
		pieceMovementThread = new PieceMovementThread(this);
		pieceMovementThread.start();
		
		// Focus is needed for the key listener to receive keys.
		this.requestFocus();
	}

}
