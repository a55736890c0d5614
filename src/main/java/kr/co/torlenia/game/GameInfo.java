/*
 * Constants shared by the game. The six skill names set how many Skill slots each Player gets, and
 * START_MONEY funds player 0 at start and on Revival. All four result boxes are the same 180..300
 * by 560..620 rectangle.
 */
package kr.co.torlenia.game;

public class GameInfo {
	public static final String[] USE_SkillName = {"Change", "Peek", "Double", "Shield", "Steal", "Bomb"};

	// {minx, maxx, miny, maxy} in the 480x800 game layout
	public static final int[] Touch_Game_ResultWin_OK = {180, 300, 560, 620};
	public static final int[] Touch_Game_ResultWin_Stop = {180, 300, 560, 620};
	public static final int[] Touch_Game_ResultLose_Stop = {180, 300, 560, 620};
	public static final int[] Touch_Game_ResultLose_OK = {180, 300, 560, 620};

	public static final boolean VibeUSE = true;
	public static final int START_MONEY = 10000;
}
