/*
 * Chooses which three abilities to offer for the current touch context. The build abilities and
 * the crystal abilities are single static instances, so every AbilityManager's arrays point at the
 * same objects. getContextAbilities returns the crystal set while Palm.snatchCrystal() is true and
 * the map set otherwise. gameSpeed is public and belongs to neither array.
 */
package yeym.andjoid.crystallight.engine;

import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.battle.ability.GameSpeedAbility;
import yeym.andjoid.crystallight.model.battle.ability.build.PuddleAbility;
import yeym.andjoid.crystallight.model.battle.ability.build.TowerAbility;
import yeym.andjoid.crystallight.model.battle.ability.build.VortexAbility;
import yeym.andjoid.crystallight.model.battle.ability.crystal.MineAbility;
import yeym.andjoid.crystallight.model.battle.ability.crystal.RangeAbility;
import yeym.andjoid.crystallight.model.battle.ability.crystal.SpeedAbility;
import yeym.andjoid.crystallight.model.crystal.Palm;

public class AbilityManager {

	private static Ability tower = new TowerAbility();
	private static Ability puddle = new PuddleAbility();
	private static Ability vortex = new VortexAbility();
	public static Ability gameSpeed = new GameSpeedAbility();

	private static Ability mine = new MineAbility();
	private static Ability speed = new SpeedAbility();
	private static Ability range = new RangeAbility();

	Ability[] mapAbilities = new Ability[] { tower, puddle, vortex };
	Ability[] crystalAbilities = new Ability[] { mine, speed, range };

	public Ability[] getContextAbilities() {
		return Palm.snatchCrystal() ? crystalAbilities : mapAbilities;
	}

}
