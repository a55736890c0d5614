/*
 * A player's match data, with one Skill per name in GameInfo.USE_SkillName; all counts are 0 until
 * loaded or bought.
 */
package kr.co.torlenia.game;

import java.util.ArrayList;
import java.util.List;

public class Player {
	public List<Skill> Skill = new ArrayList<Skill>();
	public boolean myturn;
	public boolean touch;
	public boolean win;
	public int Money;

	public Player() {
		for (int i=0; i<GameInfo.USE_SkillName.length; i++) {
			Skill.add(new Skill());
		}
	}
}
