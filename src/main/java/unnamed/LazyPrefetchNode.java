/*
 * A modifier node carrying a prefetch state holder, identified in traversals by a fixed string
 * key.
 */
package unnamed;

public final class LazyPrefetchNode extends ModifierNode implements TraversalKeyProvider {
    public PrefetchStateHolder prefetchNode;

    @Override
    public final Object getTraversalKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
