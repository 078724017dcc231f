/*
 * Checks Score.compareTo ordering: a higher score ranks above, then a higher level, then a later
 * name. setUp rebuilds each fixture before every test.
 */
package com.daltezo.fatblog;

import junit.framework.TestCase;

/**
 * Test the high scores
 * 
 *
 */
public class ScoreTest extends TestCase {
  public Score scoreHigh;
  public Score scoreLow;

  public Score scoreMiddle;

  public Score scoreMiddleSame;

  public Score scoreHighLowLevel;

  public Score scoreHighLowName;

  protected void setUp() throws Exception {
    super.setUp();
    scoreHigh = new Score("Player", 9999, 10);
    scoreHighLowLevel = new Score("Player", 9999, 9);
    // Same score and level as scoreHigh, but "Aaaa" sorts before "Player", so it ranks lower.
    scoreHighLowName = new Score("Aaaa", 9999, 10);
    scoreLow = new Score("Chuck", 1, 0);
    scoreMiddle = new Score("Ralph", 1222, 7);
    scoreMiddleSame = new Score("Ralph", 1222, 7);
  }

	public void testCompareTo() {
		assertTrue(scoreHigh.compareTo(scoreLow) > 0);
		assertTrue(scoreHigh.compareTo(scoreMiddle) > 0);
		assertTrue(scoreLow.compareTo(scoreHigh) < 0);
		assertTrue(scoreLow.compareTo(scoreMiddle) < 0);

		// Separate objects with equal fields must compare as 0.
		assertEquals(0, scoreMiddle.compareTo(scoreMiddleSame));
		assertTrue(scoreHigh.compareTo(scoreHighLowLevel) > 0);
	assertTrue(scoreHigh.compareTo(scoreHighLowName) > 0);

		assertTrue(scoreHighLowLevel.compareTo(scoreHigh) < 0);
	assertTrue(scoreHighLowName.compareTo(scoreHigh) < 0);

	}

}
