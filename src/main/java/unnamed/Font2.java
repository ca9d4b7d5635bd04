/*
 * Holds a font as a name and a path with value semantics, so equality, hash and text form all use
 * both fields. One constructor checks a presence bitmask before accepting its values; the other
 * takes them directly and requires a non-null name.
 */
package unnamed;

@ProviderAnnotation
public final class Font2 implements Font2Spec {
    public static final Font2Companion Companion = new Font2Companion();
    public final String name;
    public final String path;

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Font2)) return false;
        Font2 other2 = (Font2) other;
        return ObjectsUtils.areEqual(name, other2.name) &&
            ObjectsUtils.areEqual(path, other2.path);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = result * 31 + path.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringJoiner.join("Font(name=", name, ", path=", path, ")");
    }

    // Конструктор для десериализации: оба поля (биты 1 и 2) обязательны.
    public Font2(int seen, String name, String path) {
        // Bit 1 marks name and bit 2 marks path. With seen = 1 only the name arrived, so 1 & 3 = 1
        // is not 3, and the missing fields are reported against the serializer descriptor.
        if (3 != (seen & 3)) {
            ResultUnwrapper.checkFieldsPresent(
                seen, 3, Font2Serializer.INSTANCE.getDescriptor()
            );
            throw null;
        }
        this.name = name;
        this.path = path;
    }

    public Font2(String name, String path) {
        name.getClass();
        this.name = name;
        this.path = path;
    }
}
