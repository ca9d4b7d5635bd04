/*
 * Empty implementation of Marker, adding no members or behavior.
 */
package unnamed;

public final class NoOpMarker implements Marker {
}
