/*
 * Marker subtype of BaseComponent that declares no members of its own.
 */
package unnamed;

public interface ConfigurableInterface extends BaseComponent {
}
