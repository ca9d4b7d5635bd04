package unnamed;

/**
 * Mutable holder for one float, so callers can update value in place.
 */
public final class Opacity {
    public float value;
}
