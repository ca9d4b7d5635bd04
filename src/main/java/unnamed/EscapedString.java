/*
 * Wraps a value's string form together with a literal flag. When the flag is set, toString quotes
 * the text through StringEscaper; otherwise it returns the raw text.
 */
package unnamed;

public final class EscapedString extends PrimitiveValue {

    public final boolean isLiteral;
    public final ValueDescriptor replacement;
    public final String content;

    public EscapedString(Object value, boolean isLiteral, ValueDescriptor replacement) {
        if (value == null) throw new NullPointerException();
        this.isLiteral = isLiteral;
        this.replacement = replacement;
        // The text is taken once, at construction; a null value has already thrown before any
        // field is set.
        this.content = value.toString();

        // A non-null replacement must be inline, or construction fails through
        // Errors.illegalArgument.
        if (replacement != null && !replacement.isInline()) {
            Errors.illegalArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public String getSource() {
        return content;
    }

    @Override
    public boolean isEscaped() {
        return isLiteral;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (EscapedString.class != other.getClass()) return false;
        EscapedString that = (EscapedString) other;
        // The replacement is left out of equality, and hashCode uses the same two fields, so equal
        // objects hash equally.
        return (isLiteral == that.isLiteral) && Objects2.areEqual(content, that.content);
    }

    @Override
    public int hashCode() {
        return 31 * Boolean.hashCode(isLiteral) + content.hashCode();
    }

    @Override
    public String toString() {
        if (isLiteral) {
            StringBuilder builder = new StringBuilder();
            StringEscaper.appendQuoted(content, builder);
            return builder.toString();
        }
        return content;
    }
}
