/*
 * Interface exposing a count, an enabled flag, a position, an offset and a size.
 */
package unnamed;

public interface IntStateSource {
    public int getCount();

    public boolean isEnabled();

    public int getPosition();

    public int getOffset();

    public int getSize();
}
