package za.torridor.thedefinitiverhymedictionary;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
