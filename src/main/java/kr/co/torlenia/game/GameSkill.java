/*
 * Spends skills: UseActive takes one from the chosen player's slot and refuses at zero, so counts
 * never go negative through it.
 */
package kr.co.torlenia.game;

public class GameSkill {
	private GameMain game;

	public GameSkill(GameMain game) {
		this.game = game;
	}

	// 남은 스킬이 있으면 하나 쓴다
	public boolean UseActive(int skill, int player) {
		Skill s = game.player.get(player).Skill.get(skill);
		if (s.number <= 0) {
			return false;
		}
		s.number--;
		return true;
	}
}
