/*
 * Bundles one player's saved data: the name, a skill manager built from levels and skill points, a
 * toll-gate manager from finished and open names, and stats from the data array.
 */
package yeym.andjoid.crystallight.model.profile;

import yeym.andjoid.crystallight.model.battle.BattleFieldProxyManager;

/**
 * 玩家档案
 */
public class Profile {
	//profile的名称
	public final String name;
	//技能管理器
	public final SkillManager skillManager;
	//关卡代理管理器
	public final BattleFieldProxyManager tollGateManager;
	//玩家统计数据
	public final Stats stats;
	public Profile(String name,int levels[],int skillpoint, String [] overedNames,String[] canOverNames, int data[]) {
		this.name = name;
		this.skillManager = new SkillManager(levels, skillpoint);
		this.tollGateManager = new BattleFieldProxyManager(overedNames,canOverNames);
		this.stats = new Stats(data);
	}
}
