/*
 * Listener2 with no members of its own added.
 */
package unnamed;

public interface ExtendedSink extends Listener2 {}
