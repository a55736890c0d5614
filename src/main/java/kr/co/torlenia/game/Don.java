/*
 * Fresh progress opens only stage 0 and gives stage i's computer i*10000, e.g. 40000 at stage 4;
 * SystemLoad then replaces these with any saved values.
 */
package kr.co.torlenia.game;

// Saved progress: stage i is open when aiLock[i] is 1, aiMoney[i] is the computer's money of level i.
public class Don {
	public int Level = 0;
	public int[] aiLock = new int[16];
	public int[] aiMoney = new int[16];

	public Don() {
		aiLock[0] = 1;
		for (int i=0; i<aiMoney.length; i++) {
			aiMoney[i] = i * 10000;
		}
	}
}
