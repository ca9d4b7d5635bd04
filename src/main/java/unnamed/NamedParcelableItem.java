/*
 * Base model holding a fixed name, reporting 0 from describeContents and using the name as its
 * string form.
 */
package unnamed;

public abstract class NamedParcelableItem implements ParcelableModel {
    public final String name;

    public NamedParcelableItem(String str) {
        this.name = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
