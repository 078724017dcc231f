/*
 * Tests TopScores with JUnit 3 style methods. setUp gives each test a new TopScores and six Score
 * values, and tearDown drops them. The assertions expect a new TopScores to hold five entries
 * already, all ranking below 80 points, with entries ordered highest points first.
 */
package com.daltezo.fatblog;

import junit.framework.TestCase;

public class TopScoresTest extends TestCase {

	public TopScores ts;
	public Score scoreOne;
	public Score scoreTwo;
	public Score scoreThree;
	public Score scoreFour;
	public Score scoreFive;
	public Score scoreSix;
	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		ts = new TopScores();
		scoreOne = new Score();
		scoreTwo = new Score("a", 80, 1);
		scoreThree = new Score("b", 81, 0);
		scoreFour = new Score("John", 1450, 8);
		scoreFive = new Score("Zach", 1455, 8);
		scoreSix = new Score("Abe", 2000, 11);
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		ts = null;
		scoreOne = null;
		scoreTwo = null;
		scoreThree = null;
		scoreFour = null;
		scoreFive = null;
		scoreSix = null;
	}

	/**
	 * The three-argument overload must add an entry that contains finds when given a separately
	 * built Score with equal arguments.
	 */
	public void testAddHighScoreStringintint() {
		ts.addHighScore(scoreTwo);
		assertEquals(6, ts.size());
		ts.addHighScore("Robin", 1500, 8);
		assertEquals(7, ts.size());
		assertTrue(ts.contains(new Score("Robin", 1500, 8)));
	}

	public void testAddHighScore() {
		assertEquals(5, ts.size());
		ts.addHighScore(scoreTwo);
		assertEquals(6, ts.size());
		assertTrue(ts.contains(scoreTwo));
	}

	public void testRemoveHighScore() {
		// Removing an absent score returns false. Removing a present one returns true and shrinks
		// the list by one, from eight to seven.
		assertFalse(ts.removeHighScore(scoreFour));
		ts.addHighScore(scoreThree);
		ts.addHighScore(scoreFour);
		ts.addHighScore(scoreFive);
		assertEquals(8, ts.size());
		assertTrue(ts.contains(scoreFour));
		assertTrue(ts.removeHighScore(scoreFour));
		assertFalse(ts.contains(scoreFour));
		assertEquals(7, ts.size());
	}

	public void testGetTopScore() {
		boolean thrown = false;
		try {
			// Index 5 is past the five starting entries, so this call must throw
			// IndexOutOfBoundsException.
			ts.getTopScore(5);
		} catch (IndexOutOfBoundsException e) {thrown = true;}
		assertTrue(thrown);
		
		ts.addHighScore(scoreSix);
		ts.addHighScore(scoreFive);
		ts.addHighScore(scoreFour);
		ts.addHighScore(scoreThree);
		ts.addHighScore(scoreTwo);
		
		assertEquals(ts.getTopScore(0), scoreSix);
		assertEquals(ts.getTopScore(1), scoreFive);
		assertEquals(ts.getTopScore(3), scoreThree);
		assertEquals(ts.getTopScore(4), scoreTwo);
	}

	/**
	 * Positions count from 1: 2000 ranks first, 1450 ranks second behind 1455, and -1 gets 0.
	 */
	public void testFindScorePosition() {
		ts.addHighScore(scoreFive);
		ts.addHighScore(scoreThree);
		// Above every entry, between two entries, and below every entry.
		assertEquals(1, ts.findScorePosition(scoreSix));
		assertEquals(2, ts.findScorePosition(scoreFour));
		assertEquals(0, ts.findScorePosition(new Score("Zzzz", -1, 0)));
	}

}
