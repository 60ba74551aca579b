/*
 * Caches the current profile in a static field. getCurrentProfile loads it lazily through
 * ProfileDAOFacade from the saved name index, and returns null when that index is -1.
 * setCurrentProfile saves the index and reloads the profile. removeCurrentProfile clears the
 * cache, so the next get reads storage again.
 */
package yeym.andjoid.crystallight.model.profile;

import yeym.andjoid.crystallight.dao.ProfileDAOFacade;

public class ProfileManager {
	private static Profile currentProfile = null;

	public static String EMPTY_PROFILE = null;

	public static Profile getCurrentProfile() {
		if (currentProfile == null) {
			int selectNameIndex = ProfileDAOFacade.getCurrentProfileNameIndex();
			if (-1 != selectNameIndex) {
				if (getAllName()[selectNameIndex].equals(EMPTY_PROFILE)) {
					return null;
				} else {
					currentProfile = ProfileDAOFacade
							.loadProfile(getAllName()[selectNameIndex]);
				}
			}
		}
		return currentProfile;
	}

	public static void setCurrentProfile(int index) {
		ProfileDAOFacade.saveCurrentProfileNameIndex(index);
		currentProfile = ProfileDAOFacade.loadProfile(getAllName()[index]);
	}

	public static void removeCurrentProfile() {
		currentProfile = null;
	}

	public static String[] getAllName() {
		return ProfileDAOFacade.getProfileNames();
	}

}
