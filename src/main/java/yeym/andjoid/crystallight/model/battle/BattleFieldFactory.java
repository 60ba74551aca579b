/*
 * Builds battle maps by reading static int[][] tables on FieldInfo through reflection. A table is
 * named "L" + n + "G". Ids below 25 use n = id, and larger ids reuse a table with n = 24 - id %
 * 10. Any failure is rethrown as IllegalArgumentException with the original cause.
 */
package yeym.andjoid.crystallight.model.battle;

import java.lang.reflect.Field;

import yeym.andjoid.crystallight.data.FieldInfo;

public class BattleFieldFactory {
	public static BattleField get(int id) {
		try {
			return tryGet(id);
		} catch (Exception ex) {
			throw new IllegalArgumentException("can't create BattleField with id " + id, ex);
		}
	}
	public static BattleField tryGet(int id) throws Exception {
		Field f=null;
		// 普通的
		if (id<25) {
			f = FieldInfo.class.getDeclaredField("L"+id+"G");
		}else {
			// For example, id 31 uses L23G and id 39 uses L15G.
			f = FieldInfo.class.getDeclaredField("L"+(24-id%10)+"G");
		}
		return new BattleFieldLoad(id,(int[][]) f.get(null));
	}
	public static int getWaveCount(int id) {
		try {
			Field f=null;
			if (id<25) {
				f = FieldInfo.class.getDeclaredField("L"+id+"G");
			}else {
				f = FieldInfo.class.getDeclaredField("L"+(24-id%10)+"G");
			}
			int[][] data=(int[][]) f.get(null);
			// Ids below 25 have one wave per row after the first ten. Higher ids use id*2+44
			// instead, so id 31 gets 106.
			return id<25?data.length-10:(id*2+44);
		} catch (Exception ex) {
			throw new IllegalArgumentException("can't get waveCount with id " + id, ex);
		}
	}
}
