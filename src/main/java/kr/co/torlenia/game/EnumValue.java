/*
 * Enums that GameMain keeps as loof and turn; GoOutLoad sets turn to Deck.
 */
package kr.co.torlenia.game;

public class EnumValue {
	public enum GameLoof {
		Init,
		Result
	}

	public enum Turn {
		Deck
	}
}
