package com.daltezo.fatblog.scoreserver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * Serves one client of the ScoreServer: every line the client sends is handed to the server,
 * which logs it, builds the score and, on ":level:", archives it and answers with the top five.
 * When the client goes away or the socket is closed, the thread ends and has the server clean it
 * up, so that the server's poll loop accepts the next client.
 */
public class ScoreServerThread extends Thread {
	Socket socket;
	BufferedWriter os;
	BufferedReader is;
	private ScoreServer server;

	public ScoreServerThread(Socket socket, ScoreServer server) throws IOException {
		this.socket = socket;
		this.server = server;
		os = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		is = new BufferedReader(new InputStreamReader(socket.getInputStream()));
	}

	public void run() {
		String line;
		try {
			// parseString drops the connection after ":level:", which leaves is null.
			while (is != null && (line = is.readLine()) != null) {
				server.printString(line);
				server.parseString(line);
			}
		} catch (IOException e) {
			// the socket was closed
		} finally {
			server.cleanup(this);
		}
	}
}
