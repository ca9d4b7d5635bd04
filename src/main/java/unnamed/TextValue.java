/*
 * Holds one string value. The static block creates a Companion once at class load and does not
 * store it anywhere.
 */
package unnamed;

public final class TextValue implements ValueType {
    static {
        new Companion((ConstructorMarker) null);
    }

    public final String value;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public TextValue(String str) {
        this.value = str;
    }
}
