package com.daltezo.fatblog;

/**
 * Defines constants that a GameBoard, a Piece, a SideBar, and a GameGrid use.
 */
public interface GameConstants
{

    /********************************************************************************
     * Static variables
     ********************************************************************************/
    
/* Colors that the game pieces can use. */
static int C_WHITE = 0;
static int C_RED = 1;
static int C_CYAN = 2;
static int C_GREEN = 3;
static int C_MAGENTA = 4;
static int C_BLUE = 5;
static int C_PINK = 6;
static int C_YELLOW = 7;
static int C_LIGHTGRAY = 8;
static int C_DARKGRAY = 9;
static int C_BLACK = 10;

/**
 * Indexed by the C_ constants above, so the order must match them: colors[C_RED] is "red".
 */
static String colors[] = {"white", "red", "cyan", "green", "magenta", "blue", "pink", "yellow", 
	"lightgray", "darkgray", "black" };

/* Define available game pieces here. */
static int PCE_R = 0;
static int PCE_SEVEN = 1;
static int PCE_S = 2;
static int PCE_SQUARE = 3;
static int PCE_STRAIGHT = 4;
static int PCE_TRI = 5;
static int PCE_Z = 6;

/**
 * Indexed by the PCE_ constants, so the order must match them: pieces[PCE_TRI] is "TripodPiece".
 */
static String pieces[] = {"RPiece", "SevenPiece", "SPiece", 
						 "SquarePiece", "StraightPiece", "TripodPiece", "ZPiece"};

/* Define directions that a Piece can take */
static int DIR_NORTH = 0;
static int DIR_EAST = 1;
static int DIR_SOUTH = 2;
static int DIR_WEST = 3;

/* Set the pixels for drawing the pieces and the spacing between them */
static int pieceSize = 10;
/**
 * Each grid cell takes pieceSize + pieceSpacing = 11 pixels in both directions.
 */
static int pieceSpacing = 1;

/* Define the bonus messages */
static String doubleBonusText = "Double" + "   " + "(+40 pts)";
static String tripleBonusText = "Triple" + "   " + "(+90 pts)";
static String tetrisBonusText = "Tetris" + "  " + "(+200 pts)";

/* Define the GameGrid size */
static int GAMEGRID_ROWS = 24;
static int GAMEGRID_COLUMNS = 12;

}
