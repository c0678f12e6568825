package config;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

/**
 * Reads the config document that the loading screen hands over.
 */
public final class ConfigLoader {
    private final Config config;

    private ConfigLoader(Config config) {
        this.config = config;
    }

    /**
     * Parses the document text, whose top level must be a JSON object.
     */
    public static ConfigLoader load(String document) {
        return new ConfigLoader(new Config(Json.parse(document).asObject()));
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public final JsonObject values;

        Config(JsonObject values) {
            this.values = values;
        }
    }
}
