/*
 * Holds one static int, TEL_ID, which stays 0 until something assigns it.
 */
package kr.co.torlenia.unlimitedgo;

public class PhoneInfo {
	public static int TEL_ID;
}
