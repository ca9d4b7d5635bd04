/*
 * Carries two values of any type, nulls included, as one object, and compares, hashes and prints
 * them in first-then-second order.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс, используемый для представления двух значений.
 */
public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair2)) return false;
        Pair2 other2 = (Pair2)other;
        // Intrinsics.areEqual counts two nulls as equal, so (null, x) equals another (null, x).
        return Intrinsics.areEqual(this.first, other2.first) &&
                Intrinsics.areEqual(this.second, other2.second);
    }

    @Override
    public final int hashCode() {
        Object firstHashCode;
        Object secondHashCode;
        // A null component hashes as 0, so (null, null) hashes to 0 * 31 + 0 = 0.
        int result = (firstHashCode = this.first) != null ? firstHashCode.hashCode() : 0;
        result = result * 31 + ((secondHashCode = this.second) != null ? secondHashCode.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null component as null, giving text such as (null, b).
        return "(" + this.first + ", " + this.second + ")";
    }
}
