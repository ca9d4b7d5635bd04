/*
 * A checked exception whose message names the unrecognized format value it was given.
 */
package unnamed;

public final class UnsupportedFormatException extends Exception {

    public UnsupportedFormatException(UnknownFormat unknownFormat) {
        super("Unhandled input format: " + unknownFormat);
    }
}
