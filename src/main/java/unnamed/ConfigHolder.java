package unnamed;

/**
 * Holds one ll2 configuration; the final field is set once and never reassigned.
 */
public final class ConfigHolder {

    public final ll2 config;

    public ConfigHolder(ll2 configuration) {
        this.config = configuration;
    }
}
