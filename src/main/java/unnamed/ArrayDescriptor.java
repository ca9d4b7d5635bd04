/*
 * Describes an array-kind set of elements: the kind is always xm7.h, and the per-element sm7
 * descriptors are built lazily by o72 when g first needs them.
 */
package unnamed;

public final class ArrayDescriptor extends nj6 {
    public final pd8 elementDescriptors;
    public final xm7 kind = xm7.h;

    public ArrayDescriptor(String str, int i) {
        super(str, null, i);
        this.elementDescriptors = new pd8(new o72(i, str, this));
    }

    @Override
    public final sm7 g(int i) {
        // Out-of-range indexes throw ArrayIndexOutOfBoundsException from the array access.
        return ((sm7[]) this.elementDescriptors.getValue())[i];
    }

    @Override
    public final jd3 getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to itself, or to any sm7 of kind xm7.h whose h() equals field a and whose cached
        // names match this one's cached names.
        if (this != obj) {
            if (obj != null && (obj instanceof sm7)) {
                sm7 other = (sm7) obj;
                if (other.getKind() == xm7.h && this.a.equals(other.h()) && Objects2.arraysEqual(ColorStateListLoader.cachedNames(this), ColorStateListLoader.cachedNames(other))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines field a's hash with a 31-based hash over the iterated names, where null counts
        // as 0; for example, names "x" and "y" give i = 31·(31 + hash("x")) + hash("y"), and the
        // result is hash(a)·31 + i.
        int hashCode = this.a.hashCode();
        ArrayIterator arrayIterator = new ArrayIterator(this);
        int i = 1;
        while (arrayIterator.hasNext()) {
            String str = (String) arrayIterator.next();
            i = (i * 31) + (str != null ? str.hashCode() : 0);
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // The output is field a, then "(", then the items from ss(this, 3) joined with ", ", then
        // ")".
        return CollectionUtils.joinToString(new ss(this, 3), ", ", this.a.concat("("), ")", null, 56);
    }
}
