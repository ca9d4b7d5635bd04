/*
 * Holds an author's name and an optional url. It is built by a constructor that checks a
 * field-presence bit mask, and it has value equality, hashing and a text form.
 */
package unnamed;

@ProviderAnnotation
public final class AuthorInfo {
    public static final AuthorInfoCompanion Companion = new AuthorInfoCompanion();
    public final String name;
    public final String url;

    /**
     * Bit 0 of i marks the name as present and bit 1 marks the url. A missing name raises an error
     * through the helper, while a missing url is left null.
     */
    public AuthorInfo(int i, String str, String str2) {
        // With i == 1 only the name is set and i == 3 sets both. With i == 2 the call fails,
        // because bit 0 is clear.
        if (1 != (i & 1)) {
            ResultChecks.throwMissingFields(i, 1, AuthorInfoSerializer.instance.getDescriptor());
            throw null;
        }
        this.name = str;
        if ((i & 2) == 0) {
            this.url = null;
        } else {
            this.url = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorInfo)) {
            return false;
        }
        AuthorInfo authorInfo = (AuthorInfo) obj;
        if (!Objects2.areEqual(this.name, authorInfo.name)) {
            return false;
        }
        if (!Objects2.areEqual(this.url, authorInfo.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus the url hash, where a null url counts as 0, so equal objects
        // hash equally.
        int hashCode = this.name.hashCode() * 31;
        String str = this.url;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return LongHash.concat("Author(name=", this.name, ", url=", this.url, ")");
    }
}
