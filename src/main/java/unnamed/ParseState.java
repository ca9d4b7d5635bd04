/*
 * Mutable holder of positions, depth, flags and a token.
 */
package unnamed;

public final class ParseState {
    public int depth;
    public int end;
    public int flags;
    public int position;
    public int start;
    public Token token;
}
