/*
 * Exposes an integer width, height and depth for implementing types.
 */
package unnamed;

public interface Dimensions {
    int getWidth();

    int getHeight();

    int getDepth();
}
