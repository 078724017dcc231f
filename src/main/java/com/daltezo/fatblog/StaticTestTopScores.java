/*
 * Exercises TopScores on its own: adds five sample scores, serializes the object to topscores.out
 * in the working directory, reads it back, then prints the top five, prints the HTML text and
 * writes topscores.html.
 */
package com.daltezo.fatblog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StaticTestTopScores {

	public StaticTestTopScores() {
	}
	
	public static void main(String[] args)  throws IOException, ClassNotFoundException {
		TopScores ts = new TopScores();

		int sc_hs, sc_lvl;
		
		// Column indexes into score_array: 0 holds the score and 1 the level reached.
		sc_hs = 0;
		sc_lvl = 1;
		
		String names[] = {"Nate", "Andy", "Alex", "Wimpy", "Tom"};
		
		int score_array[][] = 
		{
				{1225, 10},
                {1450, 11},
                {109, 2},
                {1, 1},
                {0, 1}				
		};
		
		// Row i of score_array belongs to names[i], so the two arrays need the same length. The
		// TopScores constructor already holds five default entries, so the list ends with ten.
		for (int i = 0; i < names.length; i++) {
			ts.addHighScore(names[i], score_array[i][sc_hs], score_array[i][sc_lvl]);
		}
		
		FileOutputStream fout = new FileOutputStream("topscores.out");
		ObjectOutputStream out = new ObjectOutputStream(fout);
		
		out.writeObject(ts);
		out.close();

		ObjectInputStream in = null;
		// Clearing ts makes the later output come from the copy read back from the file.
		ts = null;
		
		FileInputStream fin = new FileInputStream("topscores.out");
		in = new ObjectInputStream(fin);
		ts = (TopScores) in.readObject();
		in.close();
		
		ts.printTopFive();
		
		String html = ts.generateHTMLString();
		
		System.out.println(html);
		
		ts.generateHTMLTopScores();

	}
	

}
