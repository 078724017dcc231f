/*
 * Runs a ScoreServer and a ClientScoreConnection against each other on this machine, and checks
 * that connect reports failure when nothing listens. setUp points the client at localhost through
 * the scorehost system property. submit opens a connection, sends one score, reads back the top
 * list and closes, so each call is a separate client of the same server.
 */
package com.daltezo.fatblog.scoreserver;

import java.io.File;
import java.net.ServerSocket;

import com.daltezo.fatblog.Score;
import com.daltezo.fatblog.TopScores;

import junit.framework.TestCase;

/**
 * The score server on port 4833 and its client, pointed at this machine by the scorehost setting.
 */
public class ScoreServerTest extends TestCase {

	protected void setUp() throws Exception {
		super.setUp();
		System.setProperty("scorehost", "localhost");
	}

	private Score[] submit(Score score) throws Exception {
		ClientScoreConnection client = new ClientScoreConnection();
		// the server may still be opening its socket
		for (int i = 0; i < 50 && !client.connect(); i++) {
			Thread.sleep(100);
		}
		client.socket.setSoTimeout(10000);
		client.sendScore(score);
		Score[] top = client.getTopScores();
		client.endConnection();
		return top;
	}

	public void testServerArchivesScoresAndSendsBackTheTopFiveToEachClient() throws Exception {
		File archive = new File("topscores.out");
		File page = new File("topscores.html");
		// Old files are removed so that the later exists checks prove this run wrote them.
		archive.delete();
		page.delete();
		Thread server = new Thread() {
			public void run() {
				new ScoreServer().start();
			}
		};
		// A daemon thread does not keep the JVM running once the tests finish.
		server.setDaemon(true);
		server.start();

		Score[] top = submit(new Score("Ann", 300, 2));
		assertEquals(new Score("Ann", 300, 2), top[0]);
		top = submit(new Score("Bob", 500, 3));
		assertEquals(new Score("Bob", 500, 3), top[0]);
		assertEquals(new Score("Ann", 300, 2), top[1]);
		// Only two scores were sent, so the third slot holds an empty Score.
		assertEquals(new Score(), top[2]);
		assertTrue(archive.exists());
		assertTrue(page.exists());
	}

	public void testArchivingAScoreLeavesNoFileOpen() {
		ScoreServer server = new ScoreServer();
		server.ts = new TopScores();
		// On Linux this directory lists the process's open file descriptors; ten archives must add
		// fewer than five.
		File fds = new File("/proc/self/fd");
		int open = fds.list().length;
		for (int i = 0; i < 10; i++) {
			server.archiveScore(new Score("Ann", i, 1));
		}
		assertTrue(fds.list().length < open + 5);
	}

	public void testConnectFailsWithNoServer() throws Exception {
		ClientScoreConnection client = new ClientScoreConnection();
		// Port 0 picks a free port; closing the socket leaves that port with no listener.
		ServerSocket closed = new ServerSocket(0);
		client.port = closed.getLocalPort();
		closed.close();
		assertFalse(client.connect());
	}
}
