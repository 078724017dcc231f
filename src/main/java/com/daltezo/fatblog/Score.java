/*
 * Stores one game result: the player name, the score, the level reached and a creation time fixed
 * when the object is built. compareTo orders results in ascending order by score, then by level,
 * then by name. equals compares the same three fields and ignores the date, so two results that
 * compare as 0 are also equal. toHTMLString renders a result as four table cells for a score
 * listing.
 */
package com.daltezo.fatblog;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Store the important facts about a Tetris game 
 * 
 * 
 */
public class Score implements Comparable, Serializable {


  /****************************************************************************
   * Class Variable(s)
   ****************************************************************************/

  private static final long serialVersionUID = -1672225226918174248L;

  private String            name;

  private int               high_score;
  
  private int               level_reached;
  
  private String dateCreated;

  /****************************************************************************
   * Constructor(s)
   ****************************************************************************/

  public Score() {
    name = "empty";
    high_score = 0;
    level_reached = 0;
    Date date = Calendar.getInstance().getTime();
    // Formatted once with the default locale's DateFormat; there is no setter, so the text stays
    // as it was when the object was built.
    dateCreated = DateFormat.getInstance().format(date);
  }

  public Score(String _name, int _high_score, int _level_reached) {
    name = _name;
    high_score = _high_score;
    level_reached = _level_reached;
    Date date = Calendar.getInstance().getTime();
    dateCreated = DateFormat.getInstance().format(date);
  }

  /****************************************************************************
   * Method(s)
   ****************************************************************************/

  public int getHigh_score() {
    return high_score;
  }

  public void setHigh_score(int high_score) {
    this.high_score = high_score;
  }

  public int getLevel_reached() {
    return level_reached;
  }

  public void setLevel_reached(int level_reached) {
    this.level_reached = level_reached;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

	/**
	 * The argument is cast to Score, so any other type throws ClassCastException. Example:
	 * ("Player", 9999, 10) against ("Player", 9999, 9) has equal scores and a higher level, so it
	 * returns 1.
	 */
	public int compareTo(Object o) {
		Score score = (Score) o;
		if (this.high_score < score.high_score) {
			return -1;
		} else if (this.high_score == score.high_score) {
			if (this.level_reached < score.level_reached) {
				return -1;
			} else if (this.level_reached == score.level_reached) {
			// Case-sensitive String ordering, so "Aaaa" sorts before "Player".
			return this.name.compareTo(score.name);
			} else {
				return 1;
			}
		} else {
			return 1;
		}
	}

  public boolean equals(Object obj) {
    if (obj instanceof Score) {
      Score score = (Score) obj;
      boolean scoreHighEquals = score.getHigh_score() == this.getHigh_score();
      boolean scoreLevelEquals = score.getLevel_reached() == this.getLevel_reached();
      // A null name on the other Score throws NullPointerException here.
      boolean scoreNameEquals = score.getName().equals(this.getName());
      return scoreHighEquals && scoreLevelEquals && scoreNameEquals;
    }
    return false;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("\n\tName = " + name);

    buffer.append("\n\tScore = " + high_score);
    buffer.append("\n\tLevel = " + level_reached);
    buffer.append("\n\tDate = " + dateCreated);

    return buffer.toString();
  }

  public String toHTMLString() {
    StringBuffer buffer = new StringBuffer();

    // Only the name is user text; the other cells hold numbers or the formatted date and are added
    // as they are.
    buffer.append("<td class='name'>" + escapeHtml(name) + "</td>");
    buffer.append("<td class='score'>" + high_score + "</td>");
    buffer.append("<td class='level'>" + level_reached + "</td>");
    buffer.append("<td class='date'>" + dateCreated + "</td>");

    return buffer.toString();
  }

  /**
   * Escape user-entered text so it can be placed safely inside HTML.
   */
  private static String escapeHtml(String text) {
    // A null name then shows up as the text "null" when it is concatenated into the cell.
    if (text == null) {
      return null;
    }
    // & has to be replaced first, or the entities added after it would be escaped again: "<" must
    // become "&lt;", not "&amp;lt;".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("'", "&#39;").replace("\"", "&quot;");
  }

	public String getDateCreated() {
		return dateCreated;
	}
}
