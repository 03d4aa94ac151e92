package unnamed;

/**
 * The languages the language screen offers, each with the locale code stored in the preferences.
 */
public enum Language {
    english("en"),
    korean("ko");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
