/*
 * Opens a TCP connection to a score server and exchanges scores as newline-terminated text lines.
 * A score goes out as three tagged lines (name, score, then level), and top scores come back in
 * the same tagged form, ending with an "endstream" line. connect must run first, because
 * sendString and getTopScores use the streams it creates; a failed write closes everything through
 * endConnection. Reading fills at most five Score slots, and a record counts only once its level
 * line arrives, with parseString holding the partly built record in currentScore between lines.
 */
package com.daltezo.fatblog.scoreserver;

import com.daltezo.fatblog.Score;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClientScoreConnection {
    Socket socket;
    BufferedWriter os;   
    BufferedReader is;   
    String host;
    boolean DEBUG = false;
    String newline;
    int port = 4833;
	Score currentScore;

    public ClientScoreConnection() {
        // The host can be set with the JVM option -Dscorehost=name; otherwise the fallback name is
        // used.
        host = System.getProperty("scorehost", "www.scorehost.example");
        newline = System.getProperty("line.separator");
    }

    /**
     * This only drops the references and closes nothing; endConnection is the method that releases
     * an open socket.
     */
    public void clearStreamsAndSocket() {
        if (DEBUG) System.out.println("In clearStreamsAndSocket() method.");
		os = null;
		is = null;
		socket = null;
    }

    public void endConnection() {
        // try to close the streams and the socket
        if (DEBUG) System.out.println("In endConnection() method.");
        // Each close has its own try, so a failure on one still lets the others close; a field is
        // nulled only after its close succeeds.
        try { if (is != null) { is.close(); is = null; } } catch (Exception e) { ; }
        try { if (os != null) { os.close(); os = null; } } catch (Exception e) { ; }
        try { if (socket != null) { socket.close(); socket = null; } } catch (Exception e) { ; }
    }    

    public boolean connect() {
		clearStreamsAndSocket();
		return connectToScoreServer(port);
	}

    public void sendString(String nameStr) {
        try { 
	os.write(nameStr);
            // The flush pushes the line out at once, since the peer reads line by line.
            os.newLine();
            os.flush();
        } catch (IOException e1) {
            System.err.println("ERROR: ClientScoreConnection couldn't write to socket.");
            System.err.println("...Disconnecting.");
            endConnection();
            return;
        }
		catch (NullPointerException e) {
            System.err.println("ERROR: No output stream!");
            System.err.println("...Disconnecting.");
            endConnection();
            return;
		}
		System.err.println("Sent: "+nameStr);
	}

	public void sendScore(Score mScore) {
		sendString(":name:" + mScore.getName());
		sendString(":score:" + mScore.getHigh_score() + "");
		sendString(":level:" + mScore.getLevel_reached() + "");
	}
	
	public Score[] getTopScores() {
		String cur_line ;
		// Slots start as empty Score objects, so any slot not filled by a complete record is still
		// non-null when fewer than five arrive.
		Score[] topScores = new Score[5];
		for(int i = 0; i<topScores.length; i++) {
			topScores[i] = new Score();
		}
		
		// The counter advances only through parseString, so the loop ends after five complete
		// records, on "endstream", at end of stream or on a read error.
		for(int i=0;i < topScores.length; /*do nothing */) {
			try {
		        cur_line = is.readLine();
				if(cur_line != null && !cur_line.equals("endstream")) {
					System.err.println("Received: "+cur_line);
					i = parseString(cur_line, topScores, i);
				}
				else {
					System.err.println("End of stream");
					break;
				}
		    } catch (IOException e) {
		        System.err.println("NOTE: Couldn't read from socket.\n");
	        	break;
    		}
		}

		return topScores;
	}

	private int parseString(String cur_line, Score[] topScores, int i) {
		// For example, ":name:Ann" starts Score("Ann",0,0), and ":score:120" sets 120 (the prefix
		// is 7 characters). ":level:3" stores the record and returns i+1. Other lines leave i
		// unchanged, and a non-numeric value throws NumberFormatException, which is not caught.
		if(cur_line.startsWith(":name:"))
			currentScore = new Score(cur_line.substring(6), 0, 0);
		else if(cur_line.startsWith(":score:"))
			currentScore.setHigh_score(Integer.parseInt(cur_line.substring(7)));
		else if(cur_line.startsWith(":level:")) {
			currentScore.setLevel_reached(Integer.parseInt(cur_line.substring(7)));
			topScores[i] = currentScore;
			i++;
		}
		return i;
	}

	private boolean connectToScoreServer(int port) {
        try {    
            socket = new Socket(host, port);
        } catch (UnknownHostException e) {
            System.err.println("ERROR: Can't find host: " + host + newline);
            return false;
        } catch (IOException e) {
            System.err.println("ERROR: Can't open socket on rendezvous port " +
                        port + " (on host " + host +
                        ")." + newline);
            return false;
        }
		
        try {    
            // The stream wrappers use the platform default charset for both directions.
            os = new BufferedWriter(new OutputStreamWriter( socket.getOutputStream() ) );
            is = new BufferedReader ( new InputStreamReader( socket.getInputStream() ) );
        } catch (IOException e) {
            System.err.println("ERROR: Created data socket but can't open stream on it." + newline);
            System.err.println("...Disconnecting." + newline);
            endConnection();
            return false;
        }
        if ( os != null && is != null ) {
            if (DEBUG) {
                System.out.println("Successful rendezvous." );
                System.out.println("socket = " + socket);
                System.out.println("output stream = " + os);
                System.out.println("input stream = " + is);
            }
            return true;
        } else {
            System.err.println("ERROR: Port is valid but communication failed. Please TRY AGAIN." + newline);
            return false;
        }
   } 
}
