/*
 * A theme state value carrying a required name, compared and hashed by that name alone.
 */
package unnamed;

public final class ThemeReady implements ThemeState {

    public final String name;

    public ThemeReady(String name) {
        // Calling getClass rejects a null name with NullPointerException, which hashCode relies
        // on.
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThemeReady)) return false;
        ThemeReady other = (ThemeReady) o;
        if (!ObjectsUtils.equal(this.name, other.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoiner.concat("ThemeReady(name=", this.name, ")");
    }
}
