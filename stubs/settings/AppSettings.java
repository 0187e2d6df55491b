// Stand-in for Google Play services' flag service (the app's settings): no flag source can be had
// here, so every setting answers its default, false.
package settings;

/**
 * The app's settings; no settings source is connected, so the resolved value is the default
 * false.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {}

    public Setting resolver() {
        return new Setting(Boolean.FALSE);
    }

    /**
     * One resolved setting.
     */
    public static final class Setting {
        private final Object value;

        public Setting(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
