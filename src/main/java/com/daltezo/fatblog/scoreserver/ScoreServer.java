package com.daltezo.fatblog.scoreserver;

import com.daltezo.fatblog.Score;
import com.daltezo.fatblog.TopScores;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class ScoreServer  {
	private static final int PORT = 4833;
	Score currentScore;
	boolean DEBUG = true;  // messages to stdout
	TopScores ts = null;
	ScoreServerThread[] tstList;

	public ScoreServer()
	{	tstList = new ScoreServerThread[10];
	}

	public static void main(String[] args) {
		ScoreServer ss = new ScoreServer();
		ss.start();
	}
	
	public void archiveScore(Score s) {
		System.out.println("about to call addHighScore");
		ts.addHighScore(s);
		try {
			FileOutputStream f_out = new FileOutputStream ("topscores.out");
			ObjectOutputStream s_out = new ObjectOutputStream(f_out);
			s_out.writeObject(ts);
			s_out.close();
		}
		catch (Exception e)
		{
			System.out.println("Unable to archive topScores object");
		}
		// Now that we have updated ts, regenerate the top scores html page
		ts.generateHTMLTopScores();
	}


	/*-------------------------------------------------------
	||  Clean up a connection to a ScoreServerThread. 
	||  We first close the streams, then close the 
	||  socket.
	\*-------------------------------------------------------*/
	void cleanup(ScoreServerThread ct)
	{
		if(ct != null)
		{	
			try { // Close the output stream
        			if (ct.os != null) { 
					ct.os.close(); 
					ct.os = null; } 
			} catch (Exception e) 
			{ ; }
			try { // Close the input stream
	        		if (ct.is != null) { 
					ct.is.close(); 
					ct.is = null; } 
			} catch (Exception e) 
			{ ; }
			try { // Close the socket
	        		if (ct.socket != null) { 
					ct.socket.close(); 
					ct.socket = null; 
				} 
			} catch (Exception e) 
			{ ; }
		}
	}

/* 
 * connectToClient waits for the next client, creates a started ScoreServerThread for it
 * in tstList[0] and returns it to the caller, or null on failure.
 */

	protected ScoreServerThread connectToClient(ServerSocket rendezvous)
	{
		Socket dataSocket = null;
		ScoreServerThread tst;

		// Wait for the next client connection
		try { 
			dataSocket = rendezvous.accept(); 	// Call accept() to receive the next connection
		} catch (IOException e) { 			// Call failed
			System.err.println("Accept failed.");
			e.printStackTrace();
			return null;
		}

		try {
			tst = new ScoreServerThread(dataSocket, this);
			tstList[0] = tst;	// before start: its replies are sent through tstList[0]
			tst.start();
		} catch ( Exception e) 
		{ 
			System.err.println("Couldn't create ScoreServerThread:");
			e.printStackTrace();
			tst = null;
		}

		return tst;
	}


	/*-------------------------------------------------------
	||  everythingIsOK checks to make sure the entry streams and 
	||  sockets to the ScoreServerThread are engaged and running.
	||  Returns true if all is nominal, false otherwise.
	\*-------------------------------------------------------*/

	boolean everythingIsOK(int i)
	{
		ScoreServerThread tst;
		
		tst = tstList[i];
		if(tst == null)
		{
			if(DEBUG) System.out.println("ScoreServerThread #" + i + " is null");
			return false;
		}
		else if(tst.os == null)
		{
			if(DEBUG) System.out.println("ScoreServerThread #" + i + " output stream is null.");
			return false;
		}
		else if(tst.is == null)
		{
			if(DEBUG) System.out.println("ScoreServerThread #" + i + " input stream is null.");
			return false;
		}
		else if(tst.socket == null)
		{
			if(DEBUG) System.out.println("ScoreServerThread #" + i + " socket is null.");
			return false;
		}
		else
			return true;
	}

	public TopScores loadTopScores() {
	
		try{
			FileInputStream f_in = new FileInputStream("topscores.out");
			ObjectInputStream ois = new ObjectInputStream(f_in);
			ts = (TopScores) ois.readObject();
			System.out.println("Successfully loaded Topscores object from file!");
		}
		catch (Exception e) {
			e.printStackTrace();
			ts = new TopScores();	
			System.out.println("Unable to load Topscores object from file!");
		}
		return ts;
	}

	public ServerSocket openServerSocket(int port) {
        ServerSocket rendezvous = null;
        
        try {
            rendezvous = new ServerSocket(port);
            System.out.println("ScoreServer listening on rendezvous port: " + PORT);
        } catch (IOException e) {
            System.err.println("Server could not create server socket for rendezvous.");
        }
        return rendezvous;

	}

	public void parseString(String s) {

		if(s.startsWith(":name:")) {
			currentScore = new Score(s.substring(6), 0, 0);
		}
		else if(s.startsWith(":score:")) {
			currentScore.setHigh_score(Integer.parseInt(s.substring(7)));
		}
		else if(s.startsWith(":level:")) {
			currentScore.setLevel_reached(Integer.parseInt(s.substring(7)));
			System.out.println("Received name, score, and level from Client");
			System.out.println("About to archive Score");
			this.archiveScore(currentScore);
			System.out.println("After archiving Score, about to send out Top Five scores back to the Client");
			this.sendTopFiveScores();
			System.out.println("Removing client from ScoreServerThreads");
			this.cleanup(tstList[0]);
			tstList[0] = null;
			
		}
	}


	public void printString(String s) {
		System.out.println("Server Recieved: " + s);
		System.out.println("current topScores = ");
		ts.printTopFive();
	}

	public void sendScore(Score mScore) {
		sendString(":name:" + mScore.getName());
		sendString(":score:" + mScore.getHigh_score() + "");
		sendString(":level:" + mScore.getLevel_reached() + "");
	}

    public void sendString(String nameStr) {
        try { 
            tstList[0].os.write(nameStr);
            tstList[0].os.newLine();
            tstList[0].os.flush();
        } catch (IOException e1) {
            System.err.println("ERROR: ClientScoreConnection couldn't write to socket.");
            System.err.println("...Disconnecting.");
            return;
        }
		catch (NullPointerException e) {
            System.err.println("ERROR: No output stream!");
            System.err.println("...Disconnecting.");
            return;
		}
		System.err.println("Sent: "+nameStr);
	}

	public void sendTopFiveScores() {
		for(int i = 0; i < 5 && i < ts.size(); i++) {
			this.sendScore(ts.getTopScore(i));
		}
		sendString("endstream");
	}	
	public void start()
	{
		// Variables
		int nmbrOfConnections = 0;			// The number of client connections
		boolean keepAlive = true;			// Do we keep alive?

		ServerSocket rendezvous = null;			// The rendevous socket
        	
		ts = loadTopScores();

		// Create the rendezvous socket
		rendezvous = openServerSocket(PORT);
		if (rendezvous == null) {
			return;
		}
	
        	while (keepAlive) {
			// Add a ScoreServerThread to the current set of ScoreServerThreads or replace one that is null
			// Only make 1 connection at a time. If a CSC is currently running, wait until it is null before creating a new one
			if(nmbrOfConnections < 1) {
				ScoreServerThread tst;
				tst = connectToClient(rendezvous);
				if (tst != null)	
				{
					nmbrOfConnections++;
					// Place the tst in the first location, if that is empty
					if (tstList[0] == null)
					{
					tstList[0] = tst;
				}
			 }
			}
			else {

			if (DEBUG) try {
					System.out.println("tst #0 = " + tstList[0]);

				} catch (Exception e) { ; }

			while(true)
			{
			// Poll the current connection until it is gone
				if(nmbrOfConnections == 1) {

					if(!everythingIsOK(0)){
						if(DEBUG) System.out.println("ClientScoreConnection #1 is hosed; disconnecting.");
							nmbrOfConnections--;
							this.cleanup(tstList[0]);
							tstList[0] = null;
					}
					try {
						Thread.sleep(1000);					// Sleep for a bit no need to check all the time
					} catch (InterruptedException e) { ; }
				}
				else
				{
					break;
				}
		}
			if(DEBUG) try {
				System.out.println("Number of connections = " + nmbrOfConnections);
				System.out.println("tst #0 = " + tstList[0]);
			}
			catch(Exception e) { ; }
			
	
			}
        	}
        	return;
	}

   
	public void writeToStream (String s, BufferedWriter bw) {
		if (DEBUG) System.out.println("ScoreServer about to forward data: " + s);
		try {
				bw.write(s);
				bw.flush();
				if (DEBUG) System.out.println("ScoreServer forwarded string.");
		} catch (IOException e) {
				System.err.println("ScoreServer failed to forward string:");
				e.printStackTrace();
		} catch ( NullPointerException e3 ) {
				System.err.println("ScoreServer can't forward string since output stream is null.");
		}
   }
 }
