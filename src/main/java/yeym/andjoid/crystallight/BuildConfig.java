package yeym.andjoid.crystallight;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
