/*
 * Stores Score objects in a serializable list. addHighScore inserts each one in rank order, and
 * findScorePosition reports the 1-based rank a score would take. getTopFiveScores copies the first
 * five into an array for display. generateHTMLString renders every entry as a table, and
 * generateHTMLTopScores writes that text to topscores.html in the working directory.
 */
package com.daltezo.fatblog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Scores kept highest first by Score.compareTo. The constructor seeds five default scores, and
 * only removeHighScore takes one out. The list is never trimmed.
 */
public class TopScores implements Serializable {

	/**
     * gotta love them serializables
	 */
	private static final long serialVersionUID = 822492969118456217L;
	private ArrayList topScoresList = null;
	
	public TopScores() {
		topScoresList = new ArrayList(10);
		
		// The same Score object is added five times, so the five seed entries share one instance.
		Score bs = new Score();
		
		for (int i = 0; i < 5; i++) {
			addHighScore(bs);
		}
	}
	
	public void addHighScore(String playerName, int score, int levelReached) {
		addHighScore(new Score(playerName, score, levelReached));
	}
	
	/**
	 * A new score goes in front of the first entry it compares greater than or equal to, so it
	 * ranks ahead of equal scores already listed; if it compares below all of them it is appended.
	 * The empty-list branch also just adds at the end.
	 */
	public void addHighScore(Score score) {
		if (topScoresList.isEmpty()) {
			topScoresList.add(0, score);
		} else {
			for (int i = 0; i < topScoresList.size(); i++) {
				if (score.compareTo((Score)topScoresList.get(i)) >= 0) {
					topScoresList.add(i, score);
					return;
				}
			}
			topScoresList.add(score);
		}
	}

	/**
	 * contains and removeHighScore match entries through Score.equals.
	 */
	public boolean contains(Score score) {
		return topScoresList.contains(score);
	}
	
	public int size() {
		return topScoresList.size();
	}
	
	public boolean removeHighScore(Score score) {
		return topScoresList.remove(score);
	}
	
	public Score getTopScore(int position) {
		return (Score)topScoresList.get(position);
	}
	

	/**
	 * Returns a 1-based rank: if the first entry the score compares greater than or equal to is at
	 * index 2, the result is 3. An empty list gives 1, and a score below every entry gives 0.
	 */
	public int findScorePosition(Score score) {
		int position = 0;
		
		if (topScoresList.isEmpty()) {
			position = 1;
		} else {
			for (int i = 0; i < topScoresList.size(); i++) {
				if (score.compareTo((Score)topScoresList.get(i)) >= 0) {
					position = i + 1;
					return position;
				}
			}
		}
		
		return position;
	}
	
	/**
	 * The five-character limit in the text matches the cut made in TetrisApplet.getPlayerName.
	 */
	public static String returnPlaceString(Score score) 
	{
		return "Your score: " + score.getHigh_score() + "\n" +
      		"qualifies you for a HIGH SCORE\n\n Please Enter your name" +
      		" (5 CHARS)";
	}
	
	/**
	 * Prints at most five entries, labelled from 0.
	 */
	public void printTopFive() {
		for (int i = 0; i < 5; i++) {
			if (i < topScoresList.size()) {
				System.out.println("Score " + i + 
						": " + ((Score)topScoresList.get(i)));
			}
		}
	}
	
	/**
	 * Overwrites any existing topscores.html; failures are only printed, and the finally block
	 * closes the writer whenever it was opened.
	 */
	public void generateHTMLTopScores() {
		File htmlFile = null;
        FileWriter htmlFileWriter = null;
        
        try {
        	htmlFile = new File("topscores.html");
			htmlFileWriter = new FileWriter(htmlFile);
			String outputString = generateHTMLString();
			
			htmlFileWriter.write(outputString);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (htmlFileWriter != null) {
					htmlFileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The timestamp uses the JVM's default date format. Every entry gets a row, not just five,
	 * with a 1-based rank followed by the cells from Score.toHTMLString.
	 */
	public String generateHTMLString() {
		Date dt = Calendar.getInstance().getTime();
		DateFormat df = DateFormat.getInstance();
		
		String datestring = df.format(dt);

		StringBuffer sB = new StringBuffer();
		
		String newline = "\n";
		
		sB.append("<html>" + newline);
		sB.append("<head><title>FaTBloG Top Scores List</title>" + newline);
		sB.append("<link rel='stylesheet' type='text/css' href='fatblog.css' /></head>" + newline);
		sB.append("<body>" + newline);
		sB.append("<h1>FaTBloG High Scores List</h1>" + newline);
		sB.append("last created on: " + datestring);
		sB.append("<table class='topscores' border='1'>" + newline);
		sB.append("<tr><th class='rank'>Rank</th><th class='name'>Name</th><th class='score'>Score</th>" +
				"<th class='level'>Level</th><th class='date'>Date</th></tr>" + newline);
		for (int i = 0; i < topScoresList.size(); i++) {
			sB.append("<tr>");
			sB.append("<td class='rank'>" + (i + 1) + "</td>" + ((Score)topScoresList.get(i)).toHTMLString());
			sB.append("</tr>" + newline);
		}
		sB.append("</table>" + newline);
		sB.append("</body>" + newline);
		sB.append("</html>" + newline);
		
		return sB.toString();
	}
	
	/**
	 * Places past the end of a list that removeHighScore has shortened get a default Score.
	 */
	public Score[] getTopFiveScores() {
		Score scoreList[] = new Score[5];
		
		for (int i = 0; i < scoreList.length; i++) {
			// The array is new, but its elements are the list's own Score objects.
			scoreList[i] = (i < topScoresList.size()) ? (Score)topScoresList.get(i) : new Score();
		}
		
		return scoreList;
	}
}
