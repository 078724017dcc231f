/*
 * Builds a JUnit 3 suite from ScoreTest and TopScoresTest, and runs it with the text runner when
 * started through main.
 */
package com.daltezo.fatblog;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite for Fatblog application
 *
 */
public class AllTests {

  public static void main(String[] args) {
    junit.textui.TestRunner.run(suite());
  }

  public static Test suite() {
    TestSuite suite = new TestSuite("Test for com.nate.fatblog");
    //$JUnit-BEGIN$
    suite.addTestSuite(ScoreTest.class);
    suite.addTestSuite(TopScoresTest.class);
    //$JUnit-END$
    return suite;
  }
}
