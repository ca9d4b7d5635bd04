/*
 * Single-method contract that turns a ResourceTableParser into a result object.
 */
package unnamed;

public interface Transformer {
    Object transform(ResourceTableParser indexer);
}
