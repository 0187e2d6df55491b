package config;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Remote configuration of the app. No remote values are fetched in this build, so every key
 * answers with the default it is asked with; the bundled defaults are in {@link #defaults}.
 */
public final class RemoteConfig {
    /**
     * Built when the class loads, and the private constructor keeps it the only instance.
     */
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    /**
     * Hands out the same object as getInstance.
     */
    public static final Supplier<RemoteConfig> instance = () -> INSTANCE;

    /** Bundled defaults: the ad mediation configs, as JSON that AdMediationConfig reads. */
    public final Map<String, Object> defaults = new HashMap<>();

    private RemoteConfig() {
        // Each value must stay valid JSON; a broken quote or brace breaks the parse of that whole
        // config.
        defaults.put("mediation_banner_order_and_type",
                "{\"effect\":{\"heartbeat\":3,\"flash\":true,\"btn_shape\":\"rect\"},"
                        + "\"ads\":[{\"type\":\"admob_native\",\"id\":\"ca-app-pub-3940256099942544/2247696110\"},"
                        + "{\"type\":\"admob_banner\",\"id\":\"ca-app-pub-3940256099942544/6300978111\"}]}");
        defaults.put("mediation_reward",
                "{\"ads\":[{\"type\":\"admob_reward\",\"id\":\"ca-app-pub-3940256099942544/5224354917\"}]}");
        defaults.put("mediation_inter",
                "{\"ads\":[{\"type\":\"admob_inter\",\"id\":\"ca-app-pub-3940256099942544/1033173712\"}]}");
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The defaults map is not consulted; a caller gets back exactly what it passes, null included.
     */
    public String getString(String key, String defaultValue) {
        // Nothing is fetched, so the given default stands for every key.
        return defaultValue;
    }

    /** Called when a screen stops; nothing is fetched, so there is nothing to pause. */
    public void pause() {
    }
}
