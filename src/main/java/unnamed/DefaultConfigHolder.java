/*
 * Creates one shared ConfigValue from ConfigSource.DEFAULT when the class is initialized.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ConfigValue defaultConfig;

    static {
        defaultConfig = new ConfigValue(ConfigSource.DEFAULT);
    }
}
