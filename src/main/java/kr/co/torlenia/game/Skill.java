/*
 * The count of one skill left to use, saved under Skill<i>.
 */
package kr.co.torlenia.game;

public class Skill {
	public int number;
}
