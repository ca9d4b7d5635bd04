/*
 * Holds a pair of keys plus a state flow created from a scope. Equality and hashing use only the
 * two keys, so keys with different scopes still compare equal and collide in hash maps.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey
{
    public final PrimaryKey first;
    public final SecondaryKey second;
    public final MutableStateFlow scope;

    public CompositeKey(PrimaryKey key, SecondaryKey secondKey, Scope scope)
    {
        // first must also be non-null, since equals and hashCode call methods on it.
        Objects.requireNonNull(secondKey);
        first = key;
        second = secondKey;
        this.scope = MutableStateFlowFactory.create(scope);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || CompositeKey.class != other.getClass())
            return false;
        CompositeKey result = (CompositeKey) other;
        return first.equals(result.first) && ObjectUtils.equal(second, result.second);
    }

    @Override
    public final int hashCode()
    {
        return first.hashCode() * 31 + second.hashCode();
    }
}
