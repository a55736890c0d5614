/*
 * Global state shared as static fields, with the current and previous screen, overlay flags and
 * settings switches, where isOk reports whether no overlay is open.
 */
package kr.co.torlenia.unlimitedgo;

public class FHSet {
	public static GameState game, prevGame;
	public static boolean Buy;
	public static boolean ItemPop;
	public static boolean GameMenu;
	public static boolean Shop;
	public static boolean Set;
	public static boolean Set_GPSIGN;
	public static boolean Set_SOUND;
	public static boolean Set_VIBE;
	public static boolean Set_SPEED = true;
	public static boolean Set_PUSH;
	public static boolean Set_Adoff = false;

	public static boolean showaicard;
	public static int[] showy = new int[10];

	public static int Popup = -1;

	public enum GameState
	{
		Title,
		MoreGame,
		Menu,
		Game,
		Option
	}

	/**
	 * True only when ItemPop, GameMenu, Shop and Set are all false; Buy, Popup and the Set_
	 * switches do not affect the result.
	 */
	static public boolean isOk()
	{
		return (!ItemPop && !GameMenu && !Shop && !Set);
	}
}
