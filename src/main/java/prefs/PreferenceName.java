package prefs;

/**
 * Names of the app's shared preference files.
 */
public enum PreferenceName {
    /**
     * The value, not the constant's name, names the file.
     */
    SHARED_PREFERENCES_RATE("rate_prefs");

    private final String value;

    PreferenceName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
