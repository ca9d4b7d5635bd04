/*
 * Two-value enum marking a bound as the minimum or the maximum.
 */
package unnamed;

public enum BoundType {
    Min,
    Max;

    private BoundType() {
    }
}
